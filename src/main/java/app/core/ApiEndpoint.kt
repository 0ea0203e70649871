/*
 * Three fixed operations; each new backend call needs its own constant and path here.
 */
package app.core

/**
 * Backend operations the AI detail page asks for; path is the operation's path on the backend.
 */
enum class ApiEndpoint(val path: String) {
    IMAGE_INFO("anyscan/image_info"),
    MD_INFO("anyscan/md_info"),
    LEARN_MORE("anyscan/learn_more"),
}
