/*
 * Content lambda for an AnimatedVisibility block that lays out a lazy column. It captures the list
 * state, layout scope, items and chat context at construction. On each invoke it checks those
 * inputs against the composer and rebuilds the ExploreListContent content object only when one
 * changed or none is remembered yet, then passes it to LazyListLayout.lazyColumn.
 */
package app.core;

import android.content.Context;

import java.util.List;
import java.util.Map;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.ChatViewModel;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class ExploreVisibilityContent implements TernaryFunction {
    public final Context context;
    public final Map arguments;
    public final androidx.compose.foundation.lazy.c lazyListState;
    public final ChatViewModel explore;
    public final List items;
    public final ExploreChatMode chatMode;
    public final RecognizeObject recognizeObject;
    public final LayoutModifier scope;

    public ExploreVisibilityContent(androidx.compose.foundation.lazy.c lazyListState, LayoutModifier scope, List items, RecognizeObject recognizeObject, ChatViewModel explore, ExploreChatMode chatMode, Map arguments, Context context) {
        this.lazyListState = lazyListState;
        this.scope = scope;
        this.items = items;
        this.recognizeObject = recognizeObject;
        this.explore = explore;
        this.chatMode = chatMode;
        this.arguments = arguments;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        AnimatedVisibilityScope visibilityScope = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        Checks.checkNotNullParameter(visibilityScope, "$this$AnimatedVisibility");
        ComposerBackend composerBackend = (ComposerBackend) composer;
        List items = this.items;
        // The checks are joined with non-short-circuit |, so every one of them runs on each call
        // even after one reports a change.
        boolean changed = composerBackend.changedObject(items);
        RecognizeObject recognizeObject = this.recognizeObject;
        changed = changed | composerBackend.changedValue(recognizeObject);
        ChatViewModel explore = this.explore;
        changed = changed | composerBackend.changedObject(explore);
        ExploreChatMode chatMode = this.chatMode;
        // The chat mode is compared by its ordinal as an int, not by reference.
        changed = changed | composerBackend.changedInt(chatMode.ordinal());
        Map arguments = this.arguments;
        changed = changed | composerBackend.changedObject(arguments);
        Context context = this.context;
        changed = changed | composerBackend.changedObject(context);
        Object remembered = composerBackend.rememberedValue();
        // When nothing changed, the remembered content object is reused across calls;
        // SlotMarkers.EMPTY means no value has been stored yet.
        if (changed || remembered == SlotMarkers.EMPTY) {
            ExploreListContent listContent = new ExploreListContent(items, recognizeObject, arguments, explore, context, chatMode);
            composerBackend.updateRememberedValue(listContent);
            remembered = listContent;
        }
        UnaryFunction content = (UnaryFunction) remembered;
        // The list state and scope go straight to the layout and are not part of the change
        // checks, so a change to them alone does not rebuild the content object.
        LazyListLayout.lazyColumn(0, 505, null, this.lazyListState, null, null, composerBackend, null, content, null, this.scope, false);
        return Unit.INSTANCE;
    }
}
