/*
 * Value key built from a Rect, an Integer and an ArrayList, meant for hash-based lookups. Two keys
 * are equal when all three fields match by Objects.equal, which treats two nulls as equal, and
 * hashCode hashes the same three fields in the same order. Changing the items list after a key is
 * stored in a map changes its hash, so the key would no longer be found.
 */
package app.core;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Arrays;

public final class LayoutKey {
    public final Rect bounds;
    public final Integer index;
    public final ArrayList items;

    public LayoutKey(Rect rect, Integer num, ArrayList arrayList) {
        this.bounds = rect;
        this.index = num;
        this.items = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof LayoutKey) {
                LayoutKey layoutKey = (LayoutKey) obj;
                return com.google.android.gms.common.internal.Objects.equal(this.bounds, layoutKey.bounds) && com.google.android.gms.common.internal.Objects.equal(this.index, layoutKey.index) && com.google.android.gms.common.internal.Objects.equal(this.items, layoutKey.items);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.bounds, this.index, this.items});
    }
}
