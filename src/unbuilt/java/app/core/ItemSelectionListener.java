/*
 * One selection listener serving three kinds of target, chosen by the kind given at construction.
 * On each selection the target is cast to ListPopupWindow, SearchView or ItemSelectionTarget by
 * kind, so it must match that kind or a ClassCastException follows. Clearing a selection has no
 * effect.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.SearchView;

public final class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Object target;

    public ItemSelectionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0:
                // -1 means there is no valid position, so nothing changes; otherwise, when the
                // window's c field is set, its list selection is un-hidden.
                if (position != -1) {
                    ListPopupDropdown t = ((ListPopupWindow)target).c;
                    if (t != null)
                        t.setListSelectionHidden(false);
                }
                break;
            case 1:
                ((SearchView)target).o(position);
                break;
            default:
                ((ItemSelectionTarget)target).selectedPosition = position;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int i = kind;
    }

    private final void onSelectionCleared(AdapterView parent) {
    }

    private final void onSelectionReset(AdapterView parent) {
    }

    private final void onSelectionStale(AdapterView parent) {
    }
}
