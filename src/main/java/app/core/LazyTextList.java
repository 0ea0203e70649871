/*
 * Extends List with adding protobuf ByteString values, item access by index, and underlying and
 * unmodifiable views.
 */
package app.core;

import com.google.protobuf.ByteString;

import java.util.List;

public interface LazyTextList extends List {
    void addBytes(ByteString str);

    Object getItem(int i);

    List getUnderlyingElements();

    LazyTextList getUnmodifiableView();
}
