/*
 * Shared singleton instance of BaseConfig, with no state or behavior of its own.
 */
package app.core;

public final class DefaultInstance extends BaseConfig {
    public static final DefaultInstance INSTANCE = new DefaultInstance();
}
