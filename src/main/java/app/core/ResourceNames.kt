/*
 * Looks up a drawable by its name at run time, through the application's resources and package
 * name.
 */
package app.core

import qr.barcode.scanner.ScannerApp

/**
 * The drawable id named by this string in the app's resources, or 0 when there is none.
 */
val String.imageResId: Int
    get() {
        val app = ScannerApp.instance
        return app.resources.getIdentifier(this, "drawable", app.packageName)
    }
