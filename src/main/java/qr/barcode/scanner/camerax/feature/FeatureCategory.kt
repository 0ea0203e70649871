/*
 * Three camera tool categories, each with a fixed key; categoryId returns that key as is, e.g.
 * Homework gives "homework".
 */
package qr.barcode.scanner.camerax.feature

/**
 * The camera categories that are tools rather than recognition (they get a scan tip and their own
 * finder style); each maps to the category id used by CategoryData.
 */
enum class FeatureCategory(val key: String) {
    Translation("translation"),
    Document("document"),
    Homework("homework"),
}

fun FeatureCategory.categoryId(): String = key
