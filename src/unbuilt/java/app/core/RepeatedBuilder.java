/*
 * Wraps a dramerex.cu0 builder so that each element's getNumber() value can be appended to the int
 * list held by the dramerex.ax builder in field b. buildList then exposes that list through a
 * ConvertedListView together with dramerex.ax.d(). addAllNumbers calls b() before touching the
 * list. It re-reads the list before every append, because the list may have been replaced by a
 * copy.
 */
package app.core;

import java.util.ArrayList;

public final class RepeatedBuilder extends dramerex.au0 {
    public RepeatedBuilder(dramerex.cu0 builder) {
        super(builder);
    }

    public final void addAllNumbers(ArrayList arrayList) {
        b();
        dramerex.ax protosBuilder = (dramerex.ax) this.b;
        ProtoIntList numbers = dramerex.ax.b(protosBuilder);
        // grow into a mutable copy first when the list is frozen
        if (!((dramerex.j) numbers).a) {
            dramerex.jb1 intList = (dramerex.jb1) numbers;
            dramerex.ax.c(protosBuilder, intList.a(intList.c * 2));
        }
        int size = arrayList.size();
        int i = 0;
        // Elements are appended in list order, and an empty list adds nothing. An element that is
        // not a dramerex.yw fails the cast with ClassCastException.
        while (i < size) {
            Object o = arrayList.get(i);
            i++;
            dramerex.yw item = (dramerex.yw) o;
            ProtoIntList current = dramerex.ax.b(protosBuilder);
            int number = item.getNumber();
            ((dramerex.jb1) current).b(number);
        }
    }

    public final ConvertedListView buildList() {
        dramerex.ax protosBuilder = (dramerex.ax) this.b;
        // The view is built over the list as it stands when buildList is called.
        return new ConvertedListView(1, dramerex.ax.b(protosBuilder), dramerex.ax.d());
    }
}
