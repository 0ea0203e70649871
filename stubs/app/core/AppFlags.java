// Stand-in for the ads SDK's global state: suspended is set while a full-screen ad covers the app.
package app.core;

/**
 * Stand-in for the ads SDK's global state: suspended is set while a full-screen ad covers the app.
 * The ads stand-in shows none, so it stays false.
 */
public abstract class AppFlags {
    public static volatile boolean suspended;
}
