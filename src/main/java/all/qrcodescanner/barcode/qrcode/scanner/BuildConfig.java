package all.qrcodescanner.barcode.qrcode.scanner;

/**
 * The app's build configuration (the Android build generates this class; here it is written by
 * hand with the fields the code reads). The backend addresses were build values kept out of the
 * source: both come from the setting "scanner.server.port" (system property, or environment
 * variable SCANNER_SERVER_PORT), the port of the backend server on this machine's loopback; without
 * the setting they are empty and no request reaches a server.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "all.qrcodescanner.barcode.qrcode.scanner";
    public static final String BUILD_TYPE = "release";
    public static final String SERVER_BASE_URL = serverUrl();
    public static final String SERVER_ALTERNATE_URL = serverUrl();

    private static String serverUrl() {
        String port = System.getProperty("scanner.server.port");
        if (port == null || port.isEmpty()) {
            port = System.getenv("SCANNER_SERVER_PORT");
        }
        return port == null || port.isEmpty() ? "" : "http://localhost:" + port.trim();
    }
}
