/*
 * JvmFileSystem subclass that only overrides toString to return a fixed name.
 */
package app.core;

public final class NioSystemFileSystem extends JvmFileSystem {
    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }
}
