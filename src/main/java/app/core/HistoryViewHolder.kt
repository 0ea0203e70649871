package app.core

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Row of a history list (history_result_item). It keeps its adapter, which binds it.
 */
class HistoryViewHolder(@JvmField val adapter: HistoryAdapter, itemView: View) : RecyclerView.ViewHolder(itemView)
