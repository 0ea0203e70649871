/*
 * Abstract base for RecyclerView item animators. It stores the durations for add, change, move and
 * remove animations, a list of pending holders, and a host whose owner is the RecyclerView.
 * Subclasses implement the animations themselves. endAnimation is the shared step run when one
 * finishes: it resets the holder and removes its view if that view was left hidden in the
 * RecyclerView.
 */
package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k;
import androidx.recyclerview.widget.n;

import java.util.ArrayList;

public abstract class ItemAnimatorBase {
    public long addDuration;
    public long changeDuration;
    public QrVersion host;
    public long moveDuration;
    public ArrayList pendingHolders;
    public long removeDuration;

    public abstract boolean animateChange(n nVar, n nVar2, Frag frag, Frag frag2);

    public abstract void animateRemove(n nVar);

    public abstract void endAnimations();

    public abstract boolean isRunning();

    public static void recycleHolder(n nVar) {
        int i = nVar.j;
        // Holders for which g() is true, or whose flags have bit 4 set, are left alone. Only the
        // rest are passed to the RecyclerView.
        if (nVar.g() || (i & 4) != 0) {
            return;
        }
        RecyclerView recyclerView = nVar.r;
        if (recyclerView != null) {
            recyclerView.G(nVar);
        }
    }

    public final void endAnimation(n nVar) {
        QrVersion qrVersion = this.host;
        // With no host attached, endAnimation does nothing.
        if (qrVersion != null) {
            RecyclerView recyclerView = (RecyclerView) qrVersion.owner;
            boolean z = true;
            nVar.o(true);
            View view = nVar.a;
            // h is dropped only when i is unset. i is then cleared in every case.
            if (nVar.h != null && nVar.i == null) {
                nVar.h = null;
            }
            nVar.i = null;
            // When flag bit 16 is set, the view-removal step is skipped entirely.
            if ((nVar.j & 16) == 0) {
                k kVar = recyclerView.b;
                recyclerView.e0();
                ChildViewHelper childHelper = recyclerView.e;
                IndexBits bits = (IndexBits) childHelper.bits;
                ViewBinder viewBinder = (ViewBinder) childHelper.callback;
                int indexOfChild = ((RecyclerView) viewBinder.parent).indexOfChild(view);
                // A view not found among the children is only unhidden. A view at a hidden index
                // is unhidden and removed, and z records that removal. A visible view sets z to
                // false.
                if (indexOfChild == -1) {
                    childHelper.unhideView(view);
                } else if (bits.get(indexOfChild)) {
                    bits.remove(indexOfChild);
                    childHelper.unhideView(view);
                    viewBinder.removeChildAt(indexOfChild);
                } else {
                    z = false;
                }
                if (z) {
                    n holder = RecyclerView.J(view);
                    kVar.k(holder);
                    kVar.h(holder);
                }
                // f0 receives true when nothing was removed. A holder that was not removed but for
                // which k() is true has its view removed as a detached view.
                recyclerView.f0(!z);
                if (!z && nVar.k()) {
                    recyclerView.removeDetachedView(view, false);
                }
            }
        }
    }
}
