/*
 * Final subclass that only passes its builder to the superclass constructor.
 */
package app.core;

public final class AdWrapper2 extends dramerex.au0 {
  public AdWrapper2(dramerex.cu0 builder) {
    super(builder);
  }
}
