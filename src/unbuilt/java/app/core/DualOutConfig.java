/*
 * Immutable pair of OutConfig values with value-based equality. Two instances are equal when both
 * fields are equal in order, and hashCode mixes both field hashes consistently with that.
 */
package app.core;

public final class DualOutConfig {
  /**
   * Must not be null: equals and hashCode call methods on both fields directly.
   */
  public final OutConfig primaryOutConfig;
  public final OutConfig secondaryOutConfig;

  public DualOutConfig(OutConfig primaryOutConfig, OutConfig secondaryOutConfig) {
    this.primaryOutConfig = primaryOutConfig;
    this.secondaryOutConfig = secondaryOutConfig;
  }

  @Override
  public final String toString() {
    return "DualOutConfig{primaryOutConfig=" + this.primaryOutConfig + ", secondaryOutConfig=" + this.secondaryOutConfig + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    } else {
      if (o instanceof DualOutConfig) {
        DualOutConfig other = (DualOutConfig)o;
        if (this.primaryOutConfig.equals(other.primaryOutConfig) && this.secondaryOutConfig.equals(other.secondaryOutConfig)) {
          return true;
        }
      }

      return false;
    }
  }

  @Override
  public final int hashCode() {
    // Multiplication binds before XOR, so this is ((1000003 ^ h1) * 1000003) ^ h2, with overflow
    // wrapping in int.
    return (1000003 ^ this.primaryOutConfig.hashCode()) * 1000003 ^ this.secondaryOutConfig.hashCode();
  }
}
