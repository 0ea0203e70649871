/*
 * Pairs an OwnerRef with an OwnedState whose isActive is fixed to false.
 */
package app.core;

public final class InactiveOwnerWrapper implements OwnedState {
  public final OwnerRef owner;

  public InactiveOwnerWrapper(OwnerRef owner) {
    this.owner = owner;
  }

  @Override
  public final OwnerRef getOwner() {
    return this.owner;
  }

  @Override
  public final boolean isActive() {
    return false;
  }
}
