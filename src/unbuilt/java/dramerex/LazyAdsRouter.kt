/*
 * Implements ConnectionFactory by forwarding every request to an HttpConnectionFactory that is
 * built only when a call first needs it. Providers passed to onSuccess and onError are kept in
 * fields, so they reach the delegate in either order. A provider set before the delegate exists is
 * applied while it is built, and one set afterwards is forwarded at once.
 */
package dramerex

import app.core.ConnectionFactory
import app.core.Marker
import app.core.RequestParams
import java.net.MalformedURLException
import java.net.URL

class LazyAdsRouter(
    flags: Flags,
    private val httpClientProvider: HttpClientProvider,
) : ConnectionFactory {

    /**
     * These hold the latest providers received, and the builder applies whichever values are
     * present at the moment it runs.
     */
    private var chromeVariations: ChromeVariationsProvider? = null
    private var debugMode: Marker? = null

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls share one delegate and the
     * stored providers are applied once at build time.
     */
    private val delegate = lazy<ConnectionFactory> {
        with(HttpConnectionFactory(httpClientProvider)) {
            chromeVariations?.let { onSuccess(it) }
            debugMode?.let { onError(it) }
            this
        }
    }

    override suspend fun parseResponse() {
        delegate.value.parseResponse()
    }

    override suspend fun sendEvent(code: Int, time: Long) {
        delegate.value.sendEvent(code, time)
    }

    override suspend fun postRequest(s: String, map: Map<String, Any?>) {
        delegate.value.postRequest(s, map)
    }

    override suspend fun loadAd(spec: RequestSpec, params: RequestParams): Any? =
        delegate.value.loadAd(spec, params)

    @Throws(MalformedURLException::class)
    override suspend fun openConnection(url: URL, config: ConnectionConfig): Any? =
        delegate.value.openConnection(url, config)

    override suspend fun getResponse(url: URL): Any? =
        delegate.value.getResponse(url)

    override suspend fun getResponse(
        spec: RequestSpec,
        params: RequestParams,
        headers: Map<String, Any?>?,
        newTask: Boolean,
        includeComposeExtra: Boolean,
    ): Any? =
        delegate.value.getResponse(spec, params, headers, newTask, includeComposeExtra)

    @Throws(MalformedURLException::class)
    override suspend fun fetch(
        urlContract: URL,
        map: Map<String, Any?>,
        z: Boolean,
    ): Any? =
        delegate.value.fetch(urlContract, map, z)

    override fun onSuccess(chromeVariationsProvider: ChromeVariationsProvider) {
        chromeVariations = chromeVariationsProvider
        // Checking isInitialized avoids building the delegate just to pass a provider on; an
        // unbuilt delegate picks up the stored value when it is created.
        if( delegate.isInitialized() ) {
            delegate.value.onSuccess(chromeVariationsProvider)
        }
    }

    override fun onError(debugModeProvider: Marker) {
        debugMode = debugModeProvider
        if( delegate.isInitialized() ) {
            delegate.value.onError(debugModeProvider)
        }
    }
}
