/*
 * Holds one shared ImageFactoryWrapper around EmptyImageFactory.INSTANCE, built once at class
 * initialisation.
 */
package app.core;

public abstract class DefaultHolder {
    public static final ImageFactoryWrapper defaultInstance;

    static {
        EmptyImageFactory emptyImageFactory = EmptyImageFactory.INSTANCE;
        defaultInstance = new ImageFactoryWrapper(emptyImageFactory);
    }
}
