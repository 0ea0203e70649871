/*
 * Draws the floating scroll-to-bottom button as the content of an AnimatedVisibility block, using
 * the chat list state, the message list and the shared button-visibility flag. Each time the flag
 * changes, a remembered effect restarts a delayed hide that is handed that same flag. A click
 * launches a scroll to the last message in a coroutine scope owned by this composition. The
 * remembered slots are read in a fixed order on every call, so their sequence must not change.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.core.ScrollButtonKt;

/**
 * All three fields come from ChatContainer, which also owns the visibility flag read here.
 */
public final class AnimatedChatContent implements Function3<Object, Object, Object, Object> {
    public final LazyListState listState;
    public final List messages;
    public final MutableState showScrollButton;

    public AnimatedChatContent(LazyListState listState, List list, MutableState mutableState) {
        this.listState = listState;
        this.messages = list;
        this.showScrollButton = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$AnimatedVisibility");
        MutableState mutableState = this.showScrollButton;
        Boolean bool = (Boolean) mutableState.getValue();
        Composer composerImpl = composer;
        Object resetEffect = composerImpl.rememberedValue();
        Object composeEmptyKey = Composer.Companion.getEmpty();
        // The delayed-hide block is stored only when the slot is empty and is reused afterwards.
        // The LaunchedEffect below is keyed on the flag's value, so each change cancels any wait
        // still running and starts a new one.
        if (resetEffect == composeEmptyKey) {
            Function2<CoroutineScope, kotlin.coroutines.Continuation<? super Unit>, Object> hideLater =
                    (effectScope, continuation) -> HideScrollBottomAfterDelayKt.hideScrollBottomAfterDelay(mutableState, continuation);
            resetEffect = hideLater;
            composerImpl.updateRememberedValue(resetEffect);
        }
        EffectsKt.LaunchedEffect(bool, (Function2) resetEffect, composerImpl, 0);
        // A scope created by the composition is cancelled when this content leaves composition, so
        // a scroll started from the button does not outlive the button.
        Object rememberedScope = composerImpl.rememberedValue();
        if (rememberedScope == composeEmptyKey) {
            rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composerImpl);
            composerImpl.updateRememberedValue(rememberedScope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
        Modifier modifier = Modifier.Companion;
        Modifier h = app.core.ComposeBridge.padding(app.core.ComposeBridge.padding(modifier, 0.0f, 0.0f, 0.0f, 56), 5, 0.0f);
        boolean scopeChanged = composerImpl.changedInstance(coroutineScope);
        LazyListState lazyListState = this.listState;
        boolean stateChanged = scopeChanged | composerImpl.changed(lazyListState);
        List list = this.messages;
        boolean changed = stateChanged | composerImpl.changedInstance(list);
        Object onClick = composerImpl.rememberedValue();
        // The handler is rebuilt when the scope, the list state or the list instance changes, so a
        // click scrolls using the current list. The three-argument FeedbackAction constructor
        // selects its scroll case.
        if (changed || onClick == composeEmptyKey) {
            onClick = new FeedbackAction(coroutineScope, lazyListState, list);
            composerImpl.updateRememberedValue(onClick);
        }
        ScrollButtonKt.ScrollButton(h, (Function0) onClick, composerImpl, 6, 0);
        return Unit.INSTANCE;
    }
}
