/*
 * Mapping function that ignores its key and builds a new measurement source wrapped in a
 * SourceWrapper on every call.
 */
package app.core;

import java.util.function.Function;

public final class StreamMapper implements Function {
  public final com.google.android.gms.internal.measurement.a1 config;
  public final MeasurementStore store;
  public final Flag flag;

    public StreamMapper(com.google.android.gms.internal.measurement.a1 config, MeasurementStore store,
                 Flag flag) {
        this.config = config;
        this.store = store;
        this.flag = flag;
    }

    @Override
    public final Object apply(Object key) {
        MeasurementSource source;
        source = new MeasurementSource(this.config, this.store);
        SourceWrapper sink;
        sink = new SourceWrapper(source);
        // Setting the shared Flag lets whoever holds the same Flag see that at least one mapping
        // ran.
        flag.value = true;
        return sink;
    }
}
