/*
 * A click handler that logs a regenerate event and asks the ChatViewModel to regenerate one
 * message. It passes along the message, its index, the object and the chat mode given at
 * construction.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import app.core.Analytics3;
import app.core.ChatMessage;
import app.core.Supplier;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

public final class RegenerateChatAction implements Supplier {
    public final ChatViewModel viewModel;
    public final RecognizeObject recognizeObject;
    public final ChatMessage message;
    public final int index;
    public final ExploreChatMode mode;

    /**
     * The constructor takes the index first, unlike the field order.
     */
    public RegenerateChatAction(int i, ChatMessage chatMessage, ChatViewModel chatViewModel, ExploreChatMode exploreChatMode, RecognizeObject recognizeObject) {
        this.viewModel = chatViewModel;
        this.recognizeObject = recognizeObject;
        this.message = chatMessage;
        this.index = i;
        this.mode = exploreChatMode;
    }

    @Override
    public final Object invoke() {
        Analytics3.logEvent("result_page_deep_explore_click", MapsKt.mapOf(new Pair("name", "regenerate")));
        ChatViewModel chatViewModel = this.viewModel;
        // getClass() throws for a null view model and checkNotNullParameter throws for a null
        // mode. Either way regenerateChat is never called, though the event is already logged.
        chatViewModel.getClass();
        ExploreChatMode exploreChatMode = this.mode;
        Intrinsics.checkNotNullParameter(exploreChatMode, "mode");
        chatViewModel.regenerateChat(this.message, this.index, this.recognizeObject, exploreChatMode);
        return Unit.INSTANCE;
    }
}
