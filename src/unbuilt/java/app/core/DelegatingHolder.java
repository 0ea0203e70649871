/*
 * Stores one delegate given at construction as a public field.
 */
package app.core;

public final class DelegatingHolder implements InstanceFactory {
    public final dramerex.w62 delegate;

    public DelegatingHolder(dramerex.w62 delegate) {
        this.delegate = delegate;
    }
}
