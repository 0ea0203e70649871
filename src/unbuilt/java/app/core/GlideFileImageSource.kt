/*
 * Loads its model through Glide as a File on the calling thread and wraps that file as source
 * data, keyed by the model's string form. Equality and hash both cover context, model and key.
 */
package app.core

import android.content.Context

import java.io.File

class GlideFileImageSource(context: Context, model: Any) : SourceProvider {

    val context: Context = context
    val model: Any = model
    override val key: String = model.toString()
  
    override fun fetchFile(): SourceData {
        val request: ImageRequest = com.bumptech.glide.a_2.d(this.context).d(File::class.java)
        // Shared options are built once and locked for reuse.
        if (ImageOptions.cachedFileOptions == null) {
            // The options skip the memory cache and are built once, then kept in a shared static
            // field for every later call.
            val options: ImageOptions = ImageOptions().skipMemoryCache(true) as ImageOptions
            if (options.isLocked && !options.isAutoCloneEnabled) {
                throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
            }
            options.isAutoCloneEnabled = true
            options.isLocked = true
            ImageOptions.cachedFileOptions = options
        }
        val w: ImageRequest = request.applyOptions(ImageOptions.cachedFileOptions).load(this.model).prepare() as ImageRequest
        val y: BlockingTarget = BlockingTarget()
        w.into(y, y, w, CallbackExecutors.direct)
        // get waits until the request has delivered a result to y, and that result is cast to
        // File.
        return FileSources.fromFile(y.get() as File)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (GlideFileImageSource::class.java != other?.javaClass) return false
        other as GlideFileImageSource
        if (this.context != other.context || this.model != other.model || this.key != other.key) return false
        return true
    }
  
    override fun hashCode(): Int {
        // Works out to context*961 + model*31 + key; with hashes 1, 2 and 3 that is 961 + 62 + 3 =
        // 1026.
        return this.key.hashCode() + ((this.model.hashCode() + (this.context.hashCode() * 31)) * 31)
    }
  
    override fun toString(): String {
        return "GlideAsFileImageSource(model=" + this.model + ")"
    }
}
