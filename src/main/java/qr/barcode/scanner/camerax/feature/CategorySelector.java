/*
 * Horizontal, snapping category strip built on a RecyclerView inside a FrameLayout. setCategories
 * must run first. It stores the listener, builds the adapter over the full tab list, picks a start
 * index and posts an initial scroll. selectCategory changes the selection, marks a scroll as
 * pending, posts a centring scroll and notifies the listener. scrollToCenter uses the snap
 * helper's distance so the item lands where snapping would leave it. The constructors attach the
 * layout manager, snap helper and scroll listener in a fixed order.
 */
package qr.barcode.scanner.camerax.feature;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

import android.view.View;

import androidx.recyclerview.widget.LinearSnapHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

import app.core.CategoryAdapter;
import app.core.InitialScrollTask;
import app.core.ScrollRunnable;
import app.core.SelectionCallback;
import app.core.SelectorScrollListener;

import qr.barcode.scanner.data.category.CategoryData;

public final class CategorySelector extends FrameLayout {
    public static final int $stable = 0;
    public final int scrollDuration;
    public final RecyclerView recyclerView;
    public final LinearSnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    /**
     * Holds the tabs without any named "vip". It stays an empty list until setCategories runs.
     */
    public Object allCategories;
    /**
     * -1 until categories are set, so no valid index equals it at first.
     */
    public int selectedIndex;
    public Function2 listener;
    public CategoryAdapter adapter;
    /**
     * Set when a selection asks for a scroll. It is read outside the code shown here.
     */
    public boolean scrollPending;
    public long lastChangeTime;

    public CategorySelector(Context context) {
        this(context, (AttributeSet) null, 6, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final void selectCategory(int index) {
        // Out-of-range indices are ignored, and so is a repeat of the current index. With 4 items,
        // indices 4 and -1 do nothing, and no callback fires.
        if (index >= 0 && index < (this.adapter != null ? this.adapter.items.size() : 0) && index != this.selectedIndex) {
            this.selectedIndex = index;
            this.scrollPending = true;
            CategoryAdapter categoryAdapter = this.adapter;
            if (categoryAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            } else {
                categoryAdapter.setSelected(index);
                // Posting defers the scroll to after the adapter change has been laid out.
                this.recyclerView.post(new ScrollRunnable(this, index, 3));
                Function2 callback = this.listener;
                if (callback != null) {
                    // The listener receives the item from the adapter's tabs at this index, the
                    // same list the index refers to, including any "vip" tab.
                    callback.invoke(Integer.valueOf(index), categoryAdapter.items.get(index));
                    return;
                }
                return;
            }
        }
    }

    /**
     * Scrolls so the item at position sits in the middle; without smooth the jump is immediate.
     */
    public final void scrollToCenter(int position, boolean smooth) {
        View view = this.layoutManager.findViewByPosition(position);
        if (view == null) {
            // Not laid out yet: jump there; a later pass centres it.
            this.layoutManager.scrollToPositionWithOffset(position, 0);
            return;
        }
        // The snap helper measures how far the view is from its snapped spot. Null means it gives
        // no distance, so nothing scrolls.
        int[] distance = this.snapHelper.calculateDistanceToFinalSnap(this.layoutManager, view);
        if (distance == null) {
            return;
        }
        if (smooth) {
            // Smooth scrolls use scrollDuration, which is 100 ms.
            this.recyclerView.smoothScrollBy(distance[0], distance[1], null, this.scrollDuration);
        } else {
            this.recyclerView.scrollBy(distance[0], distance[1]);
        }
    }

    public final CategoryData getSelectedCategory() {
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            // Reads the adapter's own selected position. Calling this before setCategories throws
            // an uninitialized-property exception.
            return (CategoryData) categoryAdapter.items.get(categoryAdapter.selectedPosition);
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    public final void setCategories(List<CategoryData> tabs, String initialCategoryName, Function2 listener) {
        Intrinsics.checkNotNullParameter(tabs, "tabs");
        Intrinsics.checkNotNullParameter(initialCategoryName, "initialCategoryName");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        Iterable<CategoryData> iterable = tabs;
        Collection filtered = new ArrayList();
        for(CategoryData category : iterable) {
            if (!Intrinsics.areEqual(category.name, "vip")) {
                filtered.add(category);
            }
        }

        // The full tab list, "vip" included, still goes to the adapter. Indices therefore always
        // refer to tabs, not to this filtered list.
        this.allCategories = (List) filtered;
        // The fallback index is the middle tab, clamped to the list's range. 5 tabs give 5/2 = 2,
        // and 1 tab gives 0. An empty list has last index -1, so the upper bound falls back to 0
        // and the result is 0.
        int size = tabs.size() / 2;
        Integer lastIndex = Integer.valueOf(CollectionsKt.getLastIndex(tabs));
        Integer maxIndex = lastIndex;
        if (!(lastIndex.intValue() >= 0)) {
            maxIndex = null;
        }
        int coerceIn = RangesKt.coerceIn(size, 0, maxIndex != null ? maxIndex.intValue() : 0);
        Integer initialIndex = null;
        boolean found = false;
        int i = 0;
        // The first tab whose name equals initialCategoryName wins. With no match, the middle
        // fallback is used.
        for(CategoryData next : tabs) {
            if (!Intrinsics.areEqual(next.name, initialCategoryName)) {
                i++;
            } else {
                initialIndex = Integer.valueOf(i);
                found = true;
                break;
            }
        }

        if (!found) {
            initialIndex = null;
        }

        int selected = initialIndex != null ? initialIndex.intValue() : coerceIn;
        this.selectedIndex = selected;
        CategoryAdapter categoryAdapter = new CategoryAdapter(tabs, selected, new SelectionCallback(this, 1));
        this.adapter = categoryAdapter;
        RecyclerView recyclerView = this.recyclerView;
        recyclerView.setAdapter(categoryAdapter);
        // The first scroll is posted because items have no views until the RecyclerView lays out.
        recyclerView.post(new InitialScrollTask(tabs, this, selected, 8));
    }

    public CategorySelector(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public CategorySelector(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.recyclerView = new RecyclerView(context);
        // Full width and wrap-content height: -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        this.recyclerView.setLayoutParams(layoutParams);
        this.recyclerView.setClipToPadding(false);
        this.snapHelper = new LinearSnapHelper();
        this.allCategories = EmptyList.INSTANCE;
        this.selectedIndex = -1;
        this.scrollDuration = 100;
        addView(this.recyclerView);
        getContext();
        this.layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        this.recyclerView.setLayoutManager(this.layoutManager);
        // The layout manager must be set before the snap helper attaches, because snapping reads
        // it.
        this.snapHelper.attachToRecyclerView(this.recyclerView);
        // With no item animator, selection rebinds redraw at once instead of animating.
        this.recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        this.recyclerView.addOnScrollListener(new SelectorScrollListener(this));
    }

    public CategorySelector(Context context, AttributeSet attributeSet, int mask, int marker) {
        // When bit 2 of mask is set, the attribute set is dropped. Mask 6 passes null and mask 4
        // keeps it. Both pass 0 as the default style.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
