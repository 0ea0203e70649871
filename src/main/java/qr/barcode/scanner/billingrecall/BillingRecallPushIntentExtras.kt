package qr.barcode.scanner.billingrecall

// Runs the action, reports any failure, then always runs the follow-up step.
internal suspend fun runBillingRecallFallbackClick(
    action: suspend () -> Unit,
    afterAction: suspend () -> Unit,
    onFailure: (Throwable) -> Unit,
) {
    // A failure in action is only passed to onFailure and not rethrown, so afterAction still runs.
    try {
        action()
    } catch (error: Throwable) {
        onFailure(error)
    }
    afterAction()
}
