/*
 * Prefetches RecyclerView items in the idle time of a frame. addPosition records a view's scroll
 * delta and posts this runnable at most once per pending run. run computes a deadline from the
 * latest drawing time of the visible views. prefetchToDeadline turns each visible view's collected
 * positions into pooled tasks, sorts them and prefetches each one, going into a nested
 * RecyclerView when a prefetched holder refers to one. A frameDeadlineNanos of 0 means no run is
 * pending.
 */
package app.core;

import android.os.Trace;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

public final class RecyclerPrefetcher implements Runnable {
    public static final ThreadLocal THREAD_LOCAL_STATE = new ThreadLocal<>();
    /**
     * Decides the order in which collected tasks are prefetched.
     */
    public static final IndexedComparator PREFETCH_COMPARATOR = new IndexedComparator(13);
    /**
     * Task objects reused across runs; the list grows only when a batch needs more tasks than it
     * holds.
     */
    public ArrayList prefetchTasks;
    public ArrayList recyclerViews;
    /**
     * Nonzero from the time addPosition posts a run until that run finishes; addPosition checks it
     * so it does not post again in between.
     */
    public long frameDeadlineNanos;
    /**
     * Added to the latest drawing time to form the prefetch deadline.
     */
    public long frameIntervalNanos;

    /**
     * Returns null without prefetching when an attached child's holder has this position and
     * holder.g() is false. Otherwise it asks the recycler for a holder under the given deadline
     * and hands the result back to the recycler in one of two ways chosen by its f() and g()
     * flags. R(false) sits in finally, so it runs after Q() even when the lookup throws.
     */
    public static androidx.recyclerview.widget.n prefetchPositionWithDeadline(RecyclerView recyclerView, int position, long deadlineNs) {
        boolean attached;
        int childCount = recyclerView.e.F();
        int i = 0;
        while (true) {
            if (i >= childCount) {
                attached = false;
                break;
            }
            androidx.recyclerview.widget.n holder = RecyclerView.J(recyclerView.e.E(i));
            if (holder.c == position && !holder.g()) {
                attached = true;
                break;
            }
            i++;
        }
        if (attached) {
            return null;
        }
        androidx.recyclerview.widget.k recycler = recyclerView.b;
        try {
            recyclerView.Q();
            androidx.recyclerview.widget.n holder = recycler.j(position, deadlineNs);
            if (holder != null) {
                if (!holder.f() || holder.g()) {
                    recycler.a(holder, false);
                } else {
                    recycler.g(holder.a);
                }
            }
            return holder;
        } finally {
            recyclerView.R(false);
        }
    }

    /**
     * The second argument is stored as prefetchDx and the third as prefetchDy; the sum of their
     * absolute values later decides which tasks count as immediate.
     */
    public final void addPosition(RecyclerView recyclerView, int layoutPrefetchRegionActiveDistance, int dy) {
        if (recyclerView.r && this.frameDeadlineNanos == 0) {
            this.frameDeadlineNanos = recyclerView.getNanoTime();
            recyclerView.post(this);
        }
        Prog prog = recyclerView.f0;
        prog.prefetchDx = layoutPrefetchRegionActiveDistance;
        prog.prefetchDy = dy;
    }

    public final void prefetchToDeadline(long deadline) {
        RecyclerView recyclerView;
        ArrayList views = this.recyclerViews;
        ArrayList tasks = this.prefetchTasks;
        // A first pass collects positions for each visible view (window visibility 0) and sums
        // their counts, so the task pool grows at most once per run.
        int size = views.size();
        int totalTaskCount = 0;
        for (int i = 0; i < size; i++) {
            RecyclerView view = (RecyclerView) views.get(i);
            if (view.getWindowVisibility() == 0) {
                view.f0.collectPrefetchPositions(view, false);
                totalTaskCount += view.f0.count;
            }
        }
        tasks.ensureCapacity(totalTaskCount);
        int taskIndex = 0;
        for (int i = 0; i < size; i++) {
            RecyclerView view = (RecyclerView) views.get(i);
            if (view.getWindowVisibility() == 0) {
                Prog registry = view.f0;
                int velocity = Math.abs(registry.prefetchDx) + Math.abs(registry.prefetchDy);
                // positions holds pairs: the item position at j and its distance at j+1, which is
                // why j steps by 2 up to count*2. An item is immediate when its distance is at
                // most |prefetchDx| + |prefetchDy|; with dx 30 and dy -50 the limit is 80, so a
                // distance of 60 is immediate and a distance of 120 is not.
                for (int j = 0; j < registry.count * 2; j += 2) {
                    PrefetchTask task;
                    if (taskIndex >= tasks.size()) {
                        task = new PrefetchTask();
                        tasks.add(task);
                    } else {
                        task = (PrefetchTask) tasks.get(taskIndex);
                    }
                    int[] positions = (int[]) registry.positions;
                    int distance = positions[j + 1];
                    task.immediate = distance <= velocity;
                    task.viewVelocity = velocity;
                    task.distanceToItem = distance;
                    task.view = view;
                    task.position = positions[j];
                    taskIndex++;
                }
            }
        }
        Collections.sort(tasks, PREFETCH_COMPARATOR);
        // The loop stops at the first task with no view; each task is cleared after use, so pooled
        // entries not filled in this batch have no view.
        for (int i = 0; i < tasks.size() && (recyclerView = ((PrefetchTask) tasks.get(i)).view) != null; i++) {
            PrefetchTask task = (PrefetchTask) tasks.get(i);
            // Immediate tasks get Long.MAX_VALUE, so the frame deadline does not cut their
            // recycler lookup short.
            androidx.recyclerview.widget.n holder = prefetchPositionWithDeadline(recyclerView, task.position, task.immediate ? Long.MAX_VALUE : deadline);
            // Only a holder that refers to a RecyclerView and passes the f() and g() checks has
            // its nested view prefetched.
            if (holder != null && holder.b != null && holder.f() && !holder.g()) {
                RecyclerView nested = (RecyclerView) holder.b.get();
                if (nested != null) {
                    // Before its positions are collected, a nested view that has children has its
                    // animations ended and its children handed back through its layout and
                    // recycler calls.
                    if (nested.C && nested.e.F() != 0) {
                        androidx.recyclerview.widget.k recycler = nested.b;
                        ItemAnimatorBase animator = nested.L;
                        if (animator != null) {
                            animator.endAnimations();
                        }
                        androidx.recyclerview.widget.j layout = nested.m;
                        if (layout != null) {
                            layout.j0(recycler);
                            nested.m.k0(recycler);
                        }
                        recycler.a.clear();
                        recycler.e();
                    }
                    Prog registry = nested.f0;
                    // The true flag marks this as a nested collection; the nested positions are
                    // then prefetched against the frame deadline and never as immediate.
                    registry.collectPrefetchPositions(nested, true);
                    if (registry.count != 0) {
                        try {
                            int traceState = TraceCounter.value;
                            Trace.beginSection("RV Nested Prefetch");
                            PrefetchState state = nested.g0;
                            androidx.recyclerview.widget.f adapter = nested.l;
                            // These state fields, including the adapter's current item count, are
                            // set before any nested lookup runs.
                            state.layoutStep = 1;
                            state.itemCount = adapter.a();
                            state.inPreLayout = false;
                            state.trackOldChangeHolders = false;
                            state.measuring = false;
                            for (int j = 0; j < registry.count * 2; j += 2) {
                                prefetchPositionWithDeadline(nested, ((int[]) registry.positions)[j], deadline);
                            }
                        } finally {
                            Trace.endSection();
                        }
                    }
                }
            }
            // Clearing the task drops its view reference, so the pooled entry does not keep the
            // RecyclerView alive until the next run.
            task.immediate = false;
            task.viewVelocity = 0;
            task.distanceToItem = 0;
            task.view = null;
            task.position = 0;
        }
    }

    @Override
    public final void run() {
        ArrayList views = this.recyclerViews;
        try {
            int traceState = TraceCounter.value;
            Trace.beginSection("RV Prefetch");
            if (!views.isEmpty()) {
                int size = views.size();
                long latestDrawingTime = 0;
                int i = 0;
                while (i < size) {
                    RecyclerView recyclerView = (RecyclerView) views.get(i);
                    if (recyclerView.getWindowVisibility() == 0) {
                        latestDrawingTime = Math.max(recyclerView.getDrawingTime(), latestDrawingTime);
                    }
                    i++;
                }
                // Nothing is prefetched when no view is visible or all drawing times are 0. For
                // example, a latest drawing time of 1000 ms with frameIntervalNanos of 16,666,666
                // gives a deadline of 1,016,666,666 ns.
                if (latestDrawingTime != 0) {
                    prefetchToDeadline(TimeUnit.MILLISECONDS.toNanos(latestDrawingTime) + this.frameIntervalNanos);
                }
            }
        } finally {
            // It is reset in finally, so the next addPosition can post again even if prefetching
            // threw.
            this.frameDeadlineNanos = 0;
            Trace.endSection();
        }
    }
}
