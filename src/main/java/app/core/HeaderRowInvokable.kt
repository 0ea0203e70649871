/*
 * Builds a table header row. For each header, in list order, it creates a TextView in the row's
 * context, makes it bold, pads it and appends it to the row. Running it twice on one row adds a
 * second set of cells.
 */
package app.core

import android.graphics.Typeface
import android.widget.TableRow
import android.widget.TextView

/**
 * Fills a table row with one bold cell per header.
 */
class HeaderRowInvokable(private val headers: List<String>) : (TableRow) -> Unit {
    override fun invoke(row: TableRow) {
        headers.forEach { header ->
            val cell = TextView(row.context)
            cell.text = header
            // Passing the cell's current typeface keeps its family and only adds the bold style.
            cell.setTypeface(cell.typeface, Typeface.BOLD)
            cell.setPadding(8.dp, 6.dp, 8.dp, 6.dp)
            row.addView(cell)
        }
    }
}
