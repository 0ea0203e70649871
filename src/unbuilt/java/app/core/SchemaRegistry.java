/*
 * Per-class cache of Schema objects held in a concurrent map. On a miss, schemaFor asks the
 * InfoFactory held by the factory for the class's schema info and builds one of two schema kinds
 * from it. It then publishes the new schema so that all callers share a single instance per class.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    public final ConcurrentHashMap schemas = new ConcurrentHashMap<>();

    public final TaskTimer factory = new TaskTimer(0);

    public final Schema schemaFor(Class type) {
        Schema schema = (Schema) this.schemas.get(type);
        if (schema != null) {
            return schema;
        }
        TaskTimer taskFactory = this.factory;
        com.google.android.gms.internal.measurement.j mb = com.google.android.gms.internal.measurement.i.a;
        if (!com.google.android.gms.internal.measurement.e.class.isAssignableFrom(type)) {
            int i2 = ProtoSchemas.value;
        }
        InfoFactory infoFactory = (InfoFactory) taskFactory.delegate;
        SchemaInfo info = infoFactory.zzc(type);
        // Bit 2 of the info flags selects the schema built from the default instance; otherwise
        // the info is combined with the lite extension schema, or with none when syntax() returns
        // 2.
        if ((info.flags & 2) == 2) {
            int i3 = ProtoSchemas.value;
            com.google.android.gms.internal.measurement.j mb2 = com.google.android.gms.internal.measurement.i.a;
            ExtensionSchema extensions = ExtensionSchemas.LITE;
            schema = new com.google.android.gms.internal.measurement.h(mb2, info.defaultInstance);
        } else {
            int i5 = ProtoSchemas.value;
            int i6 = InstanceSchemas.value;
            int i7 = ListSchemas.value;
            com.google.android.gms.internal.measurement.j mb2 = com.google.android.gms.internal.measurement.i.a;
            ExtensionSchema extensionSchema = info.syntax() - 1 != 1 ? ExtensionSchemas.LITE : null;
            int i8 = MapSchemas.value;
            schema = com.google.android.gms.internal.measurement.g.x(info, mb2, extensionSchema);
        }
        ConcurrentHashMap concurrentHashMap = this.schemas;
        // Concurrent misses may each build a schema, but putIfAbsent keeps only the first one
        // stored, and every caller returns that one.
        Schema previous = (Schema) concurrentHashMap.putIfAbsent(type, schema);
        return previous != null ? previous : schema;
    }
}
