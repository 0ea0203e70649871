/*
 * UiElement that only keeps the TriFunction given at construction.
 */
package app.core;

public final class SourceWrapper implements UiElement {
  public final TriFunction source;

  public SourceWrapper(TriFunction source) {
    this.source = source;
  }
}
