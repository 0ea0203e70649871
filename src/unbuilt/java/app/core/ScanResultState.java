package app.core;

import qr.barcode.scanner.activity.ResultActivity;
import qr.barcode.scanner.anyscan.autolayout.data.RecognizeObject;
import qr.barcode.scanner.anyscan.data.RecognizeResult;

public final class ScanResultState extends ScanResult {
    public RecognizeResult recognizeResult;
    public RecognizeState recognizeObject;

    @Override
    public final void executePrimaryAction(ResultActivity resultActivity) {
        openResult(resultActivity);
    }

    /**
     * Parses rawContent as JSON once, then keeps the cached result's timestamp in step with
     * this.timestamp.
     */
    public final RecognizeResult getRecognizeResult() {
        if (this.recognizeResult == null) {
            RecognizeResultCompanion companion = RecognizeResult.Companion;
            companion.getClass();
            String str = this.rawContent;
            NullGuards.requireParam(str, "data");
            JsonFormat jsonFormat = LazyHolder.json;
            jsonFormat.getClass();
            // A parse failure throws here and leaves the cache null, so the next call tries again.
            this.recognizeResult = (RecognizeResult) jsonFormat.decode((Deserializer) companion.serializer(), str);
        }
        RecognizeResult recognizeResult = this.recognizeResult;
        if (recognizeResult != null && this.timestamp != recognizeResult.timestamp) {
            this.recognizeResult = RecognizeResult.withTimestamp(recognizeResult, this.timestamp);
        }
        RecognizeResult recognizeResult2 = this.recognizeResult;
        NullGuards.requireNonNull(recognizeResult2);
        return recognizeResult2;
    }

    /**
     * Same caching as getRecognizeResult, but it parses through the companion.
     */
    public final RecognizeState getRecognizeState() {
        if (this.recognizeObject == null) {
            RecognizeStateCompanion companion = RecognizeState.Companion;
            String str = this.rawContent;
            companion.getClass();
            this.recognizeObject = RecognizeStateCompanion.parse(str);
        }
        RecognizeState state = this.recognizeObject;
        if (state != null) {
            long j = this.timestamp;
            RecognizeObject recognizeObject = state.source;
            // When the timestamps differ, only the timestamp is replaced; the numeric arguments
            // are the copy helper's default masks.
            if (j != recognizeObject.timestamp) {
                this.recognizeObject = RecognizeState.copy(state, RecognizeObject.copy(recognizeObject, null, j, null, 767), null, null, 30);
            }
        }
        RecognizeState state2 = this.recognizeObject;
        // Throws if parsing returned null.
        NullGuards.requireNonNull(state2);
        return state2;
    }

    public ScanResultState(int i, int i2, String str) {
        super(i, i2, str);
    }
}
