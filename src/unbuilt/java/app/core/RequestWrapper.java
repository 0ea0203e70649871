/*
 * Client request view that copies method, URL, body, headers and attributes from a RequestData
 * when constructed. Its coroutine context comes from the owning call.
 */
package app.core;

public final class RequestWrapper implements ClientRequest {
    public final io.ktor.client.call.a_2 call;
    public final RequestHeaders headers;
    public final AttributeMap attributes;
    public final RequestContent body;
    public final RequestMethod method;
    public final RequestUrl url;

    /**
     * Copies references once, so fields reassigned on data later are not seen here.
     */
    public RequestWrapper(io.ktor.client.call.a_2 call, RequestData data) {
        this.call = call;
        this.method = data.method;
        this.url = data.url;
        this.body = data.body;
        this.headers = data.headers;
        this.attributes = data.attributes;
    }

    @Override
    public final HeaderValues getHeaders() {
        // The stored RequestHeaders is returned as the interface's HeaderValues type.
        return headers;
    }

    @Override
    public final AttributeMap getAttributes() {
        return attributes;
    }

    @Override
    public final CallContext getCoroutineContext() {
        // Read from the call each time rather than stored.
        return call.getCoroutineContext();
    }

    @Override
    public final RequestMethod getMethod() {
        return method;
    }

    @Override
    public final RequestUrl getUrl() {
        return url;
    }

    @Override
    public final RequestContent getBody() {
        return body;
    }
}
