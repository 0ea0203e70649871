/*
 * Sets a TextView's start drawable from a drawable name and adjusts its padding by the title's
 * position.
 */
package app.core

import android.widget.TextView

/**
 * Styles the title of an auto-layout component: the icon (a drawable name) goes before the text,
 * and a title that is not the first on the page gets a gap above it.
 */
object ViewStyler {
    @JvmStatic
    fun apply(title: TextView, icon: String?, isFirst: Boolean) {
        val context = title.context
        // A null, blank or unresolved name yields 0, and passing 0 removes any start drawable and
        // its padding.
        val iconId = if (icon.isNullOrBlank()) 0
        else context.resources.getIdentifier(icon, "drawable", context.packageName)
        title.setCompoundDrawablesRelativeWithIntrinsicBounds(iconId, 0, 0, 0)
        title.compoundDrawablePadding = if (iconId != 0) 6.dp else 0
        // Only the top padding changes: the first title sits flush at 0, and later ones get 8.dp.
        title.setPadding(title.paddingLeft, if (isFirst) 0 else 8.dp, title.paddingRight, title.paddingBottom)
    }
}
