/*
 * Packs eight unrelated callbacks into one Invokable: an animatable value update, an effect
 * registration, two scroll-by-animation steps, sending a chat message, replacing a layout holder's
 * value, a channel read into a buffer, and a zoom transform interpolation. Each branch casts the
 * four captured values and the argument to its own types, so a kind paired with the wrong captures
 * fails with ClassCastException. Any throwable, checked or not, leaves invoke unchanged through
 * sneakyThrow.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.github.panpf.zoomimage.util.Logger.Level;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Result;
import kotlin.jvm.internal.Ref;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.ExploreActivityKt;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Invokable whose body is chosen by {@link #kind}; the four captured values are read according to it.
 */
public final class SwitchLambda implements Invokable {

    /**
     * Values 0 to 6 select the matching case; any other value runs the transform interpolation.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public SwitchLambda(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override // app.core.Invokable
    public final Object invoke(Object obj) {
        try {
            int kind = this.kind;
            // Most branches return Unit; kinds 1 and 4 return dispose results instead.
            Unit unit = Unit.INSTANCE;
            Object fourth = this.fourth;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (kind) {
                case 0: {
                    androidx.compose.animation.core.a_2 animatable = (androidx.compose.animation.core.a_2) first;
                    ValueHolder holder = (ValueHolder) second;
                    Invokable invokable = (Invokable) third;
                    Ref.BooleanRef changedRef = (Ref.BooleanRef) fourth;
                    AnimationState animationState = (AnimationState) obj;
                    androidx.compose.animation.core.c.g(animationState, animatable.c);
                    ObservableState valueState = (ObservableState) animationState.valueState;
                    // The value returned by a_2.a for the state's current value is compared with
                    // that value; when they are equal only the optional callback runs and the
                    // animation continues.
                    Object clampedValue = androidx.compose.animation.core.a_2.a(animatable, valueState.getValue());
                    if (Intrinsics.areEqual(clampedValue, valueState.getValue())) {
                        if (invokable != null) {
                            invokable.invoke(animatable);
                        }
                    } else {
                        ((ObservableState) animatable.c.b).setValue(clampedValue);
                        ((ObservableState) holder.valueState).setValue(clampedValue);
                        // On a difference, the animatable's state and the holder have already
                        // taken the new value before the callback runs.
                        if (invokable != null) {
                            invokable.invoke(animatable);
                        }
                        // The run is then reset and the shared flag set to true.
                        animationState.reset();
                        changedRef.element = true;
                    }
                    return unit;
                }
                case 1: {
                    EffectHost host = (EffectHost) first;
                    Registry registry = (Registry) second;
                    Segment segment = (Segment) third;
                    SegmentTarget target = (SegmentTarget) fourth;
                    // Nothing is registered while the host is not ready, yet DisposeResult(1) is
                    // returned either way.
                    if (host.isReady()) {
                        Descriptor descriptor = host.descriptor;
                        EventHandler primaryHandler = host.primaryHandler;
                        EventHandler secondaryHandler = host.secondaryHandler;
                        // The callback captures this ref while it is still empty; it is filled
                        // only after register returns and the registration exists.
                        Ref.ObjectRef objectRef = new Ref.ObjectRef();
                        RegistrationCallback callback = new RegistrationCallback(descriptor, primaryHandler, objectRef);
                        Registrar registrar = registry.registrar;
                        registrar.register(segment, target, callback, secondaryHandler);
                        Registration registration = new Registration(registry, registrar);
                        // The same registration ends up in the registry, the callback's ref and
                        // the host.
                        registry.current.set(registration);
                        objectRef.element = registration;
                        host.registration = registration;
                    }
                    return new DisposeResult(1);
                }
                case 2: {
                    Ref.FloatRef previousValue = (Ref.FloatRef) first;
                    DeltaConsumer consumer = (DeltaConsumer) second;
                    Ref.FloatRef velocityRef = (Ref.FloatRef) third;
                    ScrollObserver ii1Var = (ScrollObserver) fourth;
                    AnimationState animationState = (AnimationState) obj;
                    // fD is the change since the previous frame; e.g. previous 10 and current 14.5
                    // give 4.5, which is handed to the consumer.
                    float fD = ((Number) ((ObservableState) animationState.valueState).getValue()).floatValue() - previousValue.element;
                    float fA = consumer.consume(fD);
                    // The previous value advances to the current one even when only part of the
                    // delta was consumed.
                    previousValue.element = ((Number) ((ObservableState) animationState.valueState).getValue()).floatValue();
                    velocityRef.element = ((Number) animationState.converter.fromVector.invoke(animationState.velocityVector)).floatValue();
                    // If more than 0.5 is left unconsumed the animation is reset: fD 4.5 with 3.8
                    // consumed leaves 0.7 and stops, with 4.2 consumed leaves 0.3 and continues.
                    if (Math.abs(fD - fA) > 0.5f) {
                        animationState.reset();
                    }
                    ii1Var.getClass();
                    return unit;
                }
                case 3: {
                    ChatViewModel viewModel = (ChatViewModel) first;
                    RecognizeObject recognizeObject = (RecognizeObject) second;
                    State messages = (MutableState) third;
                    State chatMode = (MutableState) fourth;
                    String content = (String) obj;
                    // The message list and chat mode are read from state at call time, so the
                    // latest values are sent with the content.
                    Intrinsics.checkNotNullParameter(content, "content");
                    ExploreActivityKt.handleSendMessage(viewModel, recognizeObject, (List) messages.getValue(), content,
                            (ExploreChatMode) chatMode.getValue());
                    return unit;
                }
                case 4: {
                    LayoutHolder lh3Var = (LayoutHolder) first;
                    LayoutDelegate dh3Var = (LayoutDelegate) second;
                    androidx.compose.ui.layout.m layoutModifier = (androidx.compose.ui.layout.m) third;
                    PlacementState placementState = (PlacementState) fourth;
                    // Each call replaces the holder's current value; the returned
                    // HolderDisposeResult is built from the same holder.
                    lh3Var.current = new com.google.zxing.qrcode.encoder.c(dh3Var, layoutModifier, placementState);
                    return new HolderDisposeResult(lh3Var, 7);
                }
                case 5: {
                    Ref.FloatRef consumedTotal = (Ref.FloatRef) first;
                    androidx.compose.foundation.gestures.j scrollingLogic = (androidx.compose.foundation.gestures.j) second;
                    ScrollReceiver receiver = (ScrollReceiver) third;
                    FloatPredicate shouldStop = (FloatPredicate) fourth;
                    AnimationState animationState2 = (AnimationState) obj;
                    // The delta is the animation value minus the total already consumed.
                    float fFloatValue = ((Number) ((ObservableState) animationState2.valueState).getValue()).floatValue() - consumedTotal.element;
                    if (!DeltaMath.isNearZero(fFloatValue)) {
                        // Stop once the scroll no longer consumes the whole delta
                        if (!DeltaMath.isNearZero(fFloatValue - scrollingLogic.c(receiver, fFloatValue))) {
                            animationState2.reset();
                            return unit;
                        }
                        // Only a fully consumed delta is added: total 20 and value 26 give 6, and
                        // if all 6 is consumed the total becomes 26.
                        consumedTotal.element += fFloatValue;
                    }
                    // shouldStop sees the running total after every step, including steps whose
                    // delta was near zero.
                    if ((Boolean) shouldStop.invoke(consumedTotal.element)) {
                        animationState2.reset();
                    }
                    return unit;
                }
                case 6: {
                    Ref.IntRef bytesRead = (Ref.IntRef) first;
                    ReadableByteChannel channel = (BodyReadChannel) second;
                    RequestInfo request = (RequestInfo) third;
                    ExecutionContext context = (ExecutionContext) fourth;
                    ByteBuffer buffer = (ByteBuffer) obj;
                    int read;
                    try {
                        // The count from the channel, which can be -1 at end of stream under
                        // ReadableByteChannel, is stored in bytesRead.
                        read = channel.read(buffer);
                    } catch (Throwable th) {
                        Throwable th2 = th;
                        // Prefer the job's cancellation cause over the read error
                        Object cancellation;
                        try {
                            // If the lookup itself throws, the failure is wrapped; a
                            // Result.Failure leaves th3 null, so the read error is kept.
                            cancellation = kotlinx.coroutines.a_2.j(context).getCancellationException();
                        } catch (Throwable failure) {
                            cancellation = kotlin.b_2.a(failure);
                        }
                        CancellationException th3 = (CancellationException) (cancellation instanceof Result.Failure
                                ? null : cancellation);
                        if (th3 != null) {
                            th2 = th3;
                        }
                        // A SocketTimeoutException that was not replaced by a cancellation is
                        // converted through io.ktor.client.plugins.i.a with the request; any other
                        // error is rethrown unchanged.
                        throw th2 instanceof SocketTimeoutException
                                ? io.ktor.client.plugins.i.a(request, (IOException) th2) : th2;
                    }
                    bytesRead.element = read;
                    return unit;
                }
                default: {
                    TransformValue start = (TransformValue) first;
                    TransformValue stop = (TransformValue) second;
                    com.github.panpf.zoomimage.zoom.internal.a_2 zoomable = (com.github.panpf.zoomimage.zoom.internal.a_2) third;
                    String str2 = (String) fourth;
                    float fraction = (Float) obj;
                    Intrinsics.checkNotNullParameter(start, "start");
                    float startRotation = start.rotation;
                    long startScale = start.scale;
                    long startRotationOrigin = start.rotationOrigin;
                    Intrinsics.checkNotNullParameter(stop, "stop");
                    float stopRotation = stop.rotation;
                    long stopScale = stop.scale;
                    long stopRotationOrigin = stop.rotationOrigin;
                    long startScaleOrigin = start.scaleOrigin;
                    long scaleOrigin = stop.scaleOrigin;
                    // Differing scale origins are allowed only when at least one of the two scales
                    // equals Scales.empty().
                    if (!OriginValues.sameOrigin(startScaleOrigin, scaleOrigin)) {
                        if (!ScaleValues.sameScale(startScale, Scales.empty()) && !ScaleValues.sameScale(stopScale, Scales.empty())) {
                            String message = "When both start and stop TransformCompat's scale are not empty, their scaleOrigin must be the same: start.scaleOrigin="
                                    + OriginValues.describe(startScaleOrigin) + ", stop.scaleOrigin=" + OriginValues.describe(scaleOrigin);
                            throw new IllegalArgumentException(message.toString());
                        }
                    }
                    // Differing rotation origins are allowed only when at least one of the two
                    // rotations is 0.
                    if (!OriginValues.sameOrigin(startRotationOrigin, stopRotationOrigin) && startRotation != 0.0f && stopRotation != 0.0f) {
                        String message = "When both start and stop TransformCompat's rotation are not zero, their rotationOrigin must be the same: start.rotationOrigin="
                                + OriginValues.describe(startRotationOrigin) + ", stop.rotationOrigin=" + OriginValues.describe(stopRotationOrigin);
                        throw new IllegalArgumentException(message.toString());
                    }
                    // The result keeps start's scale origin when the origins match or the stop
                    // scale is empty, and takes stop's otherwise.
                    if (!OriginValues.sameOrigin(startScaleOrigin, scaleOrigin)) {
                        if (ScaleValues.sameScale(stopScale, Scales.empty())) {
                            scaleOrigin = startScaleOrigin;
                        }
                    } else {
                        scaleOrigin = startScaleOrigin;
                    }
                    // The rotation origin is stop's only when the origins differ and the stop
                    // rotation is non-zero; otherwise it is start's.
                    long rotationOrigin = !OriginValues.sameOrigin(startRotationOrigin, stopRotationOrigin) && stopRotation != 0.0f
                            ? stopRotationOrigin : startRotationOrigin;
                    // Scale x and y, offset x and y and the rotation are each combined separately
                    // with MathUtils.lerp at fraction.
                    long jA = Scales.of(MathUtils.lerp(ScaleValues.scaleX(startScale), ScaleValues.scaleX(stopScale), fraction),
                            MathUtils.lerp(ScaleValues.scaleY(startScale), ScaleValues.scaleY(stopScale), fraction));
                    long startOffset = start.offset;
                    long stopOffset = stop.offset;
                    long jA2 = Offsets.of(MathUtils.lerp(OffsetValues.offsetX(startOffset), OffsetValues.offsetX(stopOffset), fraction),
                            MathUtils.lerp(OffsetValues.offsetY(startOffset), OffsetValues.offsetY(stopOffset), fraction));
                    float fH = MathUtils.lerp(startRotation, stopRotation, fraction);
                    TransformValue transform = new TransformValue(fH, jA, jA2, scaleOrigin, rotationOrigin);
                    ZoomLogger logger = zoomable.a;
                    Level level = Level.Verbose;
                    // The message is built and logged only when Verbose is at or above the
                    // logger's level.
                    if (level.compareTo(logger.level) >= 0) {
                        String message = "ZoomableState. " + str2 + ". animated running. fraction=" + fraction
                                + ", userTransform=" + TransformFormat.toShortString(transform);
                        logger.pipeline.log(level, logger.tag, message);
                    }
                    zoomable.n(transform);
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // Each throwable escapes as is, not wrapped in another exception.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
