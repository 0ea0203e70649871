/*
 * A click handler that adds one to the count of the last entry in a shared map, launches a
 * ChatViewModel$deleteAllShortcuts$1 block through CoroutineLauncher, and then passes the message
 * id and the message to the onReset callback.
 */
package qr.barcode.scanner.anyscan.autolayout.compose.explore;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.core.ChatMessage;
import app.core.CoroutineLauncher;
import app.core.Intrinsics;
import app.core.SuspendFunction2;
import app.core.Supplier;
import app.core.Unit;
import app.core.ViewModelScopes;

public final class ChatResetAction implements Supplier {
    public final Map counts;
    public final ChatViewModel viewModel;
    public final SuspendFunction2 onReset;
    public final ChatMessage message;

    public ChatResetAction(Map map, ChatViewModel chatViewModel, SuspendFunction2 suspendFunction2, ChatMessage chatMessage) {
        this.counts = map;
        this.viewModel = chatViewModel;
        this.onReset = suspendFunction2;
        this.message = chatMessage;
    }

    @Override
    public final Object invoke() {
        Iterable iterable = (Iterable) this.counts.entrySet();
        Intrinsics.f(iterable, "<this>");
        // Increment the count of the most recently added entry
        Map.Entry entry = null;
        // The last entry is taken by index when the entry set is a List, and otherwise by
        // iterating to the end. With a LinkedHashMap of {a=1, b=4}, b becomes 5. An empty map
        // skips the increment.
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (!list.isEmpty()) {
                entry = (Map.Entry) list.get(list.size() - 1);
            }
        } else {
            Iterator it = iterable.iterator();
            if (it.hasNext()) {
                entry = (Map.Entry) it.next();
                while (it.hasNext()) {
                    entry = (Map.Entry) it.next();
                }
            }
        }
        Map.Entry value = entry;
        if (value != null) {
            // The value must be a Number. It is written back as an Integer through the entry,
            // which changes the map itself.
            value.setValue(Integer.valueOf(((Number) value.getValue()).intValue() + 1));
        }
        ChatViewModel chatViewModel = this.viewModel;
        chatViewModel.getClass();
        CoroutineLauncher.launch(ViewModelScopes.b(chatViewModel), new ChatViewModel$deleteAllShortcuts$1(2, null));
        ChatMessage chatMessage = this.message;
        String id = chatMessage.id;
        // onReset runs right after the block is launched, not after the block finishes.
        this.onReset.invoke(id, chatMessage);
        return Unit.a;
    }
}
