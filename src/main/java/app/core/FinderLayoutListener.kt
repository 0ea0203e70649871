/*
 * Runs once, on the first layout of the view it is attached to. It places the finder view between
 * the two panels, shows the default category over the finder rectangle, then refreshes categories
 * and installs swipe handling on the fragment's root frame.
 */
package app.core

import android.view.View
import qr.barcode.scanner.camerax.CameraFragment
import qr.barcode.scanner.camerax.view.CameraFinderView
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.widgets.CategoryImageView

class FinderLayoutListener(@JvmField val ui: CameraViewBindings, @JvmField val cameraController: CameraFragment) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removing itself first makes this one-shot, so later layouts do not reset the category or
        // replace the touch listener.
        v.removeOnLayoutChangeListener(this)
        val binding = ui
        (binding.footerView as CameraFinderView).setSafePosition(binding.bottomPanel.bottom.toFloat(), binding.topPanel.getY())
        // The fragment's binding must be non-null at this point, or the !! throws.
        val fragmentBinding = cameraController.binding!!
        (binding.overlayLayout as CategoryImageView).setCategory(CategoryData.DEFAULT, (fragmentBinding.footerView as CameraFinderView).getFinderRect())
        cameraController.refreshCategories()
        cameraController.binding!!.rootFrame.setOnTouchListener(CategorySwipeListener(cameraController))
    }
}
