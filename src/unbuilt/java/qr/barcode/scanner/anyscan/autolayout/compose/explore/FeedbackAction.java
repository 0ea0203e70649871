package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import java.util.List;

import kotlin.Pair;

import app.core.Analytics3;
import app.core.ChatMessage;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.core.IntValueHolder;
import app.core.IntegerValueProperty;
import androidx.core.os.BundleKt;
import androidx.compose.foundation.lazy.LazyListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A single click handler with three behaviours chosen by kind: 0 likes, 1 dislikes, and any other
 * value scrolls the list.
 */
public final class FeedbackAction implements Function0<Object> {
    public final int kind;
    public final Object subject;
    public final CoroutineScope scope;
    public final Object payload;

    public FeedbackAction(ChatMessage chatMessage, CoroutineScope coroutineScope, IntegerValueProperty integerValueProperty, int i) {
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
                IntegerValueProperty integerValueProperty = (IntegerValueProperty) this.payload;
                ((IntValueHolder) integerValueProperty).i(1);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("name", "like");
                String planId = chatMessage.planId;
                pairArr[1] = new Pair("planId", planId);
                Analytics3.logEvent("result_page_deep_explore_click", BundleKt.bundleOf(pairArr));
                ChatMessageKt$AssistantMessage$4$2$1$1$1 likeBlock = new ChatMessageKt$AssistantMessage$4$2$1$1$1(chatMessage, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, likeBlock);
                break;
            case 1:
                ChatMessage chatMessage2 = (ChatMessage) this.subject;
                IntegerValueProperty integerValueProperty2 = (IntegerValueProperty) this.payload;
                ((IntValueHolder) integerValueProperty2).i(2);
                Pair[] pairArr2 = new Pair[2];
                pairArr2[0] = new Pair("name", "dislike");
                String planId2 = chatMessage2.planId;
                pairArr2[1] = new Pair("planId", planId2);
                Analytics3.logEvent("result_page_deep_explore_click", BundleKt.bundleOf(pairArr2));
                ChatMessageKt$AssistantMessage$4$2$2$1$1 dislikeBlock = new ChatMessageKt$AssistantMessage$4$2$2$1$1(chatMessage2, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, dislikeBlock);
                break;
            // Kind 2, built by the second constructor, uses subject as the list state and payload
            // as the messages.
            default:
                LazyListState listState = (LazyListState) this.subject;
                List list = (List) this.payload;
                ChatContainerKt$ChatContainer$1$8$2$1$1 scrollBlock = new ChatContainerKt$ChatContainer$1$8$2$1$1(listState, list, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, scrollBlock);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Scroll variant, where kind is fixed at 2.
     */
    public FeedbackAction(CoroutineScope coroutineScope, LazyListState listState, List list) {
        this.kind = 2;
        this.scope = coroutineScope;
        this.subject = listState;
        this.payload = list;
    }
}
