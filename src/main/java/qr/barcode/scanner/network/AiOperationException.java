package qr.barcode.scanner.network;

/**
 * Its reason becomes error_code in diagnostics ahead of any classified failure code.
 */
public final class AiOperationException extends IllegalStateException {
    private final String reason;
    private final String planId;

    /**
     * Creates an exception without a plan id.
     */
    public AiOperationException(String reason) {
        super(reason);
        this.reason = reason;
        // Empty plan id counts as blank and is left out of the plan_id attribute.
        this.planId = "";
    }

    /**
     * @param reason Short categorical reason, reported as the diagnostics
     *               error code.
     * @param planId Plan id when known, else empty.
     */
    public AiOperationException(String reason, String planId) {
        super(reason);
        this.reason = reason;
        this.planId = planId;
    }

    public final String getPlanId() {
        return planId;
    }

    public final String getReason() {
        return reason;
    }
}
