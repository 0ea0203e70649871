/*
 * Base type holding one immutable int code that is set at construction.
 */
package app.core;

public abstract class Coded {
    public final int code;

    public Coded(int code) {
        this.code = code;
    }
}
