/*
 * Fixed lists held as properties of two singleton objects, each created once and read-only. The
 * welcome screen reads the per-category topic lists and the question formats to build suggestions.
 * Every topic list and questionFormats is empty, and questionPrefixes has exactly one entry.
 */
package app.core

/**
 * The welcome's topic lists (string resources) per category and card, and the prefixes put before an
 * object's own questions. No topic texts are in the tree, so every list is empty and the welcome offers
 * the recognised object's own questions; the prefix is a plain bullet.
 */
object SuggestionData {
    val landmarkTopics = emptyList<Int>()
    val artTopics = emptyList<Int>()
    val coinTopics = emptyList<Int>()
    val lindenTopics = emptyList<Int>()
    val mapleTopics = emptyList<Int>()
    val mushroomTopics = emptyList<Int>()
    val magnoliaTopics = emptyList<Int>()
    val lilacTopics = emptyList<Int>()
    val fernTopics = emptyList<Int>()
    val roseTopics = emptyList<Int>()
    val plantTopics = emptyList<Int>()
    val dogTopics = emptyList<Int>()
    val catTopics = emptyList<Int>()
    val animalTopics = emptyList<Int>()
    val jadeTopics = emptyList<Int>()
    val agateTopics = emptyList<Int>()
    val crystalTopics = emptyList<Int>()
    val amberTopics = emptyList<Int>()
    val stoneTopics = emptyList<Int>()
    val foodTopics = emptyList<Int>()
    val vehicleTopics = emptyList<Int>()
    val landscapeTopics = emptyList<Int>()
    /**
     * A single element, so any index other than 0 is out of range.
     */
    val questionPrefixes = listOf("\u2022")
}

/** The question formats (string resources with one %s) a topic is asked with; none are in the tree. */
object PromptTemplates {
    /**
     * Empty, so a caller that picks a format from it must handle size 0.
     */
    val questionFormats = emptyList<Int>()
}
