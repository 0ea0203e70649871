package app.core;

/**
 * Adds getValue to BaseProvider.
 */
public interface ValueProvider extends BaseProvider {
    Object getValue();
}
