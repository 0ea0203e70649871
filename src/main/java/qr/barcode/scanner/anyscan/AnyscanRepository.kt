/*
 * Wraps the backend calls for scanned results: feedback on a plan, info text for a recognition
 * result, follow-up questions, and image recognition by URL or base64. Every call except sendLike
 * first calls PlayInstallGate.requireAiAccess, then builds a params map that includes a locale tag
 * and hands it to NetworkClient. The DAO and the plan request values are read from
 * AnyscanConfigSupplier on first access and then kept for the object's lifetime.
 */
package qr.barcode.scanner.anyscan

import app.core.ApiEndpoint
import app.core.ApiResponse
import app.core.CommonUtils
import app.core.AnyscanConfigSupplier
import app.core.UrlResolver
import qr.barcode.scanner.anyscan.data.RecognizeResult
import qr.barcode.scanner.data.AnyscanResultDao
import qr.barcode.scanner.data.category.CategoryData
import qr.barcode.scanner.network.NetworkClient
import qr.barcode.scanner.playinstall.PlayInstallGate
import java.util.Locale

object AnyscanRepository {
    /**
     * Resolved lazily on first use and cast; a value of the wrong type fails here with
     * ClassCastException. It is public so callers can read and write cached results directly.
     */
    val database by lazy { AnyscanConfigSupplier(8).invoke() as AnyscanResultDao }
    private val imageInfoUrl by lazy { AnyscanConfigSupplier(9).invoke() as String }
    private val mdInfoUrl by lazy { AnyscanConfigSupplier(10).invoke() as String }
    private val learnMoreUrl by lazy { AnyscanConfigSupplier(11).invoke() as String }

    /**
     * Only planId and flag are always sent; url and feedback are added only when non-null, so a
     * null argument leaves its key out rather than sending a null.
     */
    suspend fun sendLike(planId: String, mark: Int, deepseekAnswer: String?, img: String?) {
        val params = mutableMapOf<String, Any>("planId" to planId)
        params["flag"] = mark
        if (img != null) {
            params["url"] = img
        }
        if (deepseekAnswer != null) {
            params["feedback"] = deepseekAnswer
        }
        NetworkClient.callApi(
            name = "like",
            params = params,
        )
    }

    suspend fun fetchImageInfo(barcodes: RecognizeResult): String {
        // This gate runs before any request is built, so if it throws, nothing is sent.
        PlayInstallGate.requireAiAccess()
        // Joins language and country with an underscore, so an English-US locale gives "en_US" and
        // a locale with no country gives "en_".
        val language = Locale.getDefault().let { "${it.language}${"_"}${it.country}" }
        val apiUrl = imageInfoUrl
        return NetworkClient.plan(
            requestData = apiUrl,
            params = mapOf(
                "category" to barcodes.category,
                "image_info" to barcodes.toString(),
                "language" to language,
            ),
            requestUrl = UrlResolver.resolve(ApiEndpoint.IMAGE_INFO)
        ).data
    }

    /**
     * Same params as fetchImageInfo, but the URL goes in as requestMd5Data instead of requestData,
     * and the request targets the MD_INFO endpoint.
     */
    suspend fun fetchMDInfo(barcodes: RecognizeResult): String {
        PlayInstallGate.requireAiAccess()
        val language = Locale.getDefault().let { "${it.language}${"_"}${it.country}" }
        val apiUrl = mdInfoUrl
        return NetworkClient.plan(
            requestMd5Data = apiUrl,
            params = mapOf(
                "category" to barcodes.category,
                "image_info" to barcodes.toString(),
                "language" to language,
            ),
            requestUrl = UrlResolver.resolve(ApiEndpoint.MD_INFO)
        ).data
    }

    suspend fun learnMoreInfo(query: String): String {
        PlayInstallGate.requireAiAccess()
        val language = Locale.getDefault().let { "${it.language}${"_"}${it.country}" }
        val apiUrl = learnMoreUrl
        return NetworkClient.plan(
            requestMd5Data = apiUrl,
            params = mapOf(
                "data" to query, "language" to language
            ),
            requestUrl = UrlResolver.resolve(ApiEndpoint.LEARN_MORE),
        ).data
    }

    suspend fun recognizeImageWithUrl(
        imgUrl: String,
        eventParams: LinkedHashMap<String, String>,
    ): ApiResponse {
        PlayInstallGate.requireAiAccess()
        // Read at call time, so a change to CategoryData.current applies to the next call. It
        // picks both the event params and the endpoint.
        val cnStoreData = CategoryData.current.storeData
        val language = Locale.getDefault().let { "${it.language}${"_"}${it.country}" }
        // Map.plus returns a new map, and its right side wins, so image_url always equals imgUrl
        // even if the event params held that key.
        return NetworkClient.identify(
            requestUrl = imgUrl,
            params = CommonUtils.createEventParams(
                cnStoreData = cnStoreData,
                language = language,
                eventParams = eventParams,
            ).plus(mapOf("image_url" to imgUrl)), endpoint = CommonUtils.categoryFromName(cnStoreData)
        )
    }

    suspend fun recognizeImageWithBase64(
        base64Image: String,
        eventParams: LinkedHashMap<String, String>,
    ): ApiResponse {
        PlayInstallGate.requireAiAccess()
        val cnStoreData = CategoryData.current.storeData
        val language = Locale.getDefault().let { "${it.language}${"_"}${it.country}" }
        // Unlike the URL variant, no image_url key is added; the image travels only as base64.
        return NetworkClient.identify(
            base64 = base64Image,
            params = CommonUtils.createEventParams(
                cnStoreData = cnStoreData,
                language = language,
                eventParams = eventParams,
            ), endpoint = CommonUtils.categoryFromName(cnStoreData)
        )
    }
}
