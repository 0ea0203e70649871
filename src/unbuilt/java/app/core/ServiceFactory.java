/*
 * Works as a supplier whose result from invoke depends on an integer fixed at construction.
 * Depending on the case, it returns shared default singletons, Unit, the results of static
 * factories nested in Firebase AI types, a new OkHttp client, a listener registry, string list or
 * map serializers, a single-thread executor or an app holder. Two cases always throw. Every call
 * re-runs its case independently, so the cases that build objects return a fresh one each time.
 */
package app.core;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.ai.type.LiveClientSetupMessage;
import com.google.firebase.ai.type.LiveGenerationConfig;
import com.google.firebase.ai.type.LiveServerToolCall;
import com.google.firebase.ai.type.LiveServerToolCallCancellation;
import com.google.firebase.ai.type.LiveSession;
import com.google.firebase.ai.type.MultiSpeakerVoiceConfig;

import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

import qr.barcode.scanner.anyscan.autolayout.data.PlantCycleData;
import qr.barcode.scanner.widgets.NavigationBarView;

public final class ServiceFactory implements Supplier {
    /**
     * Picks the branch in invoke: values 0 to 28 each have their own case, and every other value
     * falls to the default.
     */
    public final int type;

    public ServiceFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                // The value read here is discarded, and the case returns null.
                EmptyHolder emptyHolder = EmptyHolders.DEFAULT;
                return null;
            case 1:
                return unit;
            case 2:
                return ShapeDefaults.INSTANCE;
            case 3:
                return ElevationDefaults.INSTANCE;
            case 4:
                return ColorDefaults.INSTANCE;
            case 5:
                return SizeDefaults.INSTANCE;
            case 6:
                return MotionDefaults.INSTANCE;
            case 7:
                // Returns a new object on every call, unlike the shared INSTANCE values in cases 2
                // to 6.
                return new androidx.compose.foundation.lazy.c(0, 0);
            case 8:
                return LiveClientSetupMessage.Internal.LiveClientSetup.a();
            case 9:
                return LiveClientSetupMessage.Internal.LiveClientSetup.b();
            case 10:
                return LiveClientSetupMessage.Internal.LiveClientSetup.c();
            case 11:
                return LiveGenerationConfig.Internal.a();
            case 12:
                return LiveServerToolCall.Internal.a();
            case 13:
                return LiveServerToolCallCancellation.Internal.a();
            case 14:
                return LiveSession.BidiGenerateContentClientContentSetup.Internal.BidiGenerateContentClientContent.a();
            case 15:
                return LiveSession.BidiGenerateContentRealtimeInputSetup.Internal.BidiGenerateContentRealtimeInput.a();
            case 16:
                return LiveSession.BidiGenerateContentToolResponseSetup.Internal.BidiGenerateContentToolResponse.a();
            case 17:
                // Cases 17 and 18 never return; each throws IllegalStateException naming the
                // CompositionLocal that is absent.
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                // As in case 0, the value read is discarded and the result is null.
                NoopHolder noopHolder = NoopHolders.DEFAULT;
                return null;
            case 20:
                return MultiSpeakerVoiceConfig.Internal.a();
            case 21:
                // Reads NavigationBarView.g, discards it and returns Unit, as case 1 does.
                int i = NavigationBarView.g;
                return unit;
            case 22:
                // Each call builds a separate client from a default builder, and nothing is shared
                // between calls.
                return new OkHttpClient(new OkHttpClient.Builder());
            case 23:
                return new ListenerRegistry();
            case 24:
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            case 25:
                return BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 26:
                // Each call starts a new executor, and the caller owns it and must shut it down.
                return Executors.newSingleThreadExecutor();
            case 27:
                AppInstances companion = AppInstances.getInstance();
                // Throws NullPointerException if getInstance returns null, before AppHolder is
                // built.
                Intrinsics.checkNotNullExpressionValue(companion, "getInstance(...)");
                return new AppHolder(companion);
            case 28: {
                // Case 28 and the default both read PlantCycleData.Companion and discard it. Case
                // 28 returns a list serializer for non-null strings, while the default allows null
                // elements.
                PlantCycleDataCompanion plantCompanion = PlantCycleData.Companion;
                return BuiltinSerializersKt.ListSerializer(StringSerializer.INSTANCE);
            }
            default: {
                PlantCycleDataCompanion plantCompanion = PlantCycleData.Companion;
                return BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE));
            }
        }
    }

    /**
     * The Room callback argument is ignored, and the factory is fixed to case 1, which returns
     * Unit.
     */
    public ServiceFactory(androidx.room.RoomCallback roomCallback) {
        this.type = 1;
    }
}
