/*
 * Looks up a ProvidedEntry by integer index through its single get method.
 */
package app.core;

public interface IndexedProvider {
    ProvidedEntry get(int index);
}
