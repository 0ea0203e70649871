/*
 * Callback object whose invoke does one of eight jobs chosen by mode, each driven by the single
 * long key. The jobs are a draw step, SQLite reads and a delete keyed by time or session id, a
 * selection semantics entry, a preference write, or returning the key itself. Modes 1, 2, 3 and
 * the default prepare a statement on the passed connection, bind key as parameter 1 and close the
 * statement in a finally block, so it is released even when reading a row throws.
 */
package app.core;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.foundation.text.Handle;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;

import java.util.ArrayList;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType;

public final class QueryBinder implements Invokable {
    public final int mode;
    public final long key;

    public QueryBinder(long key, int mode) {
        this.mode = mode;
        this.key = key;
    }

    public QueryBinder(Object owner, int mode, long key) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object invoke(Object arg) {
        // Any mode outside 0 to 6 takes the default branch, which reads the results table.
        switch(this.mode) {
            case 0: {
                androidx.compose.ui.draw.b_2 drawScope = (androidx.compose.ui.draw.b_2)arg;
                // Reads a float from the upper 32 bits of the packed long and halves it; the bits
                // of 200f give 100f.
                float halfWidth = Float.intBitsToFloat(((int)(drawScope.a.g() >> 0x20))) / 2.0f;
                // key is passed with 5 to BlendModeColorFilter, and the halved value feeds both
                // the action and the image from DrawCacheUtil.
                return drawScope.b(new ScrollGestureAction(halfWidth, DrawCacheUtil.createImage(drawScope, halfWidth), new BlendModeColorFilter(this.key, 5), 0));
            }
            case 1: {
                SQLiteStatement cursor2 = ((SQLiteConnection)arg).prepare("SELECT * FROM scanner_result WHERE time = ?");
                ScanResultEntity entity = null;
                try {
                    cursor2.bindLong(1, this.key);
                    // getColumnIndexOrThrow fails the whole call if a column is missing from the
                    // result set.
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "time");
                    int imageInfoIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "imageInfo");
                    int autoLayoutIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "isAutoLayout");
                    // Only the first matching row is read; with no row the method returns null.
                    if(cursor2.step()) {
                        // The constructor values are placeholders, overwritten by the column
                        // values right after.
                        entity = new ScanResultEntity(System.currentTimeMillis(), "", false);
                        entity.time = cursor2.getLong(timeIndex);
                        String imageInfo = cursor2.isNull(imageInfoIndex) ? null : cursor2.getText(imageInfoIndex);
                        // A NULL imageInfo column makes this check throw, so the row must carry
                        // text there.
                        Intrinsics.checkNotNullParameter(imageInfo, "<set-?>");
                        entity.imageInfo = imageInfo;
                        entity.isAutoLayout = (int) cursor2.getLong(autoLayoutIndex) != 0;
                    }
                }
                finally {
                    cursor2.close();
                }

                return entity;
            }
            case 2: {
                SQLiteStatement cursor2 = ((SQLiteConnection)arg).prepare("DELETE FROM chat_message WHERE sessionId = ?");
                try {
                    cursor2.bindLong(1, this.key);
                    // Executes the delete; no row count is returned, only Unit.
                    cursor2.step();
                }
                finally {
                    cursor2.close();
                }

                return Unit.INSTANCE;
            }
            case 3: {
                SQLiteStatement cursor2 = ((SQLiteConnection)arg).prepare("SELECT * FROM chat_message WHERE sessionId = ? ORDER BY time ASC");
                try {
                    cursor2.bindLong(1, this.key);
                    int id = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "id");
                    int sessionId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "sessionId");
                    int time = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "time");
                    int role = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "role");
                    int content = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "content");
                    int attachData = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "attachData");
                    int planId = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "planId");
                    int type = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "type");
                    int isLocked = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "isLocked");
                    ArrayList arrayList = new ArrayList();

                    // Each row becomes one ChatMessage in ascending time order; no rows give an
                    // empty list.
                    while (cursor2.step()) {
                        String roleStr = cursor2.isNull(role) ? null : cursor2.getText(role);
                        String contentStr = cursor2.isNull(content) ? null : cursor2.getText(content);
                        String attachDataStr = cursor2.isNull(attachData) ? null : cursor2.getText(attachData);
                        String planIdStr = cursor2.isNull(planId) ? null : cursor2.getText(planId);
                        String typeStr = cursor2.isNull(type) ? null : cursor2.getText(type);
                        // A NULL type column throws here, and MessageType.valueOf throws for a
                        // name that matches no constant.
                        Intrinsics.checkNotNullParameter(typeStr, "roleName");
                        MessageType messageType = MessageType.valueOf(typeStr);
                        // Any non-zero stored value reads as true, e.g. 1 or 2.
                        boolean isLockedBool = (int) cursor2.getLong(isLocked) != 0;
                        // The id column is narrowed to int, keeping only its low 32 bits.
                        arrayList.add(new ChatMessage((int)cursor2.getLong(id), cursor2.getLong(sessionId), cursor2.getLong(time), roleStr, contentStr, attachDataStr, planIdStr, messageType, isLockedBool));
                    }
                    return arrayList;
                }
                finally {
                    cursor2.close();
                }
            }
            // Sets the handle info semantics to a cursor handle carrying key, a middle anchor and
            // true, then returns Unit.
            case 4: {
                ((SemanticsReceiver)arg).set(SelectionSemantics.handleInfoKey, new HandleInfo(Handle.Cursor, this.key, SelectionHandleAnchor.Middle, true));
                return Unit.INSTANCE;
            }
            case 5: {
                // Returns key boxed, e.g. 42L as a Long.
                return Long.valueOf(this.key);
            }
            // Passes storedTimeKey and the boxed key to d on the argument, then returns null.
            case 6: {
                ((androidx.datastore.preferences.core.a_2)arg).d(PreferenceKeys.storedTimeKey, Long.valueOf(this.key));
                return null;
            }
            default: {
                SQLiteStatement cursor2 = ((SQLiteConnection)arg).prepare("SELECT * FROM results WHERE time = ?");
                ScanRecord record = null;
                try {
                    cursor2.bindLong(1, this.key);
                    int timeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "time");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "type");
                    int rawContentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "rawContent");
                    int resultFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "resultFrom");
                    int storePathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "storePath");
                    int likeStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "likeStatus");
                    int versionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "version");
                    int questionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor2, "suggestedQuestions");
                    if(cursor2.step()) {
                        record = new ScanRecord();
                        record.time = cursor2.getLong(timeIndex);
                        // Integer columns are narrowed from long to int.
                        record.type = (int)cursor2.getLong(typeIndex);
                        String rawContent = cursor2.isNull(rawContentIndex) ? null : cursor2.getText(rawContentIndex);
                        // rawContent must be non-null, while storePath and suggestedQuestions may
                        // come from NULL columns.
                        Intrinsics.checkNotNullParameter(rawContent, "<set-?>");
                        record.rawContent = rawContent;
                        record.resultFrom = (int)cursor2.getLong(resultFromIndex);
                        record.storePath = cursor2.isNull(storePathIndex) ? null : cursor2.getText(storePathIndex);
                        record.likeStatus = (int)cursor2.getLong(likeStatusIndex);
                        record.version = (int)cursor2.getLong(versionIndex);
                        // ScanRecord.questionsFromJson receives the raw column text, or null when
                        // the column is NULL.
                        record.suggestedQuestions = ScanRecord.questionsFromJson(cursor2.isNull(questionsIndex) ? null : cursor2.getText(questionsIndex));
                    }
                }
                finally {
                    cursor2.close();
                }

                return record;
            }
        }
    }
}
