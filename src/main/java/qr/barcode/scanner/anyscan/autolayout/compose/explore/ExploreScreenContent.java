/*
 * Renders the explore chat input bar as a composable lambda and wires up its callbacks. On each
 * run it reads the current Context and premium status and remembers a send callback that passes
 * the typed text, the current message list and the chat mode to
 * ExploreActivityKt.handleSendMessage. It also remembers a callback that opens VipLauncher, draws
 * ChatInputBar.ChatInput, and launches an effect keyed on the Boolean held by expandedState.
 * Remembered slots are read back by position, so these remember calls must happen in the same
 * order on every composition.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.core.Billing;
import app.core.ChatInputBar;
import androidx.compose.runtime.Composer;
import app.core.VipLauncher;
import androidx.compose.runtime.EffectsKt;
import app.core.Invokable;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import kotlin.Unit;

import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class ExploreScreenContent implements Function2<Object, Object, Object> {
    public final ChatViewModel viewModel;
    public final RecognizeObject recognizeObject;
    /**
     * Holds the List of messages passed to handleSendMessage; a different State instance here
     * makes the send callback be rebuilt.
     */
    public final State onSuggest;
    public final State expandedState;
    /**
     * Holds the ExploreChatMode used when sending. It is not a remember key: the callback reads
     * its value at send time, so the latest mode is used without rebuilding the callback.
     */
    public final MutableState onDismiss;

    public ExploreScreenContent(ChatViewModel viewModel, RecognizeObject recognizeObject, State onSuggest, State expandedState, MutableState onDismiss) {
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
        // Low two bits equal to 2 mean the parameters are reported unchanged, so the composer may
        // skip this body unless it is forced to run.
        boolean z = (changedFlags & 3) != 2;
        Composer composerImpl = composer;
        if (composerImpl.shouldExecute(z, changedFlags & 1)) {
            Context context = (Context) composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            boolean showAds = !Billing.isPremium();
            ChatViewModel chatViewModel = this.viewModel;
            RecognizeObject recognizeObject2 = this.recognizeObject;
            State stateHolder = this.onSuggest;
            boolean changed = composerImpl.changedInstance(chatViewModel) | composerImpl.changed(recognizeObject2) | composerImpl.changed(stateHolder);
            Object rememberedValue = composerImpl.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The send callback is rebuilt only when the view model instance, recognizeObject or
            // the message State changed, or on first composition, when the slot still holds the
            // empty marker.
            if (changed || rememberedValue == empty) {
                MutableState chatMode = this.onDismiss;
                Invokable switchLambda = content -> {
                    ExploreActivityKt.handleSendMessage(chatViewModel, recognizeObject2, (List) stateHolder.getValue(), (String) content, (ExploreChatMode) chatMode.getValue());
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(switchLambda);
                rememberedValue = switchLambda;
            }
            Invokable onSend = (Invokable) rememberedValue;
            boolean contextChanged = composerImpl.changedInstance(context);
            Object contextValue = composerImpl.rememberedValue();
            // Rebuilt only when the Context instance changes, so the VIP callback does not keep an
            // older context.
            if (contextChanged || contextValue == empty) {
                contextValue = (app.core.Supplier) () -> {
                    VipLauncher.open(context, "deep_explore", false);
                    return Unit.INSTANCE;
                };
                composerImpl.updateRememberedValue(contextValue);
            }
            ChatInputBar.ChatInput(null, onSend, showAds, (app.core.Supplier) contextValue, composerImpl, 0);
            State mutableState = this.expandedState;
            // The current expanded value is the LaunchedEffect key, so each time it flips the
            // running effect is cancelled and the remembered block starts again.
            Boolean expanded = (Boolean) mutableState.getValue();
            expanded.booleanValue();
            boolean changed2 = composerImpl.changed(mutableState) | composerImpl.changedInstance(chatViewModel);
            Object rememberedValue2 = composerImpl.rememberedValue();
            if (changed2 || rememberedValue2 == empty) {
                // The block depends on the State object and the view model, so it is recreated
                // only when one of those changes, not when the Boolean inside changes.
                rememberedValue2 = ExploreEffects.hideKeyboardEffect(chatViewModel, mutableState);
                composerImpl.updateRememberedValue(rememberedValue2);
            }
            EffectsKt.LaunchedEffect(expanded, (Function2) rememberedValue2, composerImpl, 0);
        } else {
            // With unchanged inputs and no forced run, the content composed earlier for this group
            // is kept.
            composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
