/*
 * Closeable handle exposing a database's name, the database itself and a write-ahead logging
 * switch.
 */
package app.core;

import java.io.Closeable;

public interface SupportDatabase2 extends Closeable {

    String getDatabaseName();

    SupportDatabase getDatabase();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
