/*
 * Reads the discovery config asset for the given language and returns an empty string if it is
 * absent or unreadable.
 */
package qr.barcode.scanner.fragment

suspend fun DiscoveryViewModel.getDiscoveryConfigTranslated(lang: String): String {
    return try {
        configReader.value.readAsset("discovery_config_${lang}.json") ?: ""
    } catch (e: Exception) {
        ""
    }
}
