/*
 * A single check that reports whether something is currently available.
 */
package app.core;

public interface FeatureGate { boolean isAvailable(); }
