package app.core

import androidx.lifecycle.ViewModel

/**
 * View model the AI detail screen shares with the views it hosts.
 */
class AnyscanSharedViewModel : ViewModel()
