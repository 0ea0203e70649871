/*
 * Single Invokable that runs one of many unrelated callbacks, chosen by a caseIndex fixed at
 * construction, against the stored target and the argument passed to invoke. Each branch casts
 * target and arg to the types its case expects, so a mismatched pairing fails with
 * ClassCastException only when invoke is called. Branches cover list lookup, scroll-delta
 * handling, analytics logging, serializer descriptor setup, recomposer shutdown and resource
 * cleanup. Most branches return Unit.INSTANCE; a few return an index, float, boolean or object.
 * Case indices 0, 6, 17 and any value above 28 reach the default pipeline branch.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.recyclerview.widget.RecyclerView;


import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.sync.Mutex;

import okhttp3.ResponseBody;

import qr.barcode.scanner.ScannerApp;
import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class CallbackDispatcher implements Invokable {
	/**
	 * Selects the branch in invoke and is never changed after construction.
	 */
	public final int caseIndex;
	public final Object target;

	public CallbackDispatcher(Object target, int caseIndex) {
		this.caseIndex = caseIndex;
		this.target = target;
	}

	@Override
	public final Object invoke(Object arg) {
		// Case 4 returns this untouched zero when the scroll-direction check rejects the drag,
		// which reports that nothing was consumed.
		float consumed = 0.0F;
		LazyItem item = null;
		int index = 0;
		// Cases 5 and 24 return this value when no predicate is present, so a missing predicate
		// counts as passing.
		boolean defaultResult = true;
		switch (this.caseIndex) {
			case 1: {
				FilterHolder holder = (FilterHolder) target;
				EffectScope scope = (EffectScope) arg;
				return new CallbackWrapper(holder, 6);
			}
			case 2: {
				SortHolder holder = (SortHolder) target;
				EffectScope scope = (EffectScope) arg;
				return new CallbackWrapper(holder, 8);
			}
			case 3: {
				// The provider is called again on every invocation, and the list is scanned
				// linearly with equals. The result is the first matching index or -1; for example,
				// looking up b in [a, b, b] returns 1.
				ListHolder list = (ListHolder) ((ListSource) target).listProvider.invoke();
				int count = list.count();
				while (true) {
					if (index >= count) {
						index = -1;
						break;
					}
					if (list.itemAt(index).equals(arg)) {
						break;
					}
					++index;
				}
				return index;
			}
			case 4: {
				androidx.compose.foundation.lazy.c state = (androidx.compose.foundation.lazy.c) target;
				// The input is negated here and the result is negated again on return. A negative
				// delta is accepted only when state.d() returns true, and a positive one only when
				// state.c() does.
				float delta = -(Float) arg;
				if ((!(delta < 0.0F) || state.d()) && (!(delta > 0.0F) || state.c())) {
					// A leftover pending amount above half a pixel at this point is logged as an
					// error before the new delta is added to it.
					if (!(Math.abs(state.h) <= 0.5F)) {
						Logger.error("entered drag with non-zero pending scroll");
					}
					state.d = true;
					// The delta accumulates in state.h and is applied only after its magnitude
					// exceeds 0.5, rounded to whole units. For example, h 0.3 plus delta 0.4 gives
					// 0.7, which rounds to 1.
					if (Math.abs(state.h += delta) > 0.5F) {
						float pending = state.h;
						int rounded = Math.round(pending);
						// item ends up non-null only if the current value accepts the rounded
						// delta and, when state.c exists, state.c accepts it too. Otherwise the
						// fallback below runs.
						LazyItem next = ((LazyItem) ((MutableState2) state.f).getValue()).withScrollDelta(rounded, !state.b);
						if (next != null) {
							LazyItem approach = state.c;
							if (approach != null) {
								LazyItem shifted = approach.withScrollDelta(rounded, true);
								if (shifted != null) {
									state.c = shifted;
									item = next;
								}
							} else {
								item = next;
							}
						} else {
							item = next;
						}
						// On success the new item is applied and state.v is written with Unit.
						// Otherwise the node in state.k, if present, gets k(), and state.i
						// receives state.h() instead.
						if (item != null) {
							state.g(item, state.b, true);
							state.v.setValue(Unit.INSTANCE);
							state.i(pending - state.h, item);
						} else {
							androidx.compose.ui.node.h node = state.k;
							if (node != null) {
								node.k();
							}
							state.i(pending - state.h, state.h());
						}
					}
					// A remainder still above 0.5 is taken out of the consumed amount and
					// discarded. For example, an arg of -3 gives delta 3; with 0.8 left over,
					// consumed is 2.2 and the method returns -2.2.
					if (!(Math.abs(state.h) <= 0.5F)) {
						delta -= state.h;
						state.h = 0.0F;
					}
					consumed = delta;
				}
				return -consumed;
			}
			case 5: {
				Predicate predicate = (Predicate) target;
				boolean result;
				if (predicate != null) result = predicate.test(arg);
				else result = defaultResult;
				return result;
			}
			case 7: {
				Pair[] pairs = new Pair[2];
				RecognizeObject recognized = (RecognizeObject) target;
				String action = (String) arg;
				Intrinsics.checkNotNullParameter(action, "action");
				pairs[0] = new Pair<>("name", action);
				String entity = recognized.entity;
				pairs[1] = new Pair<>("entity", entity);
				Analytics3.logEvent("markdown_content_click", MapsKt.mapOf(pairs));
				return Unit.INSTANCE;
			}
			case 8: {
				SnapHolder holder = (SnapHolder) target;
				LayoutNodeCoords coords = (LayoutNodeCoords) arg;
				Intrinsics.checkNotNullParameter(coords, "it");
				// When there are no parent coordinates, the offset state is left unchanged;
				// otherwise the parent's size is converted and stored as a PackedSize.
				LayoutNodeCoords parent = coords.parentCoordinates();
				if (parent != null) {
					long size = SizeUtils.toSize(parent.size());
					StateHolder offsetState = holder.offsetState;
					PackedSize packed = new PackedSize(size);
					((MutableState2) offsetState).setValue(packed);
				}
				return Unit.INSTANCE;
			}
			case 9:
				// The argument is unboxed to int, so a null arg throws NullPointerException.
				return ((IntMapper) target).apply((Integer) arg);
			case 10: {
				Mutex mutex = (Mutex) target;
				Throwable cause = (Throwable) arg;
				// The throwable is ignored, and the mutex is unlocked with a null owner whatever
				// the cause was.
				mutex.unlock(null);
				return Unit.INSTANCE;
			}
			case 11: {
				AnnotatedSerializer serializer = (AnnotatedSerializer) target;
				DescriptorBuilder builder = (DescriptorBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				// Assigns the serializer's annotations list to the builder's annotations.
				List annotations = (List) serializer.annotations;
				Intrinsics.checkNotNullParameter(annotations, "<set-?>");
				builder.annotations = annotations;
				return Unit.INSTANCE;
			}
			case 12: {
				ResponseBody body = (ResponseBody) target;
				Throwable cause = (Throwable) arg;
				// Closes the body if it is present; the cause is not inspected.
				if (body != null) body.close();
				return Unit.INSTANCE;
			}
			case 13: {
				Activity activity = (Activity) target;
				PackedFloats offset = (PackedFloats) arg;
				// The offset argument is not read; the activity, when non-null, finishes with its
				// exit transition.
				if (activity != null) activity.finishAfterTransition();
				return Unit.INSTANCE;
			}
			case 14: {
				Descriptor descriptor = (Descriptor) target;
				int elementIndex = (Integer) arg;
				// For example, element 0 named id with serial name kotlin.Int gives "id:
				// kotlin.Int".
				return descriptor.elementName(elementIndex) + ": " + descriptor.elementDescriptor(elementIndex).serialName();
			}
			case 15: {
				PolymorphicHolder serializer = (PolymorphicHolder) target;
				DescriptorBuilder builder = (DescriptorBuilder) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				// Describes the polymorphic value as two elements: a string type, and a contextual
				// value whose descriptor name embeds the base class name, such as
				// kotlinx.serialization.Polymorphic<Foo>.
				DescriptorBuilder.addElement(builder, "type", StringSerializer2.descriptor);
				DescriptorBuilder.addElement(builder, "value",
						Descriptors.build("kotlinx.serialization.Polymorphic<" + ((ClassRef) serializer.baseClass).className() + ">", ContextualKind.INSTANCE, new Descriptor[0]));
				EmptyList annotations = serializer.annotations;
				Intrinsics.checkNotNullParameter(annotations, "<set-?>");
				builder.annotations = annotations;
				return Unit.INSTANCE;
			}
			case 16: {
				MutableState state = (MutableState) target;
				GraphicsLayerScope scope = (GraphicsLayerScope) arg;
				Intrinsics.checkNotNullParameter(scope, "$this$graphicsLayer");
				// Reads the state's current number as a float each time the layer block runs and
				// uses it as alpha.
				scope.setAlpha(((Number) state.getValue()).floatValue());
				return Unit.INSTANCE;
			}
			case 18:
				((EventSink) target).accept(arg);
				return Unit.INSTANCE;
			case 19: {
				androidx.compose.runtime.j recomposer = (androidx.compose.runtime.j) target;
				Throwable cause = (Throwable) arg;
				// Under the recomposer lock, a present effect job moves the state flow to
				// ShuttingDown, is cancelled, clears q and gets a completion handler. With no job,
				// the cancellation is stored and the state goes straight to ShutDown.
				CancellationException cancellation = CancellationFactory.create("Recomposer effect job completed", cause);
				synchronized (recomposer.b) {
					JobHandle job = recomposer.c;
					if (job != null) {
						kotlinx.coroutines.flow.v stateFlow = recomposer.t;
						Recomposer.State state = Recomposer.State.ShuttingDown;
						stateFlow.getClass();
						stateFlow.k(null, state);
						job.cancel(cancellation);
						recomposer.q = null;
						job.invokeOnCompletion(new Invokable2(21, recomposer, cause));
					} else {
						recomposer.d_2 = cancellation;
						kotlinx.coroutines.flow.v stateFlow = recomposer.t;
						Recomposer.State state = Recomposer.State.ShutDown;
						stateFlow.getClass();
						stateFlow.k(null, state);
					}
				}
				return Unit.INSTANCE;
			}
			case 20:
				((ResultListener2) target).onResult((ResultEvent) arg);
				return Unit.INSTANCE;
			case 21: {
				ResultActivity activity = (ResultActivity) target;
				BackPressCallback callback = (BackPressCallback) arg;
				ScanResult companion = ResultActivity.Companion.getScanResult();
				Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
				// The back callback finishes with a transition and then shows the back ad; an
				// uninitialized backAdManager throws instead.
				activity.finishAfterTransition();
				BackAdManager backAdManager = activity.backAdManager;
				if (backAdManager == null) {
					Intrinsics.throwUninitializedPropertyAccessException("backAdManager");
					throw null;
				}
				backAdManager.show();
				return Unit.INSTANCE;
			}
			case 22: {
				DatabaseHolder holder = (DatabaseHolder) target;
				SupportDatabase db = (SupportDatabase) arg;
				Intrinsics.checkNotNullParameter(db, "db");
				holder.database = db;
				return Unit.INSTANCE;
			}
			case 23: {
				androidx.room.d room = (androidx.room.d) target;
				DatabaseConfig config = (DatabaseConfig) arg;
				Intrinsics.checkNotNullParameter(config, "config");
				return room.f(config);
			}
			case 24: {
				Predicate predicate = ((BundleStateHolder) target).predicate;
				// Behaves like case 5, but takes the predicate from the holder.
				return predicate != null ? predicate.test(arg) : defaultResult;
			}
			case 25: {
				IntWrapper2 scroll = (IntWrapper2) target;
				float delta = (Float) arg;
				// The raw target is current value + delta + carried fraction, clamped to [0, max].
				// Example: value 10, carry 0.3, delta 2.4, max 100 gives raw 12.7, applied 2.7,
				// rounded 3, new value 13, carry -0.3, and returns 2.4. At value 99 with delta 5,
				// raw 104 clamps to 100 and the branch returns 1.
				float raw = scroll.getValue() + delta + scroll.accumulator;
				float clamped = RangeUtils.coerceIn(raw, 0.0F, ((MutableIntState2) scroll.maxValueState).intValue());
				boolean unclamped = raw == clamped;
				float applied = clamped - scroll.getValue();
				int rounded = Math.round(applied);
				int newValue = scroll.getValue() + rounded;
				((MutableIntState2) scroll.valueState).setIntValue(newValue);
				scroll.accumulator = applied - rounded;
				return !unclamped ? applied : delta;
			}
			case 26: {
				androidx.compose.foundation.gestures.o node = (androidx.compose.foundation.gestures.o) target;
				LayoutNodeCoords coords = (LayoutNodeCoords) arg;
				androidx.compose.foundation.gestures.a_2 handler = node.G;
				// Stores the new coordinates in the handler. If flag u was set and M0 yields a
				// rect for which N0 with v is false, t is set and O0 runs. u is always cleared
				// afterwards.
				handler.s = coords;
				if (handler.u) {
					BoundsRect rect = handler.M0();
					if (rect != null && !handler.N0(rect, handler.v)) {
						handler.t = true;
						handler.O0();
					}
				}
				handler.u = false;
				return Unit.INSTANCE;
			}
			case 27: {
				androidx.compose.foundation.gestures.p node = (androidx.compose.foundation.gestures.p) target;
				PackedFloats offset = (PackedFloats) arg;
				// Converts the offset through node.c using node.k and node.j, then wraps the
				// packed long result.
				long converted = node.c(node.k, offset.value, node.j);
				return new PackedFloats(converted);
			}
			case 28: {
				Sink sink = (Sink) target;
				// Only FlaggedItem arguments get flag 4 before sending; any other argument is sent
				// unchanged.
				if (arg instanceof FlaggedItem) ((FlaggedItem) arg).setFlag(4);
				sink.send(arg);
				return Unit.INSTANCE;
			}
			default: {
				// Under the pipeline lock, the current slot and its key must be non-null or
				// checkNotNull throws. The slot's buffer is created and registered under the key
				// on first use, then arg is recorded into it.
				Pipeline pipeline = (Pipeline) target;
				synchronized (pipeline.lock) {
					Slot slot = pipeline.currentSlot;
					Intrinsics.checkNotNull(slot);
					Object key = slot.key;
					Intrinsics.checkNotNull(key);
					int slotIndex = slot.index;
					Buffer buffer = slot.buffer;
					if (buffer == null) {
						buffer = new Buffer();
						slot.buffer = buffer;
						slot.registry.put(key, buffer);
					}
					slot.record(arg, slotIndex, key, buffer);
				}
				return Unit.INSTANCE;
			}
		}
	}

	/**
	 * Builds the case-10 dispatcher that unlocks the given mutex.
	 */
	public CallbackDispatcher(Mutex mutex, LockWaiter waiter) {
		this.caseIndex = 10;
		this.target = mutex;
	}
}
