/*
 * Builds a flat translation map for a language from a bundled asset, a network download and a disk
 * cache, and publishes it through the translations StateFlow. updateTranslations first publishes
 * the offline merge of asset and cached file, then, when online, starts a background fetch that
 * publishes again. Nested JSON is flattened to dot-separated keys, and remote entries override
 * asset entries with the same key. One shared instance per process comes from get, which holds the
 * application context.
 */
package app.core

import android.content.Context
import android.util.Log
import java.io.File
import java.security.MessageDigest
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

class I18nLoader(private val context: Context) {
    private val httpClient = OkHttpClient.Builder().build()
    /**
     * The folder is created once at construction; cached files inside are named by the MD5 hex of
     * the request path plus configVersion.
     */
    private val cacheDir = File(context.cacheDir, "i18n_cache").apply {
        if (!exists()) mkdirs()
    }

    val translations = MutableStateFlow<Map<String, String>>(emptyMap())

    companion object {
        // Volatile together with the second check inside synchronized keeps concurrent first calls
        // from building two loaders.
        @Volatile
        private var instance: I18nLoader? = null

        fun get(context: Context): I18nLoader {
            return instance ?: synchronized(this) {
                instance ?: I18nLoader(context.applicationContext).also { instance = it }
            }
        }

        private fun md5(input: String): String {
            val md = MessageDigest.getInstance("MD5")
            return md.digest(
                input.toByteArray(
                    Charsets.UTF_8
                )
            ).joinToString("") { "%02x".format(it) }
        }

        // Example: {"a":{"b":"x"},"c":[1,2]} gives {"a.b"="x", "c"="1,2"}; LinkedHashMap keeps the
        // JSON key order.
        fun flatten(json: JSONObject): LinkedHashMap<String, String> {
            val map = LinkedHashMap<String, String>()
            flattenInto(map, "", json)
            return map
        }

        private fun flattenInto(
            map: LinkedHashMap<String, String>,
            prefix: String,
            json: JSONObject
        ) {
            json.keys().forEach { key ->
                val value = json.get(key)
                val fullKey = if (prefix.isNotEmpty()) "$prefix.$key" else key
                when (value) {
                    is JSONObject -> flattenInto(map, fullKey, value)
                    is JSONArray -> map[fullKey] = toList(value).joinToString(",")
                    else -> map[fullKey] = value.toString()
                }
            }
        }

        // Objects inside arrays become flattened maps, so an array [{"k":"v"}] ends up joined as
        // "{k=v}".
        private fun toList(jsonArray: JSONArray): ArrayList<Any> {
            val list = ArrayList<Any>()
            for (i in 0 until jsonArray.length()) {
                val value = jsonArray.get(i)
                list.add(
                    when (value) {
                        is JSONObject -> flatten(value)
                        is JSONArray -> toList(value)
                        else -> value
                    }
                )
            }
            return list
        }
    }

    fun loadCachedTranslations(
        lang: String, configVersion: String
    ): LinkedHashMap<String, String>? {
        // The name must match the one written in fetchNetworkTranslations; it leaves out the day
        // number, so a cached file stays in use until configVersion changes.
        val file = File(cacheDir, md5("/i18n/$lang.json?_=$configVersion"))
        if (!file.exists()) return null
        return try {
            flatten(JSONObject(file.readText(Charsets.UTF_8)))
        } catch (e: Exception) {
            Log.e("httpTag", "i18n cache error: ${file.path}", e)
            null
        }
    }

    suspend fun loadTranslations(
        lang: String, configVersion: String, isOnline: Boolean
    ): Map<String, String>? {
        val assetTranslations = try {
            context.assets.open("i18n/$lang.json")
                .use { flatten(JSONObject(String(it.readBytes(), Charsets.UTF_8))) }
        } catch (e: Exception) {
            Log.e("httpTag", "i18n asset error: $lang", e)
            null
        }

        // When offline, or when the fetch returns null, the disk cache is used instead.
        val remoteTranslations = when {
            isOnline -> fetchNetworkTranslations(lang, configVersion)
            else -> null
        } ?: loadCachedTranslations(lang, configVersion)

        return when {
            // With map plus, right-hand entries win, so remote values replace asset values for
            // shared keys.
            assetTranslations != null && remoteTranslations != null -> assetTranslations + remoteTranslations
            remoteTranslations != null -> remoteTranslations
            else -> assetTranslations
        }
    }

    private suspend fun fetchNetworkTranslations(
        lang: String, configVersion: String
    ): Map<String, String>? {
        val path = "/i18n/$lang.json"
        val baseUrl = I18nConfig.url.trim().trimEnd('/').let {
            // This return leaves fetchNetworkTranslations itself, so a blank configured URL means
            // no request is made.
            if (it.isBlank()) return null
            if (it.startsWith("http://") || it.startsWith("https://")) it else "https://$it"
        }
        val url = baseUrl + path
        return try {
            val now = Date()
            // Day number at UTC+8, so the request changes once per day
            val buildVersion =
                (now.time + 28800000L) / 86400000
            val request = Request.Builder().url("$url?_=${buildVersion}_$configVersion").build()
            val response = httpClient.newCall(request).execute()
            if (!response.isSuccessful) return null
            val body = response.body?.string() ?: return null
            return flatten(JSONObject(body)).let { translations ->
                if (translations["type"] != "pixie_i18n") {
                    Log.e("httpTag", "i18n get network error: invalid json")
                    Log.e("httpTag", body)
                    null
                } else {
                    File(cacheDir, md5("/i18n/$lang.json?_=$configVersion")).writeText(body, Charsets.UTF_8)
                    translations
                }
            }
        } catch (e: Exception) {
            Log.e("httpTag", "i18n get network error: $lang", e)
            null
        }
    }

    suspend fun updateTranslations(
        lang: String, configVersion: String, isOnline: Boolean
    ) {
        var lang = lang
        // Unsupported languages fall back to en, and the rest of the method uses the replaced
        // value.
        if (!I18nConfig.supportedLangs.contains(lang)) {
            Log.e("httpTag", "i18n not support lang: $lang")
            lang = "en"
        }
        // This pass uses isOnline false, so it never touches the network; a null result leaves the
        // previous value in place.
        loadTranslations(lang, configVersion, false)?.let {
            translations.value = it
        }
        if (isOnline) {
            // The online pass runs on the IO dispatcher because execute() blocks, and this
            // function returns without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                loadTranslations(lang, configVersion, true)?.let {
                    translations.value = it
                }
            }
        }
    }
}
