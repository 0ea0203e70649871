/*
 * Carries a diagnostics signature as its message for Crashlytics non-fatal reports.
 */
package qr.barcode.scanner.network;

final class AiDiagnostics$SafeAiDiagnosticException extends Exception {
        public AiDiagnostics$SafeAiDiagnosticException(String message) {
            super(message);
        }
    }
