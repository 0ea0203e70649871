/*
 * Holds the shared default JsonConfig, taken from DefaultJson.DEFAULT once when the class
 * initializes.
 */
package app.core;

public abstract class Defaults {
    public static final JsonConfig DEFAULT_MODULE;

    static {
        InternalLogger internalLogger = LoggerFactory.LOGGER;
        DEFAULT_MODULE = DefaultJson.DEFAULT;
    }
}
