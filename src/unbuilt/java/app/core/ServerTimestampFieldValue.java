/*
 * FieldValue that names itself as the server-timestamp sentinel type.
 */
package app.core;

public final class ServerTimestampFieldValue extends FieldValueBase {
    @Override
    public final String getTypeName() {
        return "FieldValue.serverTimestamp";
    }
}
