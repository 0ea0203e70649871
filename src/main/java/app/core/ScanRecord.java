/*
 * Maps between a ScanResult and its stored row. The constructor copies the result's timestamp,
 * format, display name and two flags into the columns. toScanResult rebuilds a result from the
 * row, parsing code rows again through ScanResultFactory. The suggested questions are a list here
 * and JSON text in the column, converted by questionsToJson and questionsFromJson.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * One row of the `results` table (scan_results.db): a scanned or created code, or an AI
 * recognition record. `time` is the key and doubles as the result's timestamp; `resultFrom` is
 * the result's source (its ScanResult.format); `likeStatus` and `version` are its two flags.
 */
public final class ScanRecord {
    public long time;
    public int type;
    public String rawContent = "";
    public int resultFrom;
    public String storePath;
    public int likeStatus;
    public int version;
    public List<String> suggestedQuestions;

    public ScanRecord() {
    }

    public ScanRecord(long time, int type, String rawContent, int resultFrom, String storePath, int version) {
        this.time = time;
        this.type = type;
        this.rawContent = rawContent;
        this.resultFrom = resultFrom;
        this.storePath = storePath;
        this.version = version;
    }

    /** The row of a result: its timestamp, type, raw text, source, stored image path and flags. */
    public ScanRecord(ScanResult result) {
        // storePath is filled from the display name and version from flag B. likeStatus is not a
        // constructor argument, so it is set afterwards from flag A, and suggestedQuestions stays
        // null.
        this(result.getTimestamp(), result.getType(), result.getRawContent(), result.getFormat(), result.getDisplayName(), result.getFlagB());
        this.likeStatus = result.getFlagA();
    }

    /** A copy with another like status. */
    public static ScanRecord withLikeStatus(ScanRecord record, int likeStatus) {
        ScanRecord copy = new ScanRecord(record.time, record.type, record.rawContent, record.resultFrom, record.storePath, record.version);
        copy.likeStatus = likeStatus;
        // The copy shares the same list object, so a change to its questions also shows in the
        // original.
        copy.suggestedQuestions = record.suggestedQuestions;
        return copy;
    }

    /** The result this row stores, with its timestamp, image path and flags. */
    public ScanResult toScanResult() {
        // AI recognition rows keep their recognition JSON and open the AI detail screen; code rows
        // are read again, which gives them their actions on the result screen.
        ScanResult result = type == ScanTypes.ANY_SCAN
                ? new ScanResultState(type, resultFrom, rawContent)
                : ScanResultFactory.create(resultFrom, rawContent);
        // The stored time, path and flags are written after building, so a rebuilt result keeps
        // the row's values over any the factory set.
        result.setTimestamp(time);
        result.setDisplayName(storePath);
        result.setFlagA(likeStatus);
        result.setFlagB(version);
        return result;
    }

    /** The questions as stored in the suggestedQuestions column (a JSON array), or null. */
    public static String questionsToJson(List<String> questions) {
        if (questions == null) {
            return null;
        }
        return new JSONArray(questions).toString();
    }

    /**
     * Reverses questionsToJson: null text gives null, and text that is not a JSON array gives null
     * instead of throwing, so a corrupt column reads as no questions.
     */
    public static List<String> questionsFromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            List<String> questions = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                questions.add(array.getString(i));
            }
            return questions;
        } catch (JSONException e) {
            return null;
        }
    }
}
