/*
 * Immutable holder pairing a dk3 with a pi5, both set once at construction.
 */
package app.core;

public final class StatePair {
    public final dk3 first;
    public final pi5 second;

    public StatePair(dk3 owner1, pi5 owner2) {
        this.first = owner1;
        this.second = owner2;
    }
}
