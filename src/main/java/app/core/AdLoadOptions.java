/*
 * Plain mutable holder with no defaults of its own: the longs start at 0 and adTypes at null until
 * a caller sets them.
 */
package app.core;

import java.util.Set;

/**
 * How a native ad slot loads on a screen: the wait before loading, how many tries, which ad
 * sources may fill it, and the wait between tries (ms).
 */
public final class AdLoadOptions {
    public long delayMs;
    public long maxRetries;
    public Set<String> adTypes;
    public long intervalMs;
}
