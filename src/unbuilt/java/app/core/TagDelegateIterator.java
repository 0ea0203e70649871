/*
 * Abstract base whose four fields take on different roles: it iterates a MapBuilder held in
 * target, reads shorts from a ByteBuffer held in target, and stores a value in a view tag while
 * keeping an accessibility delegate on the view. Subclasses supply frameworkGet, frameworkSet and
 * shouldUpdate for the tag role. Each method casts target to the type its role needs, so calling a
 * method from another role fails with a ClassCastException.
 */
package app.core;

import android.os.Build;
import android.view.View;

import java.nio.ByteBuffer;
import java.util.ConcurrentModificationException;

import kotlin.collections.builders.MapBuilder;

public abstract class TagDelegateIterator {
    public int index;
    public int lastIndex;
    public int expectedModCount;
    public Object target;

    public TagDelegateIterator() {
        if (Utf8Codec.defaultInstance == null) {
            Utf8Codec.defaultInstance = new Utf8Codec();
        }
    }

    /**
     * Offsets below expectedModCount are read relative to lastIndex; any other offset returns 0,
     * e.g. i equal to expectedModCount yields 0 without a read.
     */
    public int readShort(int i) {
        if (i < expectedModCount) {
            return ((ByteBuffer) target).getShort(lastIndex + i);
        }
        return 0;
    }

    public void checkForComodification() {
        if (MapBuilder.d((MapBuilder) target) != expectedModCount) {
            throw new ConcurrentModificationException();
        }
    }

    public void initNext() {
        MapBuilder map = (MapBuilder) this.target;
        // Moves index past slots whose value in the MapBuilder.e array is negative, stopping at
        // the first non-negative slot or at MapBuilder.b(map).
        while (this.index < MapBuilder.b(map)) {
            int[] presenceArray = MapBuilder.e(map);
            int current = this.index;
            if (presenceArray[current] >= 0) {
                break;
            }
            current++;
            this.index = current;
        }
    }

    public void set(View view, Object value) {
        // In this role, lastIndex is the SDK level from which the subclass's framework accessor is
        // used; below that level, the value lives in the view tag keyed by index.
        if (Build.VERSION.SDK_INT >= lastIndex) {
            frameworkSet(view, value);
            return;
        }
        Object oldValue;
        if (Build.VERSION.SDK_INT >= lastIndex) {
            oldValue = frameworkGet(view);
        } else {
            oldValue = view.getTag(index);
            // A tag of the wrong class counts as absent, so shouldUpdate receives null.
            if (!((Class) target).isInstance(oldValue)) {
                oldValue = null;
            }
        }
        if (shouldUpdate(oldValue, value)) {
            View.AccessibilityDelegate delegate = ViewAccessibility.getDelegate(view);
            DelegateCompat compat;
            // Keeps an existing compat delegate, wraps a plain framework delegate, or installs a
            // new one, so the view has a delegate before the tag is written and the change is
            // announced.
            if (delegate == null) {
                compat = null;
            } else if (delegate instanceof DelegateBridge) {
                compat = ((DelegateBridge) delegate).compat;
            } else {
                compat = new DelegateCompat(delegate);
            }
            ViewAccessibility.setDelegate(view, compat == null ? new DelegateCompat() : compat);
            view.setTag(index, value);
            ViewAccessibility.notifyStateChanged(expectedModCount, view);
        }
    }

    public boolean hasNext() {
        return index < MapBuilder.b((MapBuilder) target);
    }

    public void remove() {
        MapBuilder map = (MapBuilder) this.target;
        checkForComodification();
        // A lastIndex of -1 means no element is pending; resetting it after removal makes a second
        // remove() throw.
        if (lastIndex == -1) {
            throw new IllegalStateException("Call next() before removing element from the iterator.");
        }
        map.k();
        map.w(lastIndex);
        lastIndex = -1;
        // Resyncs the captured count so that this iterator's own removal does not trip
        // checkForComodification.
        expectedModCount = MapBuilder.d(map);
    }

    public abstract Object frameworkGet(View view);

    public abstract void frameworkSet(View view, Object value);

    public abstract boolean shouldUpdate(Object oldValue, Object newValue);

    /**
     * Skips the Utf8Codec setup done by the no-argument constructor.
     */
    public TagDelegateIterator(int i) {}
}
