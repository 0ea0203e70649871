/*
 * Immutable holder for a single int code set once at construction.
 */
package app.core;

public final class CodeHolder {
    public final int code;

    public CodeHolder(int i) {
        this.code = i;
    }
}
