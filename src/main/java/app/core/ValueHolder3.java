/*
 * Holds one int that is set at construction and cannot change.
 */
package app.core;

public final class ValueHolder3 {

    public final int value;

    public ValueHolder3(int i) {
        this.value = i;
    }
}
