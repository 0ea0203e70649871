/*
 * Fetches image info and markdown info for the same recognition result concurrently on the IO
 * dispatcher, then appends the markdown as an extra "md" component to the image JSON and returns
 * the combined JSON text.
 */
package qr.barcode.scanner.anyscan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

import org.json.JSONObject

import qr.barcode.scanner.anyscan.autolayout.JsonRepairer
import qr.barcode.scanner.anyscan.data.RecognizeResult

/**
 * Because both requests run inside coroutineScope, a failure in either one cancels the other and
 * is rethrown from this function.
 */
suspend fun fetchCombinedInfo(data: RecognizeResult): String = coroutineScope {
    val startTime = System.currentTimeMillis()
    // 并行请求
    val imageInfoDeferred = async(Dispatchers.IO) {
        val imageStartTime = System.currentTimeMillis()
        val imageInfo = AnyscanRepository.fetchImageInfo(data)
        System.currentTimeMillis()
        imageInfo
    }
    val mdInfoDeferred = async(Dispatchers.IO) {
        val mdStartTime = System.currentTimeMillis()
        val mdInfo = AnyscanRepository.fetchMDInfo(data)
        System.currentTimeMillis()
        mdInfo
    }

    val imageInfo = imageInfoDeferred.await()
    val mdInfo = mdInfoDeferred.await()

    val currentTime = System.currentTimeMillis() // 当前时间的时间戳
    // 创建整个 JSON 对象
    val jsonObject = JSONObject(JsonRepairer.repairJson(imageInfo))
    // getJSONArray throws JSONException when the repaired image JSON lacks "components" or holds a
    // non-array there.
    val componentsArray = jsonObject.getJSONArray("components")

    // 创建 type 为 "md"、content 为 mdInfo 的组件
    val mdComponentObject = JSONObject().apply {
        put("type", "md")
        put("content", mdInfo)
    }

    // 将 mdComponentObject 加入到组件列表中
    componentsArray.put(mdComponentObject)

    // 将组件列表加入到 jsonObject 中
    jsonObject.put("components", componentsArray)
    jsonObject.toString()
}
