/*
 * Two static helpers. countChanges runs SQLite's changes() query on a connection and returns the
 * count. setTextAlpha maps an opacity between 0 and 1 onto a TextPaint's 0 to 255 alpha.
 */
package app.core;

import android.text.TextPaint;

public abstract class SqlUtils {
    public static final int countChanges(Database connection) {
        Intrinsics.checkParameterNotNull(connection, "connection");
        Cursor2 cursor = connection.prepare("SELECT changes()");
        int lng;
        try {
            // On failure the cursor is closed together with the caught throwable, which is then
            // rethrown; on success it is closed with null afterwards.
            cursor.step();
            // The long result is narrowed to int.
            lng = (int) cursor.getLong(0);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(cursor, th);
            }
        }
        Closeables.closeFinally(cursor, null);
        return lng;
    }

    public static final void setTextAlpha(TextPaint textPaint, float f) {
        // A NaN leaves the paint's alpha unchanged. Other values are clamped to the range 0 to 1,
        // so 0.5 becomes round(127.5) = 128 and 1.7 becomes 255.
        if (!Float.isNaN(f)) {
            if (f < 0.0f) {
                f = 0.0f;
            }
            if (f > 1.0f) {
                f = 1.0f;
            }
            textPaint.setAlpha(Math.round(f * 255));
        }
    }
}
