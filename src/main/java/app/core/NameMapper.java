/*
 * Returns the name of the BreedInfo it is given; an element of any other type throws a
 * ClassCastException.
 */
package app.core;

import kotlin.jvm.functions.Function1;

/**
 * Maps a similar breed to its name (kind 27), for labels joined from a list of breeds.
 */
public final class NameMapper implements Function1<Object, CharSequence> {
    public final int kind;

    public NameMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(Object value) {
        return ((BreedInfo) value).name;
    }
}
