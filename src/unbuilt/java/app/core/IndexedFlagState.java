/*
 * Final subclass that passes an int and a boolean to IndexedFlag.
 */
package app.core;

public final class IndexedFlagState extends IndexedFlag {
    public IndexedFlagState(int i, boolean z) {
        super(i, z);
    }
}
