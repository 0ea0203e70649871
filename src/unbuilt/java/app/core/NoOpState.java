/*
 * StateBase subclass that passes its owner to the base class and always reports itself as not
 * unbounded.
 */
package app.core;

public final class NoOpState extends StateBase {
   public NoOpState(StateOwner owner) {
      super(owner);
   }

   @Override
   public final boolean isUnbounded() {
      return false;
   }
}
