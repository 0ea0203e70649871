/*
 * Holds DEFAULT_FLAGS, zero, assigned in a static block so it is not a compile-time constant.
 */
package app.core;

import java.util.concurrent.CopyOnWriteArraySet;

public abstract class FlagsHolder {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new CopyOnWriteArraySet<>();
    }
}
