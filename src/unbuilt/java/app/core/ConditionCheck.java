/*
 * Supplier that answers a boolean about a ScrollState on each invoke. Kind 0 reports whether the
 * value is below its bounds' maximum; any other kind reports whether the value is above zero.
 */
package app.core;

public final class ConditionCheck implements Supplier {
  public final int kind;
  public final ScrollState state;

  public ConditionCheck(ScrollState state, int kind) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        ScrollState current = state;
        return Boolean.valueOf(current.getValue() < current.bounds.getMaxValue());
      }
      default:
        return Boolean.valueOf(this.state.getValue() > 0.0f);
    }
  }
}
