/*
 * Lists seventeen status codes, from OK at ordinal 0 to UNAUTHENTICATED at ordinal 16. Reordering
 * or inserting constants changes every later ordinal.
 */
package qr.barcode.scanner.network;

/** Status codes of a callable request, named as the callable protocol names them. */
public enum CallableErrorCode {
    OK,
    CANCELLED,
    UNKNOWN,
    INVALID_ARGUMENT,
    DEADLINE_EXCEEDED,
    NOT_FOUND,
    ALREADY_EXISTS,
    PERMISSION_DENIED,
    RESOURCE_EXHAUSTED,
    FAILED_PRECONDITION,
    ABORTED,
    OUT_OF_RANGE,
    UNIMPLEMENTED,
    INTERNAL,
    UNAVAILABLE,
    DATA_LOSS,
    UNAUTHENTICATED
}
