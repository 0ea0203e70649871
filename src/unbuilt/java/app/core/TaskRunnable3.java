/*
 * Each instance holds an integer kind and a target object, and run() switches on kind, casts
 * target to the type that case expects and performs one short action on it. Several cases work on
 * state shared with other threads: they read and write the target's fields inside the target's own
 * lock, so a flag and its queue change together. A few cases schedule more work, such as a
 * follow-up task or an animator. Case 24 re-enqueues a new instance of kind 24, so that action
 * repeats after each delay. Any kind with no case of its own falls through to closing target as an
 * InputStream.
 */
package app.core;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.activity.ComponentDialog;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode$Out;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.firebase.firestore.util.AsyncQueue$TimerId;

import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.RejectedExecutionException;

import qr.barcode.scanner.widgets.CreditLayout;
import qr.barcode.scanner.widgets.ExpandableTextView;

/* Runs one of several deferred actions on the target, selected by kind. */
public final class TaskRunnable3 implements Runnable {
    /**
     * Picks the branch in run(): each of 0 to 28 has a case, and any other value reaches the
     * default branch.
     */
    public final int kind;
    /**
     * Cast to a different type in each case, so it must match what its kind expects or run()
     * throws ClassCastException.
     */
    public final Object target;

    public TaskRunnable3(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        // Read only by case 10, which passes it to FailureHandler as 0.
        int index = 0;
        switch (kind) {
            case 0:
                CapturePipeline pipeline = (CapturePipeline) ((ProcessorNode) ((CaptureRequestCallback) this.target).node).pipeline;
                if (pipeline != null) {
                    CaptureNode captureNode = pipeline.captureNode;
                    // Checks the calling thread before the capture node's flags are read or
                    // changed.
                    ThreadChecks.checkMainThread();
                    // Sets requested at most once, and only while the node is not released, so
                    // repeated runs change nothing.
                    if (!captureNode.released && !captureNode.requested) {
                        captureNode.requested = true;
                        return;
                    } else {
                        return;
                    }
                }
                return;
            case 1:
                androidx.camera.camera2.internal.m session = (androidx.camera.camera2.internal.m) this.target;
                synchronized (session.a) {
                    if (!session.b.isEmpty()) {
                        try {
                            session.h(session.b);
                        } finally {
                            session.b.clear();
                        }
                    }
                }
                return;
            case 2:
                // A LinkedHashSet iterates in insertion order, so listeners are notified in the
                // order they were added.
                Iterator listenerIterator = ((LinkedHashSet) this.target).iterator();
                while (listenerIterator.hasNext()) {
                    StateListener stateListener = (StateListener) listenerIterator.next();
                    stateListener.notifyChanged(stateListener);
                }
                return;
            case 3:
                CarouselLayoutManager carouselLayoutManager = (CarouselLayoutManager) this.target;
                carouselLayoutManager.W0();
                return;
            case 4:
                DeferredUpdater updater = (DeferredUpdater) this.target;
                updater.update(true);
                return;
            case 5:
                PendingAction pendingAction = (PendingAction) this.target;
                // The runnable is cleared only after it returns, so if it throws, the field still
                // holds it.
                Runnable pending = pendingAction.pendingRunnable;
                if (pending != null) {
                    pending.run();
                    pendingAction.pendingRunnable = null;
                    return;
                }
                return;
            case 6:
                ComponentDialog.a((ComponentDialog) this.target);
                return;
            case 7:
                // The offer icon's pop-and-shake; the animation lives in OfferIconAnimation.
                new qr.barcode.scanner.widgets.OfferIconAnimation((CreditLayout) this.target).run();
                return;
            case 8:
                ((ClosableHandle) this.target).close();
                return;
            case 9:
                ScheduledWorker worker = (ScheduledWorker) this.target;
                // The flag is set before process() so that process() sees the worker as triggered
                // on this pass.
                worker.triggered = true;
                worker.process();
                return;
            case 10:
                FetchScheduler fetchScheduler = (FetchScheduler) this.target;
                // The token fetch continues on the client's background executor, and a failure
                // from either the fetch or the continuation reaches FailureHandler on the
                // scheduler's executor.
                fetchScheduler.client.tokenSource.fetch().onSuccessTask(fetchScheduler.client.backgroundExecutor, new FetchContinuation(fetchScheduler.client)).addOnFailureListener(fetchScheduler.executor, new FailureHandler(fetchScheduler, index));
                return;
            case 11:
                ((CancellableFuture) this.target).cancel(true);
                return;
            case 12:
                DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                // Reads the popup state once, then uses it both for the icon and for the stored
                // field, so the two cannot disagree.
                boolean popupShowing = delegate.autoCompleteView.isPopupShowing();
                delegate.setIconChecked(popupShowing);
                delegate.popupShowing = popupShowing;
                return;
            case 13:
                DelayedWorker delayedWorker = (DelayedWorker) this.target;
                // As in case 9, the flag is set before process() runs.
                delayedWorker.ready = true;
                delayedWorker.process();
                return;
            case 14:
                AbstractMap outputs = (DualSurfaceProcessorNode$Out) ((ProcessorNode) this.target).outputs;
                if (outputs != null) {
                    // Releases every output edge; when outputs is null, nothing is released.
                    for (OutputEdge edge : (Collection<OutputEdge>) outputs.values()) {
                        edge.release();
                    }
                    return;
                }
                return;
            case 15:
                ScreenBinding binding = ((qr.barcode.scanner.fragment.ScanFragment) this.target).binding;
                // The binding must still be set; if it is null, an uninitialized-property error is
                // raised instead of enabling the container.
                if (binding != null) {
                    ((FrameLayout) binding.container).setEnabled(true);
                    return;
                } else {
                    NullChecks.throwUninitialized("binding");
                    throw null;
                }
            case 16:
                ((PendingTask) this.target).execute();
                return;
            case 17:
                new qr.barcode.scanner.widgets.ExpandableLayoutTask((ExpandableTextView) this.target).run();
                return;
            case 18:
                EmojiFontLoader loader = (EmojiFontLoader) this.target;
                // Returns early with no work when no callback is registered, checked under the
                // same lock the callback is later read with.
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FetchedFont font = loader.fetchFont();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        // Synchronizes with any thread currently holding the lock.
                        synchronized (loader.lock) {
                        }
                    }
                    // Any nonzero code, including 2 after the lock sync above, is thrown here and
                    // ends up in the catch below, which reports it through onFailed.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmojiMetadata metadata;
                    try {
                        // Opens the outer trace section, and the finally below closes it. The
                        // inner createFromFontInfo and MetadataRepo sections each close in their
                        // own finally, so the sections stay nested even when a step throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        TypefaceHelper typefaceHelper = loader.typefaceHelper;
                        Context context = loader.context;
                        typefaceHelper.getClass();
                        FetchedFont[] fonts = new FetchedFont[]{font};
                        Trace.beginSection(TraceLabels.shorten("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceFactory.IMPL.create(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = FileMapping.mmap(loader.context, font.uri);
                        // A missing mapped buffer or a failed typeface both end in the same
                        // failure path.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmojiMetadata(typeface, MetadataReader.read(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is read again under the lock because it may have changed while
                    // the font was built. If onLoaded throws, the catch below calls onFailed and
                    // cleanUp runs there instead.
                    synchronized (loader.lock) {
                        LoadCallback callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    loader.cleanUp();
                    return;
                } catch (Throwable error) {
                    synchronized (loader.lock) {
                        LoadCallback failedCallback = loader.callback;
                        if (failedCallback != null) {
                            failedCallback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 19:
                ToggleState toggleState = (ToggleState) this.target;
                boolean enabled = toggleState.enabled;
                // This reduces to enabled && !suppressed, so the flag can only turn off. For
                // example, enabled true with suppressed true gives false, enabled true with
                // suppressed false stays true, and enabled false stays false.
                toggleState.enabled = (!enabled || !toggleState.suppressed) && enabled;
                return;
            case 20:
                androidx.fragment.app.b_2 fragment = (androidx.fragment.app.b_2) this.target;
                fragment.Q.controller.restore(fragment.d_2);
                fragment.d_2 = null;
                return;
            case 21:
                Iterator callbackIterator = ((androidx.fragment.app.d) this.target).n.iterator();
                if (callbackIterator.hasNext()) {
                    throw IteratorFailures.create(callbackIterator);
                }
                return;
            case 22:
                SpotlightView spotlight = (SpotlightView) this.target;
                int[] anchorLocation = new int[2];
                View anchor = spotlight.anchorView;
                anchor.getLocationInWindow(anchorLocation);
                int[] ownLocation = new int[2];
                spotlight.getLocationInWindow(ownLocation);
                // Converts the anchor's centre into this view's coordinates. For example, an
                // anchor at window (100, 400) sized 80x40, with the spotlight at (0, 50), gives
                // centerX 100 + 40 = 140 and centerY 350 + 20 = 370.
                spotlight.centerX = (anchorLocation[0] - ownLocation[0]) + (anchor.getWidth() / 2.0f);
                spotlight.centerY = (anchorLocation[1] - ownLocation[1]) + (anchor.getHeight() / 2.0f);
                // The radius is half the anchor's larger side plus 6dp. In the example above, that
                // is 40px plus 6dp.
                float halfSize = Math.max(anchor.getWidth(), anchor.getHeight()) / 2.0f;
                spotlight.radius = Dimens.dpToPx(6.0f) + halfSize;
                View tooltip = spotlight.tooltipView;
                // Integer.MIN_VALUE is the AT_MOST mode bit, so the tooltip is measured no larger
                // than the spotlight view.
                tooltip.measure(View.MeasureSpec.makeMeasureSpec(spotlight.getWidth(), Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(spotlight.getHeight(), Integer.MIN_VALUE));
                tooltip.setX(spotlight.centerX - (tooltip.getMeasuredWidth() / 2.0f));
                // Centres the tooltip horizontally over the circle and puts its bottom edge 15dp
                // above the circle's top.
                tooltip.setY((spotlight.centerY - spotlight.radius) - tooltip.getMeasuredHeight() - Dimens.dpToPx(15.0f));
                // Animates from 0 up to the final radius over revealDuration. The relays with
                // codes 6 and 7 receive each frame and the end of the animation.
                ValueAnimator revealAnimator = ValueAnimator.ofFloat(0.0f, spotlight.radius);
                revealAnimator.setDuration(spotlight.revealDuration);
                revealAnimator.setInterpolator(new DecelerateInterpolator());
                revealAnimator.addUpdateListener(new AnimatorUpdateRelay(spotlight, 6));
                revealAnimator.addListener(new AnimatorEndRelay(spotlight, 7));
                revealAnimator.start();
                return;
            case 23:
                FrameDispatcher dispatcher = (FrameDispatcher) this.target;
                synchronized (dispatcher.lock) {
                    // Clearing the scheduled task first lets a new dispatch be scheduled. The
                    // pending frame is taken and cleared under the lock, so each queued frame is
                    // dispatched once.
                    dispatcher.scheduledTask = null;
                    QueuedFrame frame = dispatcher.pendingFrame;
                    if (frame != null) {
                        dispatcher.pendingFrame = null;
                        dispatcher.dispatch(frame);
                    }
                }
                return;
            case 24:
                BackfillScheduler backfillScheduler = (BackfillScheduler) this.target;
                IndexFiller backfiller = (IndexFiller) backfillScheduler.backfiller;
                // Runs one backfill pass in a transaction; the result is expected to be an Integer
                // count of documents written.
                Object written = backfiller.persistence.runTransaction("Backfill Indexes", new BackfillStep(backfiller, 13));
                Object[] logArgs = new Object[1];
                // Throws NullPointerException if the transaction returned null, before the count
                // is logged.
                written.getClass();
                logArgs[0] = (Integer) written;
                DebugLog.debug("IndexBackfiller", "Documents written: %s", logArgs);
                ((TaskQueue) backfillScheduler.queue).enqueueAfterDelay(AsyncQueue$TimerId.INDEX_BACKFILL, IndexFiller.BACKFILL_DELAY_MS, new TaskRunnable3(backfillScheduler, 24));
                return;
            case 25:
                ((EventCounter) this.target).count++;
                return;
            case 26:
                FallbackCallback fallbackCallback = (FallbackCallback) this.target;
                // The section is closed on both paths. On failure it is ended before rethrowing,
                // and if ending it also fails, that error is attached to the original as
                // suppressed.
                TraceSections.begin("Cronet JavaUrlRequest.AsyncUrlRequestCallback#executeOnFallbackExecutor  onFailed running callback");
                try {
                    fallbackCallback.run();
                } catch (Throwable failure) {
                    try {
                        Trace.endSection();
                    } catch (Throwable endFailure) {
                        failure.addSuppressed(endFailure);
                    }
                    throw failure;
                }
                Trace.endSection();
                return;
            case 27:
                PendingDelivery delivery = (PendingDelivery) this.target;
                try {
                    DeliveryDispatcher deliveryDispatcher = delivery.owner;
                    // Any RuntimeException from building or delivering the result is dropped, and
                    // run() returns normally.
                    deliveryDispatcher.listener.deliver(deliveryDispatcher.target, delivery.build());
                    return;
                } catch (RuntimeException ignored) {
                    return;
                }
            case 28:
                // Drains queued tasks; if one fails, draining is rescheduled and the failure rethrown.
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable task;
                synchronized (serialExecutor.tasks) {
                    // The running flag allows only one drainer at a time, so a run that starts
                    // while another is draining returns at once.
                    if (serialExecutor.running) {
                        return;
                    }
                    task = (Runnable) serialExecutor.tasks.pollFirst();
                    // Taking a task and setting running happen under one lock, so an empty queue
                    // leaves running false and a later submit can start a new drain.
                    serialExecutor.running = task != null;
                }
                while (task != null) {
                    try {
                        task.run();
                    } catch (Throwable runFailure) {
                        synchronized (serialExecutor.tasks) {
                            serialExecutor.running = false;
                            try {
                                // Resubmits the drain so tasks after the failed one still run. For
                                // example, with queue A, B, C and B throwing, A has run, B's error
                                // is rethrown, and the rescheduled drain picks up C.
                                serialExecutor.executor.execute(serialExecutor.drainTask);
                            } catch (RejectedExecutionException ignoredRejection) {
                            }
                        }
                        throw runFailure;
                    }
                    synchronized (serialExecutor.tasks) {
                        task = (Runnable) serialExecutor.tasks.pollFirst();
                        serialExecutor.running = task != null;
                    }
                }
                return;
            default:
                // Reached for any kind with no case of its own; target must then be an
                // InputStream.
                StreamUtils.closeQuietly((InputStream) this.target);
                return;
        }
    }
}
