/*
 * Scan result whose raw content is JSON, decoded lazily into either a RecognizeResult or an
 * AutoLayoutPlan and cached in its fields. Each getter decodes on first use. After that it keeps
 * the cached object's timestamp in line with this result's timestamp by swapping in a copy. The
 * primary action opens the scan detail screen with the decoded plan.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.anyscan.data.RecognizeResult;

public final class ScanResultState extends ScanResult {
    public RecognizeResult recognizeResult;
    public AutoLayoutPlan recognizeObject;

    @Override
    public final void executePrimaryAction(ResultActivity resultActivity) {
        // Decodes the plan on first use, so malformed raw content throws from here.
        ScanDetailLauncher.openScanDetail(resultActivity, getRecognizeState(), null, 4);
    }

    public final RecognizeResult getRecognizeResult() {
        // If decodeFromString throws on malformed content, the field stays null and the next call
        // tries the parse again.
        if (this.recognizeResult == null) {
            RecognizeResultCompanion companion = RecognizeResult.Companion;
            companion.getClass();
            String str = this.getRawContent();
            Intrinsics.checkNotNullParameter(str, "data");
            Json jsonFormat = LazyHolder.json;
            jsonFormat.getClass();
            this.recognizeResult = (RecognizeResult) jsonFormat.decodeFromString((DeserializationStrategy) companion.serializer(), str);
        }
        RecognizeResult recognizeResult = this.recognizeResult;
        // When the timestamps differ, for example after getTimestamp changes, the cache is
        // replaced by a copy carrying the new timestamp; the stale object is not mutated.
        if (recognizeResult != null && this.getTimestamp() != recognizeResult.timestamp) {
            this.recognizeResult = RecognizeResult.withTimestamp(recognizeResult, this.getTimestamp());
        }
        RecognizeResult recognizeResult2 = this.recognizeResult;
        Intrinsics.checkNotNull(recognizeResult2);
        return recognizeResult2;
    }

    /**
     * Same caching as getRecognizeResult, but it parses rawContent as an AutoLayoutPlan.
     */
    public final AutoLayoutPlan getRecognizeState() {
        if (this.recognizeObject == null) {
            AutoLayoutPlanCompanion companion = AutoLayoutPlan.Companion;
            String str = this.getRawContent();
            companion.getClass();
            this.recognizeObject = (AutoLayoutPlan) LazyHolder.json.decodeFromString((DeserializationStrategy) companion.serializer(), str);
        }
        AutoLayoutPlan state = this.recognizeObject;
        if (state != null) {
            long j = this.getTimestamp();
            RecognizeObject recognizeObject = state.recognizeObject;
            // Only the nested RecognizeObject's timestamp is compared, and the copy rebuilds both
            // levels around it.
            if (j != recognizeObject.timestamp) {
                this.recognizeObject = AutoLayoutPlan.copy(state, RecognizeObject.copy$default(recognizeObject, null, j, null, 767), null, null, 30);
            }
        }
        AutoLayoutPlan state2 = this.recognizeObject;
        Intrinsics.checkNotNull(state2);
        return state2;
    }

    public ScanResultState(int i, int i2, String str) {
        super(i, i2, str);
    }
}
