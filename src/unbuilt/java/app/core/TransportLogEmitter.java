/*
 * EventLogger that sends each AdLoadCallback payload through a sender created from a transport
 * factory for LogDestination. The constructor initializes TransportHost with the context before
 * taking its instance, which supplies that factory.
 */
package app.core;

import android.content.Context;

public final class TransportLogEmitter implements EventLogger {

    /**
     * Options passed in at construction; only null-checked when logging.
     */
    public final LoggingOptions transport;

    /**
     * Lazily created sender reused for each log payload.
     */
    public final LazySupplier serializer;

    public TransportLogEmitter(Context context, LoggingOptions options) {
        this.transport = options;
        LogDestination destination = LogDestination.INSTANCE;
        TransportHost.initialize(context);
        TransportFactory factory = TransportHost.getInstance().newFactory(destination);
        if (LogDestination.ENCODINGS.contains(new Encoding("json"))) {
            new LazySupplier(new ProviderFactory(factory, 6));
        }
        // The sender comes from ProviderFactory variant 7 and is created lazily on first use.
        this.serializer = new LazySupplier(new ProviderFactory(factory, 7));
    }

    /**
     * A non-zero callback code encodes the payload with ofCoded, zero encodes it with ofDefault,
     * and a TransportCallback(27) is passed along with the send.
     */
    @Override
    public final void log(AdLoadCallback callback) {
        this.transport.getClass();
        ((EventSender) this.serializer.get()).send(callback.code != 0 ? EncodedEvent.ofCoded(callback.payload()) : EncodedEvent.ofDefault(callback.payload()), new TransportCallback(27));
    }
}
