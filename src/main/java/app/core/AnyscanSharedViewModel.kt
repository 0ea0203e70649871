package app.core

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * View model the AI detail screen shares with the views it hosts.
 */
class AnyscanSharedViewModel : ViewModel() {
    /** Set to true when the result is liked from the bottom bar. */
    val likeFlow = MutableStateFlow<Boolean?>(null)
    /** The page's scroll position, set as it scrolls (ScrollChangeListener). */
    val scrollState = MutableStateFlow<ScrollStateInfo?>(null)
}
