/*
 * Value type wrapping one int trigger, with equality, hashing and text based only on that int.
 */
package app.core;

public final class ProfilingTrigger extends ProfilingTriggerBase {

  public final int trigger;

  public ProfilingTrigger(int trigger) {
    this.trigger = trigger;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfilingTriggerBase) {
      if (trigger == ((ProfilingTrigger) o).trigger) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hash is 1000003 XOR trigger; for example trigger 1 gives 1000002.
    int h$ = 1000003;
    h$ ^= trigger;
    return h$;
  }

  @Override
  public final String toString() {
    return "ProfilingTrigger{"
        + "trigger=" + trigger
        + "}";
  }

}
