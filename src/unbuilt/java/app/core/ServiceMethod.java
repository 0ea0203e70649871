/*
 * Stores an unchanging description of one HTTP call, copied field by field from a request builder
 * at construction. The builder's method and request settings are copied directly, and the base URL
 * comes from the builder's owner. The handler array is assigned by reference, so it is shared with
 * the builder.
 */
package app.core;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;

public final class ServiceMethod {
    public final Headers headers;
    public final String httpMethod;
    public final boolean hasBody;
    public final String relativeUrl;
    public final MediaType contentType;
    public final boolean isFormEncoded;
    public final boolean isMultipart;
    public final ParamHandler[] parameterHandlers;
    public final boolean isKotlinSuspend;
    public final Method method;
    public final HttpUrl url;

    public ServiceMethod(RequestFactoryBuilder requestBuilder) {
        method = requestBuilder.method;
        url = requestBuilder.owner.baseUrl;
        httpMethod = requestBuilder.httpMethod;
        relativeUrl = requestBuilder.relativeUrl;
        headers = requestBuilder.headers;
        contentType = requestBuilder.contentType;
        hasBody = requestBuilder.hasBody;
        isFormEncoded = requestBuilder.isFormEncoded;
        isMultipart = requestBuilder.isMultipart;
        parameterHandlers = requestBuilder.parameterHandlers;
        isKotlinSuspend = requestBuilder.isKotlinSuspendFunction;
    }
}
