package app.core

/** The image of an in-app push: source is what Glide loads (a URL, a file path or a content uri). */
class ImageData(@JvmField val source: Any)
