/*
 * Singleton supplier whose get returns the value from a wrapped supplier built around a
 * HolderLoader, cast to Holder.
 */
package app.core;

public final class HolderSupplier implements Supplier {
  public static final HolderSupplier INSTANCE = new HolderSupplier();

  public final Supplier delegate = com.google.common.base.a_2.c(new HolderLoader());

  @Override
  public final Object get() {
    return (Holder) delegate.get();
  }
}
