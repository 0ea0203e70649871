/*
 * Applies one ALTER TABLE per instance, chosen by kind. Room runs the instances whose version
 * ranges chain from the stored version to the target.
 */
package app.core;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Schema steps of scan_results.db's `results` table. kind is the version reached: 2 adds
 * likeStatus, 3 adds version, 4 adds suggestedQuestions (the columns after the first five, in the
 * table's order).
 */
public final class ScanMigration extends Migration {
    public final int kind;

    public ScanMigration(int startVersion, int endVersion, int kind) {
        super(startVersion, endVersion);
        this.kind = kind;
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        switch (kind) {
            case 2:
                // The NOT NULL columns get DEFAULT 0 so existing rows stay valid.
                // suggestedQuestions is nullable, so old rows read as null there, which
                // questionsFromJson maps to no list.
                db.execSQL("ALTER TABLE `results` ADD COLUMN `likeStatus` INTEGER NOT NULL DEFAULT 0");
                return;
            case 3:
                db.execSQL("ALTER TABLE `results` ADD COLUMN `version` INTEGER NOT NULL DEFAULT 0");
                return;
            // Every kind other than 2 and 3, including 4, adds suggestedQuestions.
            default:
                db.execSQL("ALTER TABLE `results` ADD COLUMN `suggestedQuestions` TEXT");
        }
    }
}
