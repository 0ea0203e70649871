package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import kotlin.Pair;

import app.core.Analytics3;
import app.core.ChatMessage;
import app.core.CoroutineLauncher;
import app.core.Intrinsics;
import app.core.MapUtil;
import app.core.Supplier;
import app.core.Unit;
import app.core.ViewModelScopes;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.ExploreChatMode;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;

/**
 * Click handler that logs a regenerate event and then regenerates the given message at the given
 * index, in the view model's scope.
 */
public final class RegenerateChatAction implements Supplier {
    public final ChatViewModel viewModel;
    public final RecognizeObject recognizeObject;
    public final ChatMessage message;
    public final int index;
    public final ExploreChatMode mode;

    public RegenerateChatAction(int i, ChatMessage chatMessage, ChatViewModel chatViewModel, ExploreChatMode exploreChatMode, RecognizeObject recognizeObject) {
        this.viewModel = chatViewModel;
        this.recognizeObject = recognizeObject;
        this.message = chatMessage;
        this.index = i;
        this.mode = exploreChatMode;
    }

    @Override
    public final Object invoke() {
        // The event is logged before the coroutine is launched, so it is recorded even if the
        // regeneration fails.
        Analytics3.logEvent("result_page_deep_explore_click", MapUtil.a(new Pair("name", "regenerate")));
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.getClass();
        ExploreChatMode exploreChatMode = this.mode;
        Intrinsics.f(exploreChatMode, "mode");
        // The work runs in the view model's scope, so it is not cancelled when this composable
        // leaves the screen.
        CoroutineLauncher.launch(ViewModelScopes.b(chatViewModel), new ChatViewModel$regenerateChat$1(this.message, chatViewModel, this.recognizeObject, this.index, exploreChatMode, null));
        return Unit.a;
    }
}
