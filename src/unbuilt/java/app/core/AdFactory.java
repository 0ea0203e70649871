/*
 * Single-method factory that builds an AdInstance from the two arguments it is given.
 */
package app.core;

public interface AdFactory {
    AdInstance create(dramerex.d33 source, dramerex.z1 options);
}
