package app.core

/**
 * What a divider's "learn more" asks about on the old AI detail page: the aspects (the label of the
 * component above the divider), the index in the page of the container that holds the divider (null
 * when the page holds it) and the divider's index there, after which the answer is inserted.
 */
class ActionData(val aspects: String, val containerIndex: Int?, val scene: Int)
