/*
 * Packs many unrelated roles into one class: the untyped payload holds whatever object the chosen
 * constructor stored, and each method casts it to the type it needs, so a method only works on an
 * instance built for that role. One group compiles parsed regular expressions into an instruction
 * program in a ProgramBuffer, linking fragments by patching their open exits. Other methods
 * forward window insets, copy streams to files through a pooled buffer, rewind a buffered stream,
 * write to a parcel, serialize JSON, relay results to observers and schedule prefetches. The kind
 * field records which constructor ran, and get branches on it.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.content.res.Resources;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.core.impl.Config$OptionPriority;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.re2j.Regexp;

import io.reactivex.exceptions.CompositeException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;

public final class ViewBinder implements StreamRewinder, InsetsCallback, FileEncoder, ResponseCallback, ValueProvider, LayoutValueTransform, ConfigBuilder, Mapper2, LoaderFactory, ResultObserver, InsetsListener {
    /**
     * Inclusive range pairs 0 to 9 and 11 to 1114111, the highest Unicode code point, so every
     * code point but 10 is covered. compileCharClass turns exactly this set into opcode 11.
     */
    public static final int[] classRanges = new int[]{0, 9, 11, 1114111};
    /**
     * One inclusive pair covering every code point from 0 to 1114111, which compileCharClass turns
     * into opcode 10.
     */
    public static final int[] fullRangeBounds = new int[]{0, 1114111};
    /**
     * Fallback schema factory for kind 2 when the reflective lookup fails.
     */
    public static final FactoryVariant intFactory = new FactoryVariant(1);
    /**
     * Second entry of the lite composite built for kind 3.
     */
    public static final LiteFactoryVariant longFactory = new LiteFactoryVariant(2);

    /**
     * Set once by each constructor. get reads it to pick the kind 5 path or the other path.
     */
    public final int kind;
    /**
     * Its runtime type depends on the constructor used. A method called on an instance built for
     * another role fails at its cast.
     */
    public Object payload;

    /**
     * The caller supplies both payload and kind, so it must pair them with the methods it will
     * call.
     */
    public ViewBinder(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Kind 4 stores the quirk's field a, or null when the quirk set has no AeFpsRangeLegacyQuirk.
     */
    public ViewBinder(QuirkSet quirks) {
        this.kind = 4;
        AeFpsRangeLegacyQuirk quirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
        Object range;
        if (quirk == null) {
            range = null;
        } else {
            range = quirk.a;
        }

        this.payload = range;
    }

    /**
     * Sets only the kind, so payload stays null.
     */
    public ViewBinder(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Builds the payload that the given kind needs. Every kind without its own case falls into
     * default, which starts a regex program.
     */
    public ViewBinder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                SchemaRegistry registry = SchemaRegistry.INSTANCE;

                SchemaFactory factory;
                try {
                    // Any failure here, including a missing class or a result that is not a
                    // SchemaFactory, is caught and falls back to intFactory.
                    Object instance = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke((Object) null);
                    factory = (SchemaFactory) instance;
                } catch (Exception e) {
                    factory = intFactory;
                }

                // The composite holds the default factory first and the resolved one second.
                SchemaFactory[] factories = new SchemaFactory[]{FactoryVariant.DEFAULT, factory};
                CompositeFactory composite = new CompositeFactory();
                composite.factories = factories;
                Charset charset = ProtoCharsets.UTF8;
                this.payload = composite;
                return;
            case 3:
                LiteSchemaRegistry liteRegistry = LiteSchemaRegistry.INSTANCE;

                LiteSchemaFactory[] liteFactories = new LiteSchemaFactory[]{MultiPurposeHelper.KIND_6, longFactory};
                LiteCompositeFactory liteComposite = new LiteCompositeFactory(liteFactories, 6);
                Charset liteCharset = LiteCharsets.UTF8;
                this.payload = liteComposite;
                return;
            case 7:
            case 8:
            case 10:
            case 11:
            case 12:
            case 13:
            case 15:
            case 16:
            case 19:
            case 20:
            case 21:
            case 22:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            default:
                // The program starts with room for 10 instructions and a capture count of 2, then
                // emits opcode 5 at index 0. No later fragment can therefore start at 0, which
                // lets start 0 mark a fragment that never matches in concatenate and alternation.
                ProgramBuffer program = new ProgramBuffer(6);
                program.instructions = new Instruction[10];
                program.size = 0;
                program.captureCount = 2;
                this.payload = program;
                this.newInstruction(5);
                return;
            // Kinds 9, 14, 17 and 23 get mutable options, an empty deque, null and an empty map in
            // that order.
            case 9:
                this.payload = MutableOptions.create();
                return;
            case 14:
                this.payload = new ArrayDeque();
                return;
            case 17:
                this.payload = null;
                return;
            case 23:
                this.payload = new HashMap();
                return;
        }
    }

    /**
     * Kind 19 wraps the stream and marks its start with a read limit of 5242880 bytes (5 MiB), so
     * obtain can reset back to it.
     */
    public ViewBinder(InputStream stream, BufferPool pool) {
        this.kind = 19;
        RecyclableBufferedInputStream buffered = new RecyclableBufferedInputStream(stream, pool);
        this.payload = buffered;
        buffered.mark(5242880);
    }

    /**
     * Kind 18 copies the registry's providers into a read-only map, so later changes to the
     * registry are not seen here.
     */
    public ViewBinder(ProviderRegistry registry) {
        this.kind = 18;
        this.payload = Collections.unmodifiableMap(new HashMap(registry.providers));
    }

    /**
     * Kind 28 keeps only the observer, which onSubscribe, onSuccess and onError forward to. The
     * source is not stored.
     */
    public ViewBinder(SingleSource source, ResultObserver observer) {
        this.kind = 28;
        this.payload = observer;
    }

    /**
     * Reads the ListLayoutInfo from the payload's f state, then builds a PrefetchHandle for index
     * with the layout's child constraints and gives it to prefetchHost's scheduler. Returns
     * PrefetchHandles.EMPTY when prefetchHost is null.
     */
    public static PrefetchTask schedulePrefetch(ViewBinder binder, int index) {
        androidx.compose.foundation.lazy.c listState = (androidx.compose.foundation.lazy.c) binder.payload;
        StateSnapshot snapshot = SnapshotScope.current();
        Invokable readObserver;
        if (snapshot != null) {
            readObserver = snapshot.readObserver();
        } else {
            readObserver = null;
        }

        // makeCurrent and the restore in the finally block bracket the read, so the previous
        // snapshot comes back even if getValue throws.
        StateSnapshot previous = SnapshotScope.makeCurrent(snapshot);

        ListLayoutInfo layoutInfo;
        try {
            layoutInfo = (ListLayoutInfo) ((ObservableState) listState.f).getValue();
        } finally {
            SnapshotScope.restore(snapshot, previous, readObserver);
        }

        PrefetchState prefetchState = listState.p;
        long constraints = layoutInfo.childConstraints;
        boolean urgent = listState.d;
        PrefetchMeasure measure = new PrefetchMeasure(index, layoutInfo);
        com.google.zxing.qrcode.encoder.c prefetchHost = prefetchState.prefetchHost;
        if (prefetchHost != null) {
            PrefetchOwner owner = prefetchState.layoutOwner;
            PrefetchScheduler scheduler = (PrefetchScheduler) prefetchHost.e;
            boolean framed = scheduler instanceof FramePrefetcher;
            PrefetchHandle handle = new PrefetchHandle(prefetchHost, index, owner, measure);
            handle.constraints = new ConstraintsBox(constraints);
            // A FramePrefetcher queues a request tagged 1 when the payload's d flag is set and 0
            // otherwise. It is posted to its host only when its scheduled flag was false, and that
            // flag is then set, so repeated calls don't post it again.
            if (framed) {
                if (urgent) {
                    FramePrefetcher prefetcher = (FramePrefetcher) scheduler;
                    prefetcher.queue.add(new PrefetchRequest(1, handle));
                    if (!prefetcher.scheduled) {
                        prefetcher.scheduled = true;
                        prefetcher.host.post(prefetcher);
                    }
                } else {
                    FramePrefetcher prefetcher = (FramePrefetcher) scheduler;
                    prefetcher.queue.add(new PrefetchRequest(0, handle));
                    if (!prefetcher.scheduled) {
                        prefetcher.scheduled = true;
                        prefetcher.host.post(prefetcher);
                    }
                }
            } else {
                // Any other scheduler receives the handle directly.
                scheduler.schedule(handle);
            }

            CursorUtil.traceCounter("compose:lazy:schedule_prefetch:index", index);
            return handle;
        } else {
            return PrefetchHandles.EMPTY;
        }
    }

    /**
     * Emits an opcode 8 instruction that holds runes as inclusive range pairs, then narrows it to
     * a special opcode for common shapes. Case folding (flag bit 1) is kept only for a single rune
     * whose simple fold differs from itself.
     */
    public Fragment compileCharClass(int[] runes, int flags) {
        Fragment fragment = this.newInstruction(8);
        ProgramBuffer program = (ProgramBuffer) this.payload;
        int index = fragment.start;
        Instruction instruction = ((Instruction[]) program.instructions)[index];
        instruction.runes = runes;
        int foldCase = flags & 1;
        if (runes.length != 1 || UnicodeTables.simpleFold(runes[0]) == runes[0]) {
            foldCase = 0;
        }

        instruction.arg = foldCase;
        // Exits are encoded as index << 1 plus a low bit; emitBranch shows that bit 0 leaves the
        // out slot open and bit 1 the arg slot.
        fragment.out = index << 1;
        // Narrow the instruction to a specialised opcode where the rune set allows it.
        if ((foldCase & 1) == 0 && runes.length == 1 || runes.length == 2 && runes[0] == runes[1]) {
            // For example, runes {97} with flags 0 becomes opcode 9. The same rune with folding on
            // keeps opcode 8 when its fold differs, because foldCase stays 1.
            instruction.op = 9;
            return fragment;
        }

        // Only the single full-range pair becomes opcode 10.
        if (runes.length == 2 && runes[0] == 0 && runes[1] == 1114111) {
            instruction.op = 10;
            return fragment;
        }

        // Only the exact classRanges layout becomes opcode 11. Any other set stays opcode 8.
        if (runes.length == 4 && runes[0] == 0 && runes[1] == 9 && runes[2] == 11 && runes[3] == 1114111) {
            instruction.op = 11;
        }

        return fragment;
    }

    /**
     * Patches first's open exits to second's entry and returns a fragment from first's start to
     * second's exits. For example, (start 3, out 6) and (start 5, out 10) patch 6 to 5 and give
     * (3, 10). If either start is 0, the result is the no-match fragment (0, 0).
     */
    public Fragment concatenate(Fragment first, Fragment second) {
        if (first.start != 0 && second.start != 0) {
            ProgramBuffer program = (ProgramBuffer) this.payload;
            program.patch(first.out, second.start);
            return new Fragment(first.start, second.out, 1);
        } else {
            return new Fragment(0, 0, 1);
        }
    }

    /**
     * Emits an opcode 1 branch, places body's entry in one slot and exposes the other slot as the
     * exit, then patches body's exits back to the branch so the body loops. Greedy mode fills out
     * and exposes arg with low bit 1, and non-greedy mode fills arg and exposes out.
     */
    public Fragment emitBranch(Fragment body, boolean nonGreedy) {
        Fragment branch = this.newInstruction(1);
        ProgramBuffer program = (ProgramBuffer) this.payload;
        int index = branch.start;
        Instruction instruction = ((Instruction[]) program.instructions)[index];
        if (nonGreedy) {
            instruction.arg = body.start;
            branch.out = index << 1;
        } else {
            instruction.out = body.start;
            branch.out = index << 1 | 1;
        }

        program.patch(body.out, index);
        return branch;
    }

    /**
     * Emits opcode 3 for the given slot and raises captureCount to at least slot + 1. For example,
     * capture 2 emits slots 4 and 5, which lifts the count to 6.
     */
    public Fragment emitCharIndex(int captureIndex) {
        Fragment fragment = this.newInstruction(3);
        int index = fragment.start;
        fragment.out = index << 1;
        ProgramBuffer program = (ProgramBuffer) this.payload;
        ((Instruction[]) program.instructions)[index].arg = captureIndex;
        int captureCount = program.captureCount;
        int needed = captureIndex + 1;
        if (captureCount < needed) {
            program.captureCount = needed;
        }

        return fragment;
    }

    /**
     * Emits opcode 7 with its out slot open. Empty-match nodes and empty literal, concatenation or
     * alternation lists compile to this.
     */
    public Fragment emitEmpty() {
        Fragment fragment = this.newInstruction(7);
        fragment.out = fragment.start << 1;
        return fragment;
    }

    /**
     * Emits opcode 4 with a single bit in arg. compileNode passes 1, 2, 4, 8, 16 or 32 for
     * ordinals 6 to 11.
     */
    public Fragment emitOp(int emptyOp) {
        Fragment fragment = this.newInstruction(4);
        ProgramBuffer program = (ProgramBuffer) this.payload;
        int index = fragment.start;
        ((Instruction[]) program.instructions)[index].arg = emptyOp;
        fragment.out = index << 1;
        return fragment;
    }

    @Override
    public ProvidedConfig getProvider() {
        throw null;
    }

    /**
     * Appends an instruction with op, doubling the array when it is full, and returns a fragment
     * that starts at its index with no exits yet (out 0).
     */
    public Fragment newInstruction(int op) {
        ProgramBuffer program = (ProgramBuffer) this.payload;
        int size = program.size;
        Instruction[] instructions = (Instruction[]) program.instructions;
        if (size >= instructions.length) {
            program.instructions = (Instruction[]) Arrays.copyOf(instructions, instructions.length * 2);
        }

        // Re-read after a possible grow, because Arrays.copyOf replaced the array and a write into
        // the old one would be lost.
        instructions = (Instruction[]) program.instructions;
        int index = program.size;
        Instruction instruction = new Instruction();
        instruction.op = op;
        instructions[index] = instruction;
        program.size = index + 1;
        return new Fragment(index, 0, 1);
    }

    @Override
    public InsetsSnapshot onApplyWindowInsets(View view, InsetsSnapshot insets, InitialPadding padding) {
        BottomAppBar bar = (BottomAppBar) this.payload;
        if (bar.j0) {
            bar.q0 = insets.bottomInset();
        }

        boolean leftChanged = false;
        if (bar.k0) {
            leftChanged = bar.s0 != insets.leftInset();
            bar.s0 = insets.leftInset();
        }

        boolean rightChanged = false;
        if (bar.l0) {
            rightChanged = bar.r0 != insets.rightInset();
            bar.r0 = insets.rightInset();
        }

        if (leftChanged || rightChanged) {
            Animator animator = bar.a0;
            if (animator != null) {
                animator.cancel();
            }

            animator = bar.W;
            if (animator != null) {
                animator.cancel();
            }

            bar.I();
            bar.H();
        }

        return insets;
    }

    @Override
    public InsetsSnapshot onWindowInsets(View view, InsetsSnapshot insets) {
        InsetsImpl impl = insets.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.payload;
        // Acts only on insets that differ from the stored n. It stores them, sets o to whether the
        // top inset is positive, and lets the layout skip drawing only when there is no top inset
        // and no background before requesting layout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets;
            boolean hasTopInset = insets.topInset() > 0;
            layout.o = hasTopInset;
            layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
            if (!impl.isConsumed()) {
                int childCount = layout.getChildCount();
                for (int index = 0; index < childCount; ++index) {
                    View child = layout.getChildAt(index);
                    WeakHashMap registry = ViewRegistry.registry;
                    if (child.getFitsSystemWindows()
                            && ((androidx.coordinatorlayout.widget.c) child.getLayoutParams()).a != null && impl.isConsumed()) {
                        break;
                    }
                }
            }

            layout.requestLayout();
        }

        return insets;
    }

    @Override
    public void release() {
        ((RecyclableBufferedInputStream) this.payload).h();
    }

    /**
     * Calls recyclerView.o on the child and clears its animation before removing it. A null child
     * skips both steps, but removeViewAt still runs.
     */
    public void removeChildAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.payload;
        View child = recyclerView.getChildAt(index);
        if (child != null) {
            recyclerView.o(child);
            child.clearAnimation();
        }

        recyclerView.removeViewAt(index);
    }

    /**
     * Uses the kind 9 options payload and stores value under the key's option with REQUIRED
     * priority.
     */
    public void setCaptureOption(CaptureRequest.Key key, Object value) {
        ConfigOption option = CaptureRequestOptions.createOption(key);
        ((MutableOptions) this.payload).insertOption(option, Config$OptionPriority.REQUIRED, value);
    }

    public void writeByte2(byte value) {
        ((Parcel) this.payload).writeByte(value);
    }

    public void writeFloat2(float value) {
        ((Parcel) this.payload).writeFloat(value);
    }

    /**
     * Writes a type code byte to the parcel: 1 for type 4294967296 (1 << 32), 2 for 8589934592 (2
     * << 32) and 0 otherwise. The float value follows whenever the type is not 0. For example, a
     * type of 1 << 32 writes byte 1 and then the float.
     */
    public void writePackedLong(long packed) {
        long type = TextUnits.type(packed);
        byte typeCode = 0;
        if (!TextUnitTypes.sameValue(type, 0L)) {
            if (TextUnitTypes.sameValue(type, 4294967296L)) {
                typeCode = 1;
            } else if (TextUnitTypes.sameValue(type, 8589934592L)) {
                typeCode = 2;
            }
        }

        this.writeByte2(typeCode);
        if (!TextUnitTypes.sameValue(TextUnits.type(packed), 0L)) {
            this.writeFloat2(TextUnits.value(packed));
        }
    }

    @Override
    public boolean writeStreamToFile(Object data, File file, EncodeOptions options) {
        InputStream input = (InputStream) data;
        BufferPool pool = (BufferPool) this.payload;
        byte[] buffer = (byte[]) pool.acquire(65536, byte[].class);
        OutputStream output = null;
        boolean written = false;

        try {
            output = new FileOutputStream(file);

            while (true) {
                int read = input.read(buffer);
                if (read == -1) {
                    break;
                }

                output.write(buffer, 0, read);
            }

            // Closing inside try means a failure on close counts as a failed write. The finally
            // block closes again for the error path and returns the buffer to the pool on every
            // path.
            output.close();
            written = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", 3);
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException ignored) {
                }
            }

            pool.recycle(buffer);
        }

        return written;
    }

    /**
     * Serializes with the indent, leniency, HTML-safety and null settings from the payload. An
     * IOException is swallowed, and whatever text already reached the writer is returned.
     */
    public String toJson(Object value) {
        StringWriter writer = new StringWriter();
        try {
            JsonSettings settings = (JsonSettings) this.payload;
            JsonStreamWriter jsonWriter = new JsonStreamWriter(writer, settings.indent, settings.lenient, settings.htmlSafe, settings.serializeNulls);
            jsonWriter.writeValue(value);
            jsonWriter.finishDocument();
            jsonWriter.out.flush();
        } catch (IOException ignored) {
        }

        return writer.toString();
    }

    @Override
    public void fail(ApiCall call, Throwable error) {
        ((CompletableResult) this.payload).completeExceptionally(error);
    }

    @Override
    public void onError(Throwable error) {
        Throwable reported = error;
        try {
            error.getMessage();
        } catch (Throwable inner) {
            FatalErrors.throwIfFatal(inner);
            reported = new CompositeException(error, inner);
        }

        ((ResultObserver) this.payload).onError(reported);
    }

    @Override
    public void onResult(ApiCall call, ApiResponse response) {
        ((CompletableResult) this.payload).complete(response);
    }

    @Override
    public void onSubscribe(DisposableHandle handle) {
        ((ResultObserver) this.payload).onSubscribe(handle);
    }

    @Override
    public void onSuccess(Object value) {
        ((ResultObserver) this.payload).onSuccess(value);
    }

    /**
     * Recursively compiles a parsed Regexp into a fragment, switching on its op ordinal. Ordinal 0
     * gives the no-match fragment and 1 an empty match. Ordinals without a case, such as 16, throw
     * IllegalStateException.
     */
    public Fragment compileNode(Regexp regexp) {
        ProgramBuffer program = (ProgramBuffer) this.payload;
        int ordinal = regexp.op.ordinal();
        Fragment result = null;
        int index = 0;
        switch (ordinal) {
            case 0:
                return new Fragment(0, 0, 1);
            case 1:
                return this.emitEmpty();
            case 2: {
                int[] runes = regexp.runes;
                if (runes.length == 0) {
                    return this.emitEmpty();
                }

                // A literal becomes one single-rune class per rune, chained left to right. For
                // example, runes {97, 98} compile to class 97 concatenated with class 98.
                for (int length = runes.length; index < length; ++index) {
                    Fragment fragment = this.compileCharClass(new int[]{runes[index]}, regexp.flags);
                    if (result == null) {
                        result = fragment;
                    } else {
                        result = this.concatenate(result, fragment);
                    }
                }

                return result;
            }
            case 3:
                return this.compileCharClass(regexp.runes, regexp.flags);
            case 4:
                // Ordinals 4 and 5 reuse the shared range tables, which compileCharClass narrows
                // to opcodes 11 and 10.
                return this.compileCharClass(ViewBinder.classRanges, 0);
            case 5:
                return this.compileCharClass(ViewBinder.fullRangeBounds, 0);
            case 6:
                return this.emitOp(1);
            case 7:
                return this.emitOp(2);
            case 8:
                return this.emitOp(4);
            case 9:
                return this.emitOp(8);
            case 10:
                return this.emitOp(16);
            case 11:
                return this.emitOp(32);
            case 12: {
                // Capture cap uses slot 2*cap before the body and 2*cap+1 after it. For example,
                // cap 1 uses slots 2 and 3.
                Fragment open = this.emitCharIndex(regexp.cap << 1);
                Fragment body = this.compileNode(regexp.subs[0]);
                Fragment close = this.emitCharIndex(regexp.cap << 1 | 1);
                return this.concatenate(this.concatenate(open, body), close);
            }
            case 13:
                // Ordinal 13 enters at the branch, whose exposed slot is the exit, and the body
                // loops back to it. Flag 0x20 selects non-greedy slot order.
                return this.emitBranch(this.compileNode(regexp.subs[0]), (regexp.flags & 0x20) != 0);
            case 14: {
                Fragment body = this.compileNode(regexp.subs[0]);
                boolean nonGreedy = (regexp.flags & 0x20) != 0;
                // Ordinal 14 enters at the body, so the body comes before the branch. The exit is
                // the branch's exposed slot.
                return new Fragment(body.start, this.emitBranch(body, nonGreedy).out, 1);
            }
            case 15: {
                Fragment body = this.compileNode(regexp.subs[0]);
                boolean nonGreedy = (regexp.flags & 0x20) != 0;
                // Ordinal 15 builds a branch with one slot entering the body and the other left
                // open. program.append combines that open slot with body's exits to form the
                // fragment's exit.
                Fragment branch = this.newInstruction(1);
                int branchIndex = branch.start;
                Instruction instruction = ((Instruction[]) program.instructions)[branchIndex];
                if (nonGreedy) {
                    instruction.arg = body.start;
                    branch.out = branchIndex << 1;
                } else {
                    instruction.out = body.start;
                    branch.out = branchIndex << 1 | 1;
                }

                branch.out = program.append(branch.out, body.out);
                return branch;
            }
            case 17: {
                Regexp[] subs = regexp.subs;
                if (subs.length == 0) {
                    return this.emitEmpty();
                }

                // Ordinal 17 chains subexpressions left to right with concatenate, so any no-match
                // part makes the whole chain no-match.
                for (int length = subs.length; index < length; ++index) {
                    Fragment fragment = this.compileNode(subs[index]);
                    if (result != null) {
                        fragment = this.concatenate(result, fragment);
                    }

                    result = fragment;
                }

                return result;
            }
            case 18: {
                Regexp[] subs = regexp.subs;
                if (subs.length == 0) {
                    return this.emitEmpty();
                }

                // Ordinal 18 folds alternatives into nested opcode 1 branches, with out set to the
                // earlier result and arg to the new fragment. A no-match alternative is skipped,
                // and a no-match earlier result is replaced by the next fragment. For example,
                // a|b|c becomes branch(branch(a, b), c).
                for (int length = subs.length; index < length; ++index) {
                    Fragment fragment = this.compileNode(subs[index]);
                    if (result != null) {
                        int start = result.start;
                        if (start != 0) {
                            if (fragment.start == 0) {
                                continue;
                            }

                            Fragment branch = this.newInstruction(1);
                            Instruction instruction = ((Instruction[]) program.instructions)[branch.start];
                            instruction.out = start;
                            instruction.arg = fragment.start;
                            branch.out = program.append(result.out, fragment.out);
                            result = branch;
                            continue;
                        }
                    }

                    result = fragment;
                }

                return result;
            }
            default:
                throw new IllegalStateException("regexp: unhandled case in compile");
        }
    }

    @Override
    public Object obtain() throws IOException {
        RecyclableBufferedInputStream stream = (RecyclableBufferedInputStream) this.payload;
        stream.reset();
        return stream;
    }

    @Override
    public Object get() {
        if (this.kind != 5) {
            Dependency dependency = (Dependency) ((InstanceHolder) this.payload).instance;
            return new DependencyWrapper(dependency);
        } else {
            ProvidedValue value = (ProvidedValue) ((RetryTask) this.payload).value;
            Intrinsics.checkNotNull(value);
            return value;
        }
    }

    @Override
    public DataLoader buildLoader(WelcomePageBinding factory) {
        return new ResourceDataLoader((Resources) this.payload, factory.loaderFor(Uri.class, InputStream.class));
    }

    @Override
    public LayoutValue transform(LayoutValue value) {
        if (value instanceof FixedLayoutValue) {
            return value;
        }

        return new OffsetLayoutValue(-((SizeSource) this.payload).size(), value);
    }

    /**
     * Returns a constant true when the load state is 1. Otherwise it returns a state holding false
     * and registers an EmojiLoadCallback that holds that state and this binder.
     */
    public StateValue createSignal() {
        EmojiSupport emoji = EmojiSupport.get();
        if (emoji.loadState() == 1) {
            return new BooleanValue(true);
        } else {
            MutableStateValue state = androidx.compose.runtime.g.i(Boolean.FALSE);
            emoji.registerCallback(new EmojiLoadCallback(state, this));
            return state;
        }
    }
}
