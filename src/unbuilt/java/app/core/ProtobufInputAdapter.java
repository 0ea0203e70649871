/*
 * Thin subclass that passes its DataStore protobuf input straight to ProtobufInputBase and adds no
 * behavior.
 */
package app.core;

public final class ProtobufInputAdapter extends ProtobufInputBase {
    public ProtobufInputAdapter(androidx.datastore.preferences.protobuf.f input) {
        super(input);
    }
}
