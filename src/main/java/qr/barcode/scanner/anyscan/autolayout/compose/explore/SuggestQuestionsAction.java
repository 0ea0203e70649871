/*
 * Runs when a send or suggest action fires in the explore chat. It first calls onBeforeSend and
 * resets the view model's tapScrollState to -1, then takes at most one of two paths. A blank query
 * on a feature-category recognize object, with an empty chat or one showing only the welcome
 * message, requests suggested questions. A non-blank query is sent through handleSendMessage with
 * the captured messages and chat mode.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import java.util.List;

import kotlin.jvm.functions.Function0;
import app.core.ChatMessage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.core.Supplier;
import kotlin.Unit;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType;
import qr.barcode.scanner.anyscan.autolayout.data.ComponentData;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class SuggestQuestionsAction implements Supplier {
    public final Function0 onBeforeSend;
    public final ChatViewModel chatViewModel;
    public final String query;
    public final List messages;
    public final RecognizeObject recognizeObject;
    public final ComponentData componentData;
    public final ExploreChatMode chatMode;

    public SuggestQuestionsAction(Function0 onBeforeSend, ChatViewModel chatViewModel, String query, List messages, RecognizeObject recognizeObject, ComponentData componentData, ExploreChatMode chatMode) {
        this.onBeforeSend = onBeforeSend;
        this.chatViewModel = chatViewModel;
        this.query = query;
        this.messages = messages;
        this.recognizeObject = recognizeObject;
        this.componentData = componentData;
        this.chatMode = chatMode;
    }

    @Override
    public final Object invoke() {
        this.onBeforeSend.invoke();
        // The reset runs before both branches, even when neither branch fires.
        this.chatViewModel.tapScrollState.set(-1);
        if (StringsKt.isBlank(this.query)) {
            List list = this.messages;
            // Throws if messages is null, before the list is inspected.
            Intrinsics.checkNotNullParameter(list, "<this>");
            // With no query and at most the welcome message shown, ask for suggested questions.
            if ((list.isEmpty() || (((ChatMessage) CollectionsKt.last(list)).messageType == MessageType.Welcome && list.size() <= 1)) && this.recognizeObject.isFeatureCategory()) {
                ComponentData componentData2 = this.componentData;
                // Example: if componentData is null or its label is null, the recognize object's
                // entity becomes the label.
                String label = componentData2 != null ? componentData2.getLabel() : null;
                if (label == null) {
                    label = this.recognizeObject.entity;
                }
                RecognizeObject recognizeObject2 = this.recognizeObject;
                // The request message carries the recognize object's timestamp and the chosen
                // label.
                this.chatViewModel.suggestQuestions(new ChatMessage(0, recognizeObject2.timestamp, null, label, null, null, null, false, 493));
            }
        }
        // This path excludes the one above: a blank query never sends, while a query such as "hi"
        // sends even when the list is empty.
        if (!StringsKt.isBlank(this.query)) {
            ExploreActivityKt.handleSendMessage(this.chatViewModel, this.recognizeObject, this.messages, this.query, this.chatMode);
        }
        return Unit.INSTANCE;
    }
}
