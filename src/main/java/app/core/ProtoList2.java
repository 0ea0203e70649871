/*
 * List that also exposes its items, a reset and a snapshot object.
 */
package app.core;

import java.util.List;

public interface ProtoList2 extends List {
    List getItems();

    void reset();

    Object snapshot();
}
