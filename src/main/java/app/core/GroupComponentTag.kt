package app.core

/**
 * Marker class: an auto-layout component root is tagged with the qualified name of one of these
 * tag classes, so its kind can be told from the view tree.
 */
class GroupComponentTag
