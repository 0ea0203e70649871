/*
 * Pairs a name with a list of items in final fields, and the constructor stores both references
 * exactly as passed, without copying.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Labeled {
    public static final int NONE = 0;
    public final String name;
    public final List items;

    static {
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Labeled(String str, List list) {
        this.name = str;
        this.items = list;
    }
}
