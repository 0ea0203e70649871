/*
 * Base for statements that keep their connection and SQL text; reset and close first check the
 * closed flag and fail once it is set.
 */
package app.core;

public abstract class BaseStatement implements Cursor2 {

    public final SupportDatabase connection;
    public final String sql;
    public boolean closed;

    public BaseStatement(SupportDatabase connection, String sql) {
        this.connection = connection;
        this.sql = sql;
    }

    @Override
    public void reset() {
        this.ensureOpen();
    }

    @Override
    public void close() {
        this.ensureOpen();
    }

    /**
     * When the flag is set, throwSqlError reports code 21 with the message, and the throw after it
     * ends the method if that call returns.
     */
    public final void ensureOpen() {
        if (closed) {
            ComposeSqlHelper.throwSqlError(21, "statement is closed");
            throw null;
        }
    }
}
