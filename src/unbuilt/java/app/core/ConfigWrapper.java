/*
 * Wraps a delegate config by passing it straight to the base constructor.
 */
package app.core;

public final class ConfigWrapper extends ConfigBase {
    public ConfigWrapper(DelegateConfig delegateConfig) {
        super(delegateConfig);
    }
}
