/*
 * Plain value holder for one push message's text, image URLs and data entries.
 */
package pixie.remote.push

data class FcmMessage(
    val title: String?,
    val content: String?,
    val notifyName: String?,
    val imageUrl: String?,
    val largeImageUrl: String?,
    val dataMap: Map<String, String>,
    val dataSize: Int
)
