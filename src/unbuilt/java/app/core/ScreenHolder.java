/*
 * Abstract holder whose subclasses supply their content through createContent().
 */
package app.core;

public abstract class ScreenHolder extends ScreenHolderBase {
    public abstract ScreenContent createContent();
}
