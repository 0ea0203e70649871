/*
 * Fans each handle call out to its list of EventHandlers in insertion order. The list starts with
 * a single TransportLogEmitter.
 */
package app.core;

import android.content.Context;

import java.util.ArrayList;

public final class CompositeEventHandler implements EventHandler {
    public final ArrayList handlers = new ArrayList();

    public CompositeEventHandler(Context context, LoggingOptions loggingOptions) {
        // getClass() makes a null loggingOptions fail here with NullPointerException, before the
        // emitter is built.
        loggingOptions.getClass();
        this.handlers.add(new TransportLogEmitter(context, loggingOptions));
    }

    @Override
    public final void handle(AdLoadCallback adLoadCallback) {
        ArrayList handlers = this.handlers;
        int size = handlers.size();
        int index = 0;
        while (index < size) {
            Object handler = handlers.get(index);
            index++;
            ((EventHandler) handler).handle(adLoadCallback);
        }
    }
}
