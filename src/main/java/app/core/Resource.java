/*
 * Contract for a held resource: its type, value, size and release.
 */
package app.core;

public interface Resource {
    Class getResourceType();

    Object get();

    int getSize();

    void dispose();
}
