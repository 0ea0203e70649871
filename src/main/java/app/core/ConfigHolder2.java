/*
 * Holds one Provider2 config, set once at construction.
 */
package app.core;

public final class ConfigHolder2 {

    public final Provider2 config;

    public ConfigHolder2(Provider2 config) {
        this.config = config;
    }
}
