package app.core;

/**
 * Adds getValue to javax.inject.Provider.
 */
public interface ValueProvider extends javax.inject.Provider {
    Object getValue();
}
