/*
 * Declares the config-selector attribute key and an abstract attributes accessor.
 */
package app.core;

public abstract class ConfigSelectorHolder {
    public static final StringValue CONFIG_SELECTOR_KEY = new StringValue("internal:io.grpc.config-selector");

    public abstract Primitive getAttributes();
}
