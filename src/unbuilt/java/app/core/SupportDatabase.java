/*
 * Closable abstraction over an SQL database connection, covering transactions, statement
 * compilation, raw SQL, write-ahead logging control, lock checks and queries that return an
 * Android Cursor.
 */
package app.core;

import android.database.Cursor;

import java.io.Closeable;

public interface SupportDatabase extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    void bindArgs(Object[] objArr);

    SupportStatement compileStatement(String str);

    void disableWriteAheadLogging();

    void endTransaction();

    void execSQL(String str);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    boolean isWriteAheadLoggingEnabled();

    Cursor query(SupportQuery query);

    void setTransactionSuccessful();

    void yieldIfContendedSafely();
}
