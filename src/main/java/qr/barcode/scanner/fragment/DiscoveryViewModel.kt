/*
 * Keeps the Discovery tab's asset reader in a ViewModel. The reader reads whole asset files as
 * text on the IO dispatcher and turns a missing file into null.
 */
package qr.barcode.scanner.fragment

import android.content.Context
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import qr.barcode.scanner.ScannerApp
import java.io.FileNotFoundException

/**
 * State of the Discovery tab: the reader of the bundled discovery config files
 * (DiscoveryConfig.kt, DiscoveryConfigTranslated.kt).
 */
class DiscoveryViewModel : ViewModel() {
    /**
     * Built on first access and kept for the ViewModel's lifetime, so it survives configuration
     * changes.
     */
    val configReader: Lazy<AssetConfigReader> = lazy { AssetConfigReader(ScannerApp.instance) }
}

/** Reads text files from the app's assets. */
class AssetConfigReader(private val context: Context) {
    /** The asset's text, or null when the app has no asset of that name. */
    suspend fun readAsset(name: String): String? = withContext(Dispatchers.IO) {
        try {
            // Reads the whole file and closes the stream through use. IO errors other than
            // FileNotFoundException are not caught and reach the caller.
            context.assets.open(name).bufferedReader().use { it.readText() }
        } catch (e: FileNotFoundException) {
            null
        }
    }
}
