/*
 * Holds one call's identity (authority and full method name), its transport, executor and stats
 * context, and builds the StreamHandler that works for it. The superclass gets a fresh
 * BufferAllocator, the executor, the call options and the config, and the new stream starts
 * inactive.
 */
package app.core;

public final class GrpcStream extends AbstractStream {
    public static final EmptyMarker7 EMPTY_MARKER = new EmptyMarker7();
    public final StreamHandler stream;
    public final StreamTransport transport;
    /**
     * Field initializers run after super() but before the constructor body, so this callback gets
     * a reference to a stream whose final fields are still unset.
     */
    public final StreamCallback executor = new StreamCallback(this, 23);
    public boolean active = false;
    public final Executor4 streamExecutor;
    public final String authority;
    public final String fullMethodName;
    public final StreamStats statsContext;

    public GrpcStream(StreamTransport streamTransport, CallOptions callOptions, io.grpc.okhttp.a_2 connection, StreamSettings settings, FlowController flowController, Object obj, int i2, int i3, String str, String str2, Executor4 executor4, ObservableHolder observableHolder, StreamConfig config) {
        super(new BufferAllocator(20), executor4, observableHolder, callOptions, config, false);
        this.streamExecutor = executor4;
        this.transport = streamTransport;
        this.authority = str;
        this.fullMethodName = str2;
        this.statsContext = settings.stats;
        Object obj2 = StreamHandler.SHARED;
        Object details = streamTransport.details;
        // Built last, after every field is assigned, because the handler is given this stream.
        this.stream = new StreamHandler(this, i2, executor4, obj, connection, flowController, settings, i3);
    }
}
