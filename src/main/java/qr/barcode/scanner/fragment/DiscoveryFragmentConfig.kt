/*
 * Fetches the category config and its locale-specific translation concurrently from the fragment's
 * view model, saves both to the prefs cache, and rebuilds the categories only when either differs
 * from the cached values passed in.
 */
package qr.barcode.scanner.fragment

import android.util.Log
import app.core.ConfigParser
import app.core.PrefsCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.Locale

internal suspend fun DiscoveryFragment.loadConfigs(
    scope: CoroutineScope,
    spUtils: PrefsCache,
    cachedCategoryConfig: String?,
    cachedTranslatedConfig: String?
) {
    // Simplified Chinese for mainland China and Singapore, traditional Chinese elsewhere
    val currentLocale = Locale.getDefault().let { locale ->
        if (locale.language == "zh") {
            when (locale.country) {
                "CN", "SG" -> "zh-rCN"
                else -> "zh-rTW"
            }
        } else {
            // Other languages pass only the bare language code, so "fr-FR" requests "fr".
            locale.language
        }
    }
    
    val categoryConfigDeferred = scope.async {
        viewModel.getDiscoveryConfig()
    }
    
    // Both requests start before either await, so they run concurrently.
    val translatedConfigDeferred = scope.async {
        viewModel.getDiscoveryConfigTranslated(currentLocale)
    }
    
    val categoryConfig = categoryConfigDeferred.await()
    val translatedConfig = translatedConfigDeferred.await()
    
    // Saved before the comparison, so the cache is refreshed even when nothing is rebuilt.
    spUtils.putString("category_config", categoryConfig)
    spUtils.putString("translated_config", translatedConfig)
    
    if (cachedCategoryConfig == categoryConfig && cachedTranslatedConfig == translatedConfig) {
        return
    }

    val configString = translatedConfig
    Log.d("setupCategory", "setupCategory \n${configString.take(10)}")
    // The category config is parsed and then localized with the translated text.
    setCategories(ConfigParser.parse(categoryConfig).localize(configString))
}
