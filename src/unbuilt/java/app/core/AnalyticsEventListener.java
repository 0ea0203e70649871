/*
 * Forwards analytics events to one of two sinks, chosen by a kind code fixed at construction.
 */
package app.core;

import android.os.Bundle;

import com.google.common.collect.ImmutableSet;

public final class AnalyticsEventListener implements EventObserver {
    public final int kind;
    public final EventSink target;

    public AnalyticsEventListener(EventSink sink, int i) {
        this.kind = i;
        this.target = sink;
    }

    @Override
    public final void onEvent(String str, String name, Bundle bundle, long j) {
        // Kind 0 casts the target to a filtered sink and any other kind casts it to a raw sink, so
        // the kind and the sink type must match or the cast throws.
        switch (this.kind) {
            case 0:
                EventSink sink = this.target;
                if (((FilteredEventSink) sink).eventNames.contains(name)) {
                    Bundle bundle2 = new Bundle();
                    ImmutableSet immutableSet = EventFilters.RESERVED_EVENTS;
                    // The name is swapped through the parallel name tables when they hold a
                    // mapping; otherwise the original name is sent under bundle code 2.
                    String mapped = StringArrays.lookup(name, EventNameTables.SOURCE_NAMES, EventNameTables.TARGET_NAMES);
                    if (mapped != null) {
                        name = mapped;
                    }
                    bundle2.putString("events", name);
                    ((FilteredEventSink) sink).callback.send(2, bundle2);
                    return;
                }
                return;
            default:
                // Raw forwarding drops events with a null first argument or a reserved name; the
                // timestamp and the parameters go out unchanged under bundle code 3.
                if (str != null && !EventFilters.RESERVED_EVENTS.contains(name)) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("name", name);
                    bundle3.putLong("timestampInMillis", j);
                    bundle3.putBundle("params", bundle);
                    ((RawEventSink) this.target).callback.send(3, bundle3);
                    return;
                }
                return;
        }
    }
}
