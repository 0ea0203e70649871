/*
 * Describes an outgoing body built from a response. It stores the body object, reads
 * Content-Length from the response headers into a nullable Long, and falls back to octet-stream
 * when no content type is given. The two constructors differ only in where the headers come from,
 * a call holder or the response data itself, and record this in mode. Both getters return the same
 * fields whatever the mode.
 */
package app.core;

import java.util.List;

public final class ContentWrapper extends OutgoingBody {
    public final int mode;
    public final Object body;
    public final ContentType contentType;
    public final Long contentLength;

    public ContentWrapper(ResponseHolder call, ContentType contentType, Object body) {
        super();
        this.mode = 0;
        this.body = body;
        // Requires call.response to be an HttpResponseData; any other type makes the cast throw
        // ClassCastException.
        HeaderMap headers = ((HttpResponseData) call.response).headers;
        List headerNames = HttpHeaderNames.names;
        String length = headers.get("Content-Length");
        // A missing header leaves the length null; "12" parses to 12L, while a non-numeric value
        // throws NumberFormatException.
        this.contentLength = length != null ? Long.valueOf(Long.parseLong(length)) : null;
        this.contentType = contentType == null ? ApplicationContentTypes.OCTET_STREAM : contentType;
    }

    public ContentWrapper(HttpResponseData response, ContentType responseContentType, Object body) {
        super();
        this.mode = 1;
        this.body = body;
        HeaderMap headers = response.headers;
        List headerNames = HttpHeaderNames.names;
        String length = headers.get("Content-Length");
        this.contentLength = length != null ? Long.valueOf(Long.parseLong(length)) : null;
        this.contentType = responseContentType == null ? ApplicationContentTypes.OCTET_STREAM : responseContentType;
    }

    @Override
    public final Long getContentLength() {
        switch (this.mode) {
            case 0:
                return this.contentLength;
            default:
                return this.contentLength;
        }
    }

    @Override
    public final ContentType getContentType() {
        switch (this.mode) {
            case 0:
                return this.contentType;
            default:
                return this.contentType;
        }
    }
}
