package app.core

/** A billing-recall action the app carries out ("gp_recover", "open_offer", "open_paywall") with its parameters (productId, planId, offerId). */
class RecallAction(
    @JvmField val actionId: String,
    @JvmField val params: Map<String, Any?>,
)
