package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.Billing;
import app.core.ChatInputBar;
import androidx.compose.runtime.Composer;
import app.core.ContextSupplier;
import androidx.compose.runtime.EffectsKt;
import app.core.Invokable;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.core.SwitchLambda;
import kotlin.Unit;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class ExploreScreenContent implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final RecognizeObject recognizeObject;
    public final MutableState onSuggest;
    public final MutableState expandedState;
    public final MutableState onDismiss;

    public ExploreScreenContent(ChatViewModel viewModel, RecognizeObject recognizeObject, MutableState onSuggest, MutableState expandedState, MutableState onDismiss) {
        this.viewModel = viewModel;
        this.recognizeObject = recognizeObject;
        this.onSuggest = onSuggest;
        this.expandedState = expandedState;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedFlags = (Integer) obj2;
        boolean z = (changedFlags & 3) != 2;
        Composer composerImpl = composer;
        // Bit 0 of changedFlags forces execution; when the low two bits equal 2 nothing changed
        // and the whole body is skipped to the group end.
        if (composerImpl.shouldExecute(z, changedFlags & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Ads flag is the inverse of premium status and is read on every execution of the
            // body.
            boolean showAds = !Billing.isPremium();
            ChatViewModel chatViewModel = this.viewModel;
            RecognizeObject recognizeObject2 = this.recognizeObject;
            MutableState stateHolder = this.onSuggest;
            boolean changed = composerImpl.changedInstance(chatViewModel) | composerImpl.changed(recognizeObject2) | composerImpl.changed(stateHolder);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Rebuilt only when the view model instance, the recognized object or onSuggest
            // changes, so ChatInput sees a stable send callback across recompositions.
            if (changed || rememberedValue == empty) {
                SwitchLambda switchLambda = new SwitchLambda(chatViewModel, recognizeObject2, stateHolder, this.onDismiss, 3);
                composerImpl.updateRememberedValue(switchLambda);
                rememberedValue = switchLambda;
            }
            Invokable onSend = (Invokable) rememberedValue;
            boolean contextChanged = composerImpl.changedInstance(context);
            Object contextValue = composerImpl.rememberedValue();
            // The context supplier is cached per Context instance and recreated only when that
            // instance changes.
            if (contextChanged || contextValue == empty) {
                contextValue = new ContextSupplier(context, 0);
                composerImpl.updateRememberedValue(contextValue);
            }
            ChatInputBar.ChatInput(null, onSend, showAds, (Function0) contextValue, composerImpl, 0);
            MutableState mutableState = this.expandedState;
            Boolean expanded = (Boolean) mutableState.getValue();
            // Reading the state value here subscribes this composition to expandedState, so
            // toggling it recomposes and restarts the effect.
            expanded.booleanValue();
            boolean changed2 = composerImpl.changed(mutableState) | composerImpl.changedInstance(chatViewModel);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new ExploreActivityKt$DeepExploreScreen$4$3$1(chatViewModel, mutableState, null);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            // The effect is keyed on the expanded value; each change cancels the running block and
            // launches a new one.
            EffectsKt.LaunchedEffect(expanded, (Function2) rememberedValue2, composerImpl, 0);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
