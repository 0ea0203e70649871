/*
 * Supplies an OkHttp request body whose bytes come from a ReadChannel, which the producer is asked
 * for on each writeTo call. The stored length is reported as the content length, and no media type
 * is given. Writing adapts the channel to a source, copies all of it into the sink and closes the
 * source afterwards.
 */
package app.core;

import io.ktor.client.engine.okhttp.StreamAdapterIOException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class StreamRequestBody extends RequestBody {
    public final Long contentLength;
    public final ChannelProvider producer;

    public StreamRequestBody(Long l, ChannelProvider producer) {
        this.contentLength = l;
        this.producer = producer;
    }

    @Override // okhttp3.RequestBody
    public final long contentLength() {
        Long l = this.contentLength;
        if (l != null) {
            return l.longValue();
        }
        // OkHttp takes -1 to mean the length is unknown, which is the case when no length was
        // given.
        return -1L;
    }

    @Override // okhttp3.RequestBody
    public final MediaType contentType() {
        return null;
    }

    @Override // okhttp3.RequestBody
    public final void writeTo(BufferedOutput sink) {
        try {
            try {
                ReadChannel channel = (ReadChannel) this.producer.invoke();
                Checks.notNull(channel, "<this>");
                RawSource source = StreamAdapters.source(new io.ktor.utils.io.jvm.javaio.a_2(channel));
                Long written = null;
                Throwable failure = null;
                try {
                    written = sink.writeAll(source);
                } catch (Throwable th) {
                    failure = th;
                }
                try {
                    // Closing runs even after a failed write. A close error becomes the failure
                    // only if writing succeeded; otherwise it is attached as suppressed.
                    source.close();
                } catch (Throwable th2) {
                    if (failure == null) {
                        failure = th2;
                    } else {
                        ErrorUtils.addSuppressed(failure, th2);
                    }
                }
                if (failure != null) {
                    throw failure;
                }
                written.getClass();
            } catch (IOException e) {
                throw e;
            } catch (Throwable th4) {
                // IOExceptions pass through unchanged, while any other failure is wrapped in
                // StreamAdapterIOException.
                throw new StreamAdapterIOException(th4);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged and without a
        // checked declaration.
        throw (T) thrown;
    }
}
