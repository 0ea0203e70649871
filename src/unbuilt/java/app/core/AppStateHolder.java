/*
 * A ChainNode subclass that adds one public, mutable NodeState field.
 */
package app.core;

public final class AppStateHolder extends ChainNode implements NodeCapability {
  public NodeState state;
}
