/*
 * Ktor HttpClientCall subclass that only binds the call to the given client.
 */
package app.core;

public final class HttpCallWrapper extends io.ktor.client.call.HttpClientCall {

    public HttpCallWrapper(io.ktor.client.HttpClient client) {
        super(client);
    }
}
