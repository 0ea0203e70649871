/*
 * Holds two shared specs, one ComponentResult and one RetryTask, each created once when the class
 * initializes.
 */
package app.core;

public abstract class Presets {
    public static final ComponentResult primarySpec = new ComponentResult(9);
    public static final RetryTask secondarySpec = new RetryTask(21);
}
