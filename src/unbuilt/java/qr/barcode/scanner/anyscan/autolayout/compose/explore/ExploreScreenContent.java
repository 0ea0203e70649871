package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import core.Billing;
import app.core.ChatInputBar;
import core.ComposeEmpty;
import core.Composer;
import core.ComposerImpl;
import core.ContextSupplier;
import core.EffectsKt;
import core.EmptyMarker;
import app.core.Invokable;
import core.MutableState;
import app.core.StateHolder;
import app.core.Supplier;
import app.core.SuspendFunction2;
import app.core.SwitchLambda;
import core.Unit;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class ExploreScreenContent implements SuspendFunction2 {
    public final ChatViewModel viewModel;
    public final RecognizeObject recognizeObject;
    public final StateHolder onSuggest;
    public final MutableState expandedState;
    public final StateHolder onDismiss;

    public ExploreScreenContent(ChatViewModel viewModel, RecognizeObject recognizeObject, StateHolder onSuggest, MutableState expandedState, StateHolder onDismiss) {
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
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Bit 0 of changedFlags forces execution; when the low two bits equal 2 nothing changed
        // and the whole body is skipped to the group end.
        if (composerImpl.shouldExecute(changedFlags & 1, z)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.b);
            // Ads flag is the inverse of premium status and is read on every execution of the
            // body.
            boolean showAds = !Billing.isPremium();
            ChatViewModel chatViewModel = this.viewModel;
            RecognizeObject recognizeObject2 = this.recognizeObject;
            StateHolder stateHolder = this.onSuggest;
            boolean changed = composerImpl.changedInstance(chatViewModel) | composerImpl.changed(recognizeObject2) | composerImpl.changed(stateHolder);
            Object rememberedValue = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeEmpty.MARKER;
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
            ChatInputBar.ChatInput(null, onSend, showAds, (Supplier) contextValue, composerImpl, 0);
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
            EffectsKt.effect(expanded, composerImpl, (SuspendFunction2) rememberedValue2);
        } else {
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
