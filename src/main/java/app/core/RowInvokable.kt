/*
 * Appends one padded TextView per value to the row, after any existing children, and tags the row
 * with its data index. An empty list only sets the tag.
 */
package app.core

import android.widget.TableRow
import android.widget.TextView

/**
 * Fills a table row with one cell per value; index is the row's position among the data rows.
 */
class RowInvokable(private val values: List<String>, private val index: Int) : (TableRow) -> Unit {
    override fun invoke(row: TableRow) {
        values.forEach { value ->
            val cell = TextView(row.context)
            cell.text = value
            cell.setPadding(8.dp, 6.dp, 8.dp, 6.dp)
            row.addView(cell)
        }
        row.tag = index
    }
}
