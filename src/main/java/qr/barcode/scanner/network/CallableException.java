package qr.barcode.scanner.network;

import app.core.NetworkErrors;

/** Exception raised when a callable request fails, carrying its error code. */
    public final class CallableException extends Exception {
        public static final int UNSET_CODE = 0;
        private final CallableErrorCode code;

        public CallableException(CallableErrorCode code, String str, Exception exc) {
            super(str, exc);
            this.code = code;
        }

        public final CallableErrorCode getCode() {
            return this.code;
        }

        /**
         * True for UNAVAILABLE or DEADLINE_EXCEEDED, or whenever NetworkErrors reports this
         * exception as transient whatever its code.
         */
        public final boolean isRetryable() {
            CallableErrorCode callableErrorCode = this.code;
            return callableErrorCode == CallableErrorCode.UNAVAILABLE || callableErrorCode == CallableErrorCode.DEADLINE_EXCEEDED || NetworkErrors.isNetworkError(this);
        }
    }
