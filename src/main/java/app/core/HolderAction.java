/*
 * Click action that opens the VIP screen from the holder's context with the entry "discovery" and
 * false. It ignores the argument it receives and returns Unit, so it fits a Kotlin function-typed
 * callback.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

/** Kind 15: the discovery VIP card opens the VIP screen (entry "discovery"). */
public final class HolderAction implements Invokable {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public HolderAction(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object category) {
        // Takes the context from the holder's item view at click time, not at construction.
        VipLauncher.open(this.holder.itemView.getContext(), "discovery", false);
        return Unit.INSTANCE;
    }
}
