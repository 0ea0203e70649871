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

import app.core.CategoryAdapter;
import app.core.CategorySnapHelper;
import app.core.CollectionUtil;
import app.core.InitialScrollTask;
import app.core.MathUtils2;
import app.core.ScrollListener;
import app.core.ScrollRunnable;
import app.core.SelectionCallback;
import app.core.SuspendFunction2;
import app.core.y63;

import qr.barcode.scanner.data.category.CategoryData;

public final class CategorySelector extends FrameLayout {
    public static final int $stable = 0;
    public final int scrollDuration;
    public final RecyclerView recyclerView;
    public final CategorySnapHelper snapHelper;
    public final LinearLayoutManager layoutManager;
    public Object allCategories;
    public int selectedIndex;
    public SuspendFunction2 listener;
    public CategoryAdapter adapter;
    public boolean scrollPending;
    public long lastChangeTime;

    public CategorySelector(Context context) {
        this(context, (AttributeSet) null, 6, 0);
        y63.f(context, "context");
    }

    public final void selectCategory(int index) {
        // Out-of-range indices and reselecting the current index are ignored, so the listener
        // never fires twice for the same selection.
        if (index >= 0 && index < ((Collection) this.allCategories).size() && index != this.selectedIndex) {
            this.selectedIndex = index;
            this.scrollPending = true;
            CategoryAdapter categoryAdapter = this.adapter;
            if (categoryAdapter == null) {
                y63.k("adapter");
                throw null;
            } else {
                categoryAdapter.setSelected(index);
                // Scrolling is posted so it runs after the adapter's selection change is laid out.
                this.recyclerView.post(new ScrollRunnable(this, index, 3));
                SuspendFunction2 callback = this.listener;
                if (callback != null) {
                    // The listener receives the item from the filtered list at this index, while
                    // the adapter is built from the unfiltered tabs, so indices can differ once a
                    // "vip" tab is present.
                    callback.invoke(Integer.valueOf(index), ((List) this.allCategories).get(index));
                    return;
                }
                return;
            }
        }
    }

    public final CategoryData getSelectedCategory() {
        CategoryAdapter categoryAdapter = this.adapter;
        if (categoryAdapter != null) {
            // Reads from the adapter, meaning the full tab list including any "vip" entry.
            return (CategoryData) categoryAdapter.items.get(categoryAdapter.selectedPosition);
        }
        y63.k("adapter");
        throw null;
    }

    public final void setCategories(List<CategoryData> tabs, String initialCategoryName, SuspendFunction2 listener) {
        y63.f(tabs, "tabs");
        y63.f(initialCategoryName, "initialCategoryName");
        y63.f(listener, "listener");
        this.listener = listener;
        Iterable<CategoryData> iterable = tabs;
        Collection filtered = new ArrayList();
        for(CategoryData category : iterable) {
            // Tabs named "vip" are excluded from allCategories only.
            if (!y63.b(category.name, "vip")) {
                filtered.add(category);
            }
        }

        this.allCategories = (List) filtered;
        // Default is the middle tab, clamped to the last index; example: 5 tabs give 2, an empty
        // list gives 0.
        int size = tabs.size() / 2;
        Integer lastIndex = Integer.valueOf(CollectionUtil.lastIndex(tabs));
        Integer maxIndex = lastIndex;
        if (!(lastIndex.intValue() >= 0)) {
            maxIndex = null;
        }
        int coerceIn = MathUtils2.clamp(size, 0, maxIndex != null ? maxIndex.intValue() : 0);
        Integer initialIndex = null;
        boolean found = false;
        int i = 0;
        // Position of the first tab whose name equals initialCategoryName; when none matches, the
        // middle default is used.
        for(CategoryData next : tabs) {
            if (!y63.b(next.name, initialCategoryName)) {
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
        // Initial scroll is posted until the RecyclerView has laid out the new adapter.
        recyclerView.post(new InitialScrollTask(tabs, this, selected, 8));
    }

    public CategorySelector(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 4, 0);
        y63.f(context, "context");
    }

    public CategorySelector(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        y63.f(context, "context");
        this.recyclerView = new RecyclerView(context);
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        this.recyclerView.setLayoutParams(layoutParams);
        this.recyclerView.setClipToPadding(false);
        this.snapHelper = new CategorySnapHelper(0);
        this.allCategories = EmptyList.INSTANCE;
        // -1 means nothing selected yet, so any valid index passes the reselect check.
        this.selectedIndex = -1;
        this.scrollDuration = 100;
        addView(this.recyclerView);
        getContext();
        this.layoutManager = new LinearLayoutManager(0);
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.snapHelper.attachToRecyclerView(this.recyclerView);
        // Item animations are turned off so selection changes redraw without animation.
        this.recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
        this.recyclerView.h(new ScrollListener(this));
    }

    public CategorySelector(Context context, AttributeSet attributeSet, int mask, int marker) {
        // Bit 2 of mask drops the attribute set; defStyleAttr is always 0 here.
        this(context, (mask & 2) != 0 ? null : attributeSet, 0);
    }
}
