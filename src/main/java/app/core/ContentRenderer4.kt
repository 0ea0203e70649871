/*
 * A composable callback that a lazy list calls for each row it shows, passing the item scope and
 * that row's index.
 */
package app.core

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/** The content of one row of a lazy list, by its index. */
interface ContentRenderer4 {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}
