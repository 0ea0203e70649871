/*
 * Supplies one long timestamp to any caller through getTimestamp.
 */
package app.core;

public interface TimestampSource {
    long getTimestamp();
}
