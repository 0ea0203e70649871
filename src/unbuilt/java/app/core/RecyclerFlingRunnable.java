/*
 * Drives a RecyclerView scroll frame by frame. startScroll sets up an OverScroller from the
 * origin, and each run() turns the scroller's new position into a delta from the previous frame,
 * then passes it in turn to view.s, view.a0 and view.t. run() keeps reposting itself on the
 * animation timeline until the scroller finishes or no axis can make progress. It then calls
 * onAbsorb on H, I, J or K with the leftover velocity and clears the prefetch registry.
 * runInProgress and rerunRequested hold back any scheduleRun made during run() until run() ends.
 */
package app.core;

import android.view.View;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.WeakHashMap;

public final class RecyclerFlingRunnable implements Runnable {
    /**
     * Scroller position seen by the previous frame. Deltas are taken against it, so startScroll
     * resets both to 0 because the scroller starts at the origin.
     */
    public int lastX;
    public int lastY;
    public final RecyclerView recyclerView;
    public Interpolator interpolator;
    public boolean runInProgress;
    public boolean rerunRequested;
    public OverScroller overScroller;

    public RecyclerFlingRunnable(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // The interpolator field starts as RecyclerView.B0. startScroll compares against it by
        // reference to decide whether the scroller must be rebuilt.
        FlingInterpolator defaultInterpolator = (FlingInterpolator) (interpolator = RecyclerView.B0);
        runInProgress = false;
        rerunRequested = false;
        overScroller = new OverScroller(recyclerView.getContext(), defaultInterpolator);
    }

    /**
     * During run() this only sets rerunRequested, and run() reposts at its end. Otherwise,
     * removeCallbacks keeps at most one pending post of this runnable.
     */
    public final void scheduleRun() {
        if (runInProgress) {
            rerunRequested = true;
            return;
        }
        View view = this.recyclerView;
        view.removeCallbacks(this);
        WeakHashMap animatorMap = ViewSupport.animatorMap;
        view.postOnAnimation(this);
    }

    public final void startScroll(int dx, int dy, int duration, Interpolator interpolator) {
        RecyclerView view = this.recyclerView;
        // Integer.MIN_VALUE asks for a derived duration: the larger axis distance divided by the
        // view's matching size, plus 1, times 300 ms, capped at 2000. Example: dy=600, dx=0 and
        // height=1200 give (0.5+1)*300 = 450. When the two axes tie, the vertical one is used.
        if (duration == Integer.MIN_VALUE) {
            int absDx = Math.abs(dx);
            int absDy = Math.abs(dy);
            int horizontal;
            if (absDx > absDy) {
                horizontal = 1;
            } else {
                horizontal = 0;
            }
            duration = Math.min((int) (((float) (horizontal == 0 ? absDy : absDx) / (horizontal != 0 ? view.getWidth() : view.getHeight()) + 1.0F)
                    * 300.0F), 2000);
        }
        if (interpolator == null) {
            interpolator = RecyclerView.B0;
        }
        // The scroller is rebuilt because an OverScroller takes its interpolator only at
        // construction.
        if (this.interpolator != interpolator) {
            this.interpolator = interpolator;
            overScroller = new OverScroller(view.getContext(), interpolator);
        }
        lastY = 0;
        lastX = 0;
        view.setScrollState(2);
        overScroller.startScroll(0, 0, dx, dy, duration);
        scheduleRun();
    }

    @Override
    public final void run() {
        RecyclerView view = this.recyclerView;
        int[] pair = view.s0;
        // With view.m null, the scroll is aborted and nothing is reposted; runInProgress and the
        // scroll state are left unchanged.
        if (view.m == null) {
            view.removeCallbacks(this);
            this.overScroller.abortAnimation();
            return;
        }
        rerunRequested = false;
        this.runInProgress = true;
        view.m();
        OverScroller scroller = this.overScroller;
        if (scroller.computeScrollOffset()) {
            int currX = scroller.getCurrX();
            int currY = scroller.getCurrY();
            int dx = currX - this.lastX;
            int dy = currY - this.lastY;
            this.lastX = currX;
            this.lastY = currY;
            int[] preConsumed = view.s0;
            preConsumed[0] = 0;
            preConsumed[1] = 0;
            // pair and preConsumed are both read from view.s0, so after view.s returns true, pair
            // holds what that call wrote into the array, and it is subtracted from the deltas.
            if (view.s(dx, dy, 1, preConsumed, null)) {
                dx -= pair[0];
                dy -= pair[1];
            }
            if (view.getOverScrollMode() != 2) {
                view.l(dx, dy);
            }
            int scrolledX;
            int scrolledY;
            if (view.l != null) {
                pair[0] = 0;
                pair[1] = 0;
                view.a0(dx, dy, pair);
                scrolledX = pair[0];
                scrolledY = pair[1];
                dx -= scrolledX;
                dy -= scrolledY;
                SmoothScrollTask smoothScroller = view.m.e;
                // A running smooth scroller is told what was scrolled. With no items it is
                // stopped, and a target past the end is clamped first; for example, itemCount 10
                // and target 12 becomes 9.
                if (smoothScroller != null && !smoothScroller.pendingInitialRun && smoothScroller.running) {
                    int itemCount = view.g0.b();
                    if (itemCount == 0) {
                        smoothScroller.stop();
                    } else if (smoothScroller.targetPosition >= itemCount) {
                        smoothScroller.targetPosition = itemCount - 1;
                        smoothScroller.onAnimation(scrolledX, scrolledY);
                    } else {
                        smoothScroller.onAnimation(scrolledX, scrolledY);
                    }
                }
            } else {
                scrolledX = 0;
                scrolledY = 0;
            }
            if (!view.o.isEmpty()) {
                view.invalidate();
            }
            int[] nestedConsumed = view.s0;
            nestedConsumed[0] = 0;
            nestedConsumed[1] = 0;
            view.t(scrolledX, scrolledY, dx, dy, null, 1, nestedConsumed);
            // After view.t, pair again holds what was written into the s0 array, and the
            // unconsumed deltas are what remains after subtracting it.
            int unconsumedX = dx - pair[0];
            int unconsumedY = dy - pair[1];
            if (scrolledX != 0 || scrolledY != 0) {
                view.u(scrolledX, scrolledY);
            }
            if (!RecyclerView.d(view)) {
                view.invalidate();
            }
            int reachedFinalX = scroller.getCurrX() == scroller.getFinalX() ? 1 : 0;
            int reachedFinalY = scroller.getCurrY() == scroller.getFinalY() ? 1 : 0;
            // done is 0, so the run continues, only while the scroller is unfinished and at least
            // one axis has neither reached its final position nor been left with an unconsumed
            // remainder. An active scroller with pendingInitialRun also keeps it going.
            int done = !scroller.isFinished() && (reachedFinalX == 0 && unconsumedX == 0 || reachedFinalY == 0 && unconsumedY == 0) ? 0 : 1;
            SmoothScrollTask activeScroller = view.m.e;
            if (activeScroller != null && activeScroller.pendingInitialRun || done == 0) {
                scheduleRun();
                RecyclerPrefetcher prefetcher = view.e0;
                if (prefetcher != null) {
                    prefetcher.addPosition(view, scrolledX, scrolledY);
                }
            } else {
                if (view.getOverScrollMode() != 2) {
                    // The current speed is stored in velocityY first, then each axis takes that
                    // speed with the sign of its unconsumed delta, or 0. Example: unconsumedX -5,
                    // unconsumedY 0 and speed 1200 give velocityX -1200 and velocityY 0, so w()
                    // runs and H absorbs 1200 if it is finished.
                    int velocityY = (int) scroller.getCurrVelocity();
                    int velocityX;
                    if (unconsumedX < 0) {
                        velocityX = -velocityY;
                    } else if (unconsumedX > 0) {
                        velocityX = velocityY;
                    } else {
                        velocityX = 0;
                    }
                    if (unconsumedY < 0) {
                        velocityY = -velocityY;
                    } else if (unconsumedY <= 0) {
                        velocityY = 0;
                    }
                    if (velocityX < 0) {
                        view.w();
                        if (view.H.isFinished()) {
                            view.H.onAbsorb(-velocityX);
                        }
                    } else if (velocityX > 0) {
                        view.x();
                        if (view.J.isFinished()) {
                            view.J.onAbsorb(velocityX);
                        }
                    }
                    if (velocityY < 0) {
                        view.y();
                        if (view.I.isFinished()) {
                            view.I.onAbsorb(-velocityY);
                        }
                    } else if (velocityY > 0) {
                        view.v();
                        if (view.K.isFinished()) {
                            view.K.onAbsorb(velocityY);
                        }
                    }
                    if (velocityX != 0 || velocityY != 0) {
                        WeakHashMap animatorMap = ViewSupport.animatorMap;
                        view.postInvalidateOnAnimation();
                    }
                }
                // The scroll is over, so every prefetch slot is set to -1 and the count to 0.
                PrefetchRegistry registry = view.f0;
                int[] prefetchArray = (int[]) registry.prefetchArray;
                if (prefetchArray != null) {
                    Arrays.fill(prefetchArray, -1);
                }
                registry.prefetchCount = 0;
            }
        }
        SmoothScrollTask pendingScroller = view.m.e;
        if (pendingScroller != null && pendingScroller.pendingInitialRun) {
            pendingScroller.onAnimation(0, 0);
        }
        this.runInProgress = false;
        // A scheduleRun made during this frame is honoured here; only when none was requested does
        // the scroll state go back to 0.
        if (rerunRequested) {
            view.removeCallbacks(this);
            WeakHashMap animatorMap = ViewSupport.animatorMap;
            view.postOnAnimation(this);
            return;
        }
        view.setScrollState(0);
        view.g0(1);
    }
}
