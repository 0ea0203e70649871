/*
 * Bundles a PrimaryComponent with an ActivityResultParser in two final fields, accepting null for
 * either.
 */
package app.core;

public final class ComponentPair {
    public final PrimaryComponent first;
    public final ActivityResultParser second;

    public ComponentPair(PrimaryComponent first, ActivityResultParser second) {
        this.first = first;
        this.second = second;
    }
}
