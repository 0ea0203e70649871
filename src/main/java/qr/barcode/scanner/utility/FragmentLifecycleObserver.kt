/*
 * Passes a lifecycle owner's resume and pause events to the fragment as onVisibilityChanged(true)
 * and onVisibilityChanged(false). Since every pause follows a resume, the reports alternate.
 */
package qr.barcode.scanner.utility

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.core.BaseFragment

/**
 * Reports a fragment visible while it is resumed and hidden once it pauses.
 */
class FragmentLifecycleObserver(private val fragment: BaseFragment) : DefaultLifecycleObserver {
    override fun onResume(owner: LifecycleOwner) {
        fragment.onVisibilityChanged(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        fragment.onVisibilityChanged(false)
    }
}
