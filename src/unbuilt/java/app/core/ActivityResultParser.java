/*
 * Turns an activity's result code and data intent into a typed value chosen by the kind given at
 * construction, and separately links recompose scopes in a slot table to an owner. Result code -1
 * is Activity.RESULT_OK.
 */
package app.core;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import java.util.ArrayList;
import java.util.List;

public final class ActivityResultParser {
    public final int kind;

    public ActivityResultParser(int kind) {
        this.kind = kind;
    }

    public final Object parseResult(Intent intent, int i) {
        switch (this.kind) {
            case 0:
                // Kind 0 yields the intent's data URI only on RESULT_OK, otherwise null.
                if (i != -1) {
                    intent = null;
                }
                if (intent != null) {
                    return intent.getData();
                }
                return null;
            case 1:
                if (i != -1) {
                    return kotlin.collections.MapsKt.emptyMap();
                }
                if (intent == null) {
                    return kotlin.collections.MapsKt.emptyMap();
                }
                String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                // Any failure code, a null intent or either missing array gives an empty map.
                if (intArrayExtra == null || permissions == null) {
                    return kotlin.collections.MapsKt.emptyMap();
                }
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int i2 : intArrayExtra) {
                    // Code 0 is PERMISSION_GRANTED.
                    arrayList.add(Boolean.valueOf(i2 == 0));
                }
                // zip pairs names with flags up to the shorter list, so names [A, B] with codes
                // [0, -1] give {A=true, B=false}.
                return kotlin.collections.MapsKt.toMap(kotlin.collections.CollectionsKt.zip(ArrayUtils.toList(permissions), arrayList));
            // Kind 4 reduces the result to whether it was RESULT_OK; kinds 2, 3 and any others
            // fall through to the ActivityResult wrapper.
            case 4:
                return i == -1;
            default:
                return new ActivityResult(intent, i);
        }
    }

    /**
     * For each node, finds its group, reads the first slot stored for that group and sets the
     * owner when that slot holds a RecomposeScope; an empty list returns at once.
     */
    public static void assignCallbacks(SpanList spanList, List list, ScopeOwner owner) {
        if (list.isEmpty()) {
            return;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            int index = spanList.indexOf((ListNode) list.get(i));
            int address = spanList.toAddress(index);
            int slot = spanList.slotIndex(spanList.groups, address);
            // A group's slots run from its own slot index up to the limit of the next group, so an
            // empty range yields the marker instead of a neighbour's slot.
            Object obj = slot < spanList.slotLimit(spanList.groups, spanList.toAddress(index + 1)) ? spanList.slots[spanList.slotAddress(slot)] : EmptyMarker5.INSTANCE;
            RecomposeScope scope = obj instanceof RecomposeScope ? (RecomposeScope) obj : null;
            if (scope != null) {
                scope.owner = owner;
            }
        }
    }
}
