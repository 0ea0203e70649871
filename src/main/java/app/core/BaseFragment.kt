/*
 * The hook does nothing by default, so a subclass overrides it only when it must act on being
 * shown or hidden.
 */
package app.core

import androidx.fragment.app.Fragment

/**
 * Fragment that is told when it becomes visible to the user or stops being visible
 * (driven by qr.barcode.scanner.utility.FragmentLifecycleObserver).
 */
abstract class BaseFragment : Fragment() {
    open fun onVisibilityChanged(visible: Boolean) {}
}
