/*
 * Binds one entity to a prepared SQLite statement and runs it, with kind choosing the statement.
 * Kind 0 deletes a chat message by id, kind 1 deletes a result row by time, and any other kind
 * rewrites every column of the result row whose time matches. executeStatement picks the SQL and
 * prepares it on the given connection, then calls bindStatement to fill the placeholders. It
 * executes and closes the statement, then returns the change count.
 */
package app.core;

/**
 * 实体删除与更新语句的绑定与执行辅助类
 */
public final class EntityQueryHelper {
    public final int kind;

    public EntityQueryHelper(int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind 2, which selects the full-row UPDATE of results.
     */
    public EntityQueryHelper(ListCollector ws) {
        super();
        this.kind = 2;
    }

    /**
     * Turns a one-based index into a zero-based one, so 3 gives 2 and -1 gives -2. An input of 0
     * throws null, which raises a NullPointerException.
     */
    public static int toZeroBased(int i) {
        if (i == 0) {
            throw null;
        }
        return i - 1;
    }

    /**
     * Placeholder indexes start at 1. The cast must match kind, or a ClassCastException is thrown.
     * In the default case the nine bindings follow the column order of the UPDATE text.
     */
    public final void bindStatement(Cursor2 cursor2, Object obj) {
        switch (this.kind) {
            case 0 -> {
                final ChatMessage _value = (ChatMessage) obj;
                cursor2.bindLong(1, _value.id);
            }
            case 1 -> {
                final ScanRecord _value = (ScanRecord) obj;
                cursor2.bindLong(1, _value.time);
            }
            default -> {
                final ScanRecord _value = (ScanRecord) obj;
                cursor2.bindLong(1, _value.time);
                cursor2.bindLong(2, _value.type);
                final String _tmp;
                _tmp = _value.rawContent;
                // Nullable text columns get SQL NULL instead of a bound string.
                if (_tmp == null) {
                    cursor2.bindNull(3);
                } else {
                    cursor2.bindText(3, _tmp);
                }
                cursor2.bindLong(4, _value.resultFrom);
                final String _tmp_1;
                _tmp_1 = _value.storePath;
                if (_tmp_1 == null) {
                    cursor2.bindNull(5);
                } else {
                    cursor2.bindText(5, _tmp_1);
                }
                cursor2.bindLong(6, _value.likeStatus);
                cursor2.bindLong(7, _value.version);
                final String _tmp_2;
                // The question list is stored as one serialized string, and NULL is bound when
                // serialization yields null.
                _tmp_2 = Analytics.serialize(_value.suggestedQuestions);
                if (_tmp_2 == null) {
                    cursor2.bindNull(8);
                } else {
                    cursor2.bindText(8, _tmp_2);
                }
                // Placeholder 9 is the WHERE key and reuses time, so the UPDATE finds the row by
                // the entity's current time.
                cursor2.bindLong(9, _value.time);
            }
        }
    }

    public int executeStatement(Database sQLiteConnection, Object obj) {
        Checks.checkNotNullParameter(sQLiteConnection, "connection");
        final Object _value = obj;
        // A null entity prepares nothing and returns 0.
        if (_value != null) {
            final String _sql;
            _sql = switch (this.kind) {
                case 1 -> "DELETE FROM `results` WHERE `time` = ?";
                case 0 -> "DELETE FROM `chat_message` WHERE `id` = ?";
                default -> "UPDATE OR ABORT `results` SET `time` = ?,`type` = ?,`rawContent` = ?,`resultFrom` = ?,`storePath` = ?,`likeStatus` = ?,`version` = ?,`suggestedQuestions` = ? WHERE `time` = ?";
            };
            final Cursor2 _stmt = sQLiteConnection.prepare(_sql);
            try {
                bindStatement(_stmt, _value);
                _stmt.executeUpdateDelete();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseHelper.closeFinally(_stmt, e);
                }
            }
            CloseHelper.closeFinally(_stmt, null);
            // The count comes from SqlUtils.countChanges on the connection, read after the
            // statement has been closed.
            return SqlUtils.countChanges(sQLiteConnection);
        }
        return 0;
    }
}
