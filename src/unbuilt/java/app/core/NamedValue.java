/*
 * Pairs a name with a label, and toString returns only the label.
 */
package app.core;

public final class NamedValue extends LabeledItem {

    public final String label;

    public final String name;

    public NamedValue(String str, String str2) {
        this.name = str;
        this.label = str2;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
