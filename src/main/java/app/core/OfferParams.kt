package app.core

/** Parameters of a recall action's report events. */
object OfferParams {
    /** The action's id and its parameters. */
    fun buildParams(action: RecallAction): Map<String, Any?> = mapOf("actionId" to action.actionId) + action.params
}
