/*
 * Holds one static LazyValue seeded with an AdConfig instance.
 */
package app.core;

public abstract class LazyHolder2 {
    public static final LazyValue lazyDefault = kotlin.a_2.b(new AdConfig(18));
}
