package qr.barcode.scanner.auth

/**
 * Sign-in state kept by AuthManager (null until the first sign-in attempt).
 */
class AuthState
