/*
 * Stateless value type: every instance equals every other, all share hash code 0, and all print
 * the same fixed text.
 */
package app.core;

public final class OptionalHolder {
  public OptionalHolder() {}
  @Override
  public final boolean equals(Object o) {
    if (!(o instanceof OptionalHolder)) {
      return false;
    }
    return true;
  }
  @Override
  public final int hashCode() {
    return Integer.hashCode(0);
  }
  @Override
  public final String toString() {
    return "Mode(value=0)";
  }
}
