/*
 * Outgoing request body backed by a byte array that reports its length, media type and bytes.
 */
package app.core;

public final class ByteArrayRequestBody extends OutgoingBody {
    public final Object data;
    public final BodyType mediaType;
    public final long length;

    public ByteArrayRequestBody(BodyType bodyType, Object obj) {
        this.data = obj;
        // Falls back to BodyTypes.DEFAULT when no type is given.
        this.mediaType = bodyType == null ? BodyTypes.DEFAULT : bodyType;
        // The length is fixed at construction, and obj must be a byte array or the cast throws
        // ClassCastException.
        this.length = ((byte[]) obj).length;
    }

    @Override 
    public final Long contentLength() {
        return Long.valueOf(this.length);
    }

    @Override 
    public final BodyType contentType() {
        return this.mediaType;
    }

    @Override 
    public final byte[] bytes() {
        return (byte[]) this.data;
    }
}
