/*
 * Wraps an upstream flow so that collecting it decodes content. On collect, the downstream
 * collector is wrapped in a decoding collector from the Ktor serialization packages, built with
 * the stored charset, type descriptor and job. The kind set at construction chooses which of two
 * collector classes is used. The upstream flow does the actual emission, and this class only
 * forwards the suspend result.
 */
package app.core;

import java.nio.charset.Charset;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentDecodingFlow implements Flow2 {
    public final int kind;
    public final kotlinx.coroutines.flow.e source;
    public final Charset charset;
    public final TypeDescriptor decoder;
    public final ChildJob config;

    public ContentDecodingFlow(kotlinx.coroutines.flow.e upstream, Charset charset, TypeDescriptor typeDescriptor, ChildJob accessible, int i) {
        this.kind = i;
        this.source = upstream;
        this.charset = charset;
        this.decoder = typeDescriptor;
        this.config = accessible;
    }

    @Override
    public final Object collect(ValueCollector valueCollector, Continuation2 continuation) {
        // Kind 0 uses the io.ktor.serialization collector, and any other kind uses the
        // io.ktor.serialization.kotlinx one; both receive the same arguments.
        switch (this.kind) {
            case 0:
                TypeDescriptor descriptor = this.decoder;
                ChildJob childJob = this.config;
                Object collect = this.source.collect(new io.ktor.serialization.a_2(valueCollector, this.charset, descriptor, childJob), continuation);
                // Returning the COROUTINE_SUSPENDED marker unchanged lets the caller suspend; any
                // completed result is reported as Unit.
                return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
            default:
                TypeDescriptor otherDescriptor = this.decoder;
                ChildJob otherJob = this.config;
                Object collected = this.source.collect(new io.ktor.serialization.kotlinx.a_2(valueCollector, this.charset, otherDescriptor, otherJob), continuation);
                return collected == CoroutineSingletons.COROUTINE_SUSPENDED ? collected : Unit.INSTANCE;
        }
    }
}
