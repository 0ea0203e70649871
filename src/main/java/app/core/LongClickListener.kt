/*
 * Turns a long press on a history row into a call of the adapter's long-click handler, passing the
 * item bound at that row right now.
 */
package app.core

import android.view.View

/**
 * Long press on a history row: hands the row's result to the adapter's long-click callback (the
 * history screen then enters select mode with that row selected).
 */
class LongClickListener(
    private val adapter: HistoryAdapter,
    private val holder: HistoryViewHolder,
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        // The binding position indexes the differ's current list, so the handler gets the item
        // shown now, even after updates have moved the row.
        val position = holder.bindingAdapterPosition
        // A row that is no longer in the list does nothing.
        if (position == androidx.recyclerview.widget.RecyclerView.NO_POSITION) {
            return false
        }
        adapter.longClickHandler.invoke(adapter.differ.currentList[position])
        // Returning true marks the long press as handled, so no ordinary click follows it.
        return true
    }
}
