/*
 * Holds a ServiceFactory shared by the whole class, a lazy value per instance, and a volatile
 * static slot for one instance.
 */
package app.core;

public final class SingletonHolder {
    public static final ServiceFactory sharedFactory = new ServiceFactory(21);

    public final LazyValue lazyDelegate$delegate = kotlin.a_2.b(new ValueSupplier(27));
    public static volatile SingletonHolder instance;
}
