/*
 * Click listener for a language row. first holds the LanguageAdapter and second holds the row's
 * LanguageViewHolder. A click hands the holder's current adapter position to the adapter's
 * callback.
 */
package app.core

import android.view.View

/** A row of the language list (kind 7 of the R8-merged ClickListener2, moved here unchanged). */
class LanguageItemClickListener(
    val first: Any,
    val second: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
                val adapter = first as LanguageAdapter
                // Read at click time rather than at bind time, so the position is current even
                // after rows have moved.
                val position = (second as LanguageViewHolder).bindingAdapterPosition
                // -1 means the holder has no valid position, and then the click does nothing.
                if (position != -1) {
                    (adapter.callback as (Int) -> Unit).invoke(position)
                }
    }
}
