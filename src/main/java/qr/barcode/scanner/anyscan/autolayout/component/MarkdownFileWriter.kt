/*
 * Saves a markdown body to the cache file for a key, overwriting any earlier text. It returns
 * without writing when the file or content is null, when the path exists but is not a regular
 * file, or when creating the file fails. Only the failed-creation case is logged.
 */
package qr.barcode.scanner.anyscan.autolayout.component

import android.util.Log
import com.blankj.utilcode.util.FileUtils
import qr.barcode.scanner.anyscan.autolayout.data.MarkdownData
import qr.barcode.scanner.extension.cacheFile
import java.io.BufferedWriter
import java.io.FileWriter
import java.io.IOException

internal fun saveMarkdownContent(
  dataKey: String,
  data: MarkdownData
) {
  val file = dataKey.cacheFile()
  val content = data.content
  if (file == null || content == null) return

  // An existing path is accepted only if it is a regular file; otherwise the parent directories
  // are made first and then the file.
  val created = if (file.exists()) {
    file.isFile
  } else if (FileUtils.createOrExistsDir(file.parentFile)) {
    try {
      file.createNewFile()
    } catch (e: IOException) {
      false
    }
  } else {
    false
  }
  if (!created) {
    Log.e("FileIOUtils", "create file <$file> failed.")
    return
  }

  var writer: BufferedWriter? = null
  try {
    // Passing false truncates the file, so old content is replaced, not appended to.
    writer = BufferedWriter(FileWriter(file, false))
    writer.write(content)
  } catch (e: IOException) {
    // write failures are ignored
  } finally {
    // Close errors are swallowed too, so the caller gets no sign of a partial write.
    try {
      writer?.close()
    } catch (e: IOException) {
    }
  }
}
