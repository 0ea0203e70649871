package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;

import app.core.AnimatedVisibilityScope;
import app.core.Composer;
import app.core.ComposeEmpty;
import app.core.ComposeEmptyKey;
import app.core.ComposerImpl;
import app.core.CoroutineScope;
import app.core.Effects;
import app.core.Modifier;
import app.core.ModifierDefaults;
import app.core.MutableState;
import app.core.ScrollButtonKt;
import app.core.Supplier;
import app.core.Intrinsics;
import app.core.SuspendFunction2;
import app.core.TriFunction;
import app.core.Unit;

/**
 * Content of the scroll button's AnimatedVisibility. It resets the button flag and scrolls the
 * chat list when the button is tapped.
 */
public final class AnimatedChatContent implements TriFunction {
    public final androidx.compose.foundation.lazy.c listState;
    public final List messages;
    public final MutableState showScrollButton;

    public AnimatedChatContent(androidx.compose.foundation.lazy.c listState, List list, MutableState mutableState) {
        this.listState = listState;
        this.messages = list;
        this.showScrollButton = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope scope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).intValue();
        Intrinsics.f(scope, "$this$AnimatedVisibility");
        MutableState mutableState = this.showScrollButton;
        Boolean bool = (Boolean) mutableState.getValue();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object resetEffect = composerImpl.K();
        ComposeEmptyKey composeEmptyKey = ComposeEmpty.a;
        // The reset effect is remembered once per composition slot and is not rebuilt on later
        // recompositions.
        if (resetEffect == composeEmptyKey) {
            resetEffect = new ChatContainerKt$ChatContainer$1$8$1$1(mutableState, null);
            composerImpl.h0(resetEffect);
        }
        // Keyed on the current flag value, so the effect restarts every time showScrollButton
        // flips.
        Effects.f(bool, composerImpl, (SuspendFunction2) resetEffect);
        Object rememberedScope = composerImpl.K();
        if (rememberedScope == composeEmptyKey) {
            // The coroutine scope is remembered once so that a click's scroll survives
            // recompositions of this content.
            rememberedScope = Effects.h(EmptyCoroutineContext.a, composerImpl);
            composerImpl.h0(rememberedScope);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
        Modifier modifier = ModifierDefaults.a;
        // The button gets 56 of bottom padding and 5 of horizontal padding.
        Modifier h = androidx.compose.foundation.layout.c.h(androidx.compose.foundation.layout.c.n(modifier, 0.0f, 0.0f, 0.0f, 56, 7), 5, 0.0f, 2);
        boolean scopeChanged = composerImpl.h(coroutineScope);
        androidx.compose.foundation.lazy.c lazyListState = this.listState;
        boolean stateChanged = scopeChanged | composerImpl.f(lazyListState);
        List list = this.messages;
        boolean changed = stateChanged | composerImpl.h(list);
        Object onClick = composerImpl.K();
        // The click handler is rebuilt whenever the scope, list state or message list changes, so
        // it never scrolls a stale list.
        if (changed || onClick == composeEmptyKey) {
            onClick = new FeedbackAction(coroutineScope, lazyListState, list);
            composerImpl.h0(onClick);
        }
        ScrollButtonKt.ScrollButton(h, (Supplier) onClick, composerImpl, 6, 0);
        return Unit.a;
    }
}
