/*
 * A single click handler with three behaviours chosen by kind: 0 rates a chat message as liked, 1
 * as disliked, and any other kind scrolls the chat list to its last item. subject and payload hold
 * different types per kind, so the constructor must match the kind: the four-argument one for 0 or
 * 1, the three-argument one for the scroll. Each case launches its work in the stored scope and
 * returns at once.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.MutableIntState;
import androidx.core.os.BundleKt;

import java.util.List;

import app.core.Analytics3;
import app.core.ChatMessage;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class FeedbackAction implements Function0<Object> {
    public final int kind;
    public final Object subject;
    public final CoroutineScope scope;
    public final Object payload;

    /**
     * Callers pass 0 or 1 here. Any other value would reach the scroll case and fail when casting
     * the message to LazyListState.
     */
    public FeedbackAction(ChatMessage chatMessage, CoroutineScope coroutineScope, MutableIntState integerValueProperty, int i) {
        this.kind = i;
        this.subject = chatMessage;
        this.scope = coroutineScope;
        this.payload = integerValueProperty;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ChatMessage chatMessage = (ChatMessage) this.subject;
                MutableIntState integerValueProperty = (MutableIntState) this.payload;
                // The rating state is set synchronously, 1 for like here and 2 for dislike below,
                // so the UI can show the choice without waiting for the launched block.
                integerValueProperty.setIntValue(1);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("name", "like");
                String planId = chatMessage.planId;
                pairArr[1] = new Pair("planId", planId);
                // Like and dislike log the same event name and differ only in the name parameter.
                Analytics3.logEvent("result_page_deep_explore_click", BundleKt.bundleOf(pairArr));
                kotlin.jvm.functions.Function2 likeBlock = ExploreEffects.likeBlock(chatMessage);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, likeBlock);
                break;
            case 1:
                ChatMessage chatMessage2 = (ChatMessage) this.subject;
                MutableIntState integerValueProperty2 = (MutableIntState) this.payload;
                integerValueProperty2.setIntValue(2);
                Pair[] pairArr2 = new Pair[2];
                pairArr2[0] = new Pair("name", "dislike");
                String planId2 = chatMessage2.planId;
                pairArr2[1] = new Pair("planId", planId2);
                Analytics3.logEvent("result_page_deep_explore_click", BundleKt.bundleOf(pairArr2));
                kotlin.jvm.functions.Function2 dislikeBlock = ExploreEffects.dislikeBlock(chatMessage2);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dislikeBlock);
                break;
            default:
                LazyListState listState = (LazyListState) this.subject;
                List list = (List) this.payload;
                // Uses the list instance captured when AnimatedChatContent last rebuilt this
                // action.
                kotlin.jvm.functions.Function2 scrollBlock = ExploreEffects.scrollToLastBlock(listState, list);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollBlock);
                break;
        }
        return Unit.INSTANCE;
    }

    public FeedbackAction(CoroutineScope coroutineScope, LazyListState listState, List list) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.subject = listState;
        this.payload = list;
    }
}
