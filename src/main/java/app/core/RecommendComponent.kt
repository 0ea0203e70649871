package app.core

/** The recommend block of the detail page, shown after its first component (ResultCard draws it). */
class RecommendComponent(val plan: AutoLayoutPlan)
