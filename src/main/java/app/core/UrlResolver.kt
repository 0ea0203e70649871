/*
 * Returns the endpoint's path unchanged as the request address; nothing is prefixed, appended or
 * encoded here.
 */
package app.core

/**
 * Turns an endpoint into the address sent with a request. The backend base address is not part of
 * the source; the request carries the endpoint's path and the backend resolves it.
 */
object UrlResolver {
    @JvmStatic
    fun resolve(endpoint: ApiEndpoint): String = endpoint.path
}
