/*
 * Bundles three callbacks selected by mode, each reading the long and the state object set by its
 * constructor. Mode 0 draws two light-blue circles near the bottom center of a packed size held in
 * state. Mode 1 calls fillRect with packedValue when the highlight is selected or focused. Mode 2
 * writes suggested questions as JSON into the results row whose time matches, then returns
 * SqlUtils.countChanges for the database.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DispatchLambda implements Invokable {
    public final int mode;
    public final long packedValue;
    public final Object state;

    /**
     * Mode 0: packedValue holds two floats, x in the high 32 bits and y in the low 32 bits; only x
     * is read.
     */
    public DispatchLambda(long packedValue, StateHolder stateHolder) {
        this.mode = 0;
        this.packedValue = packedValue;
        this.state = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0: {
                ObservableValue state = (StateHolder) this.state;
                DrawTarget drawScope = (DrawTarget) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$drawBehind");
                // The size packs width in the high 32 bits and height in the low 32 bits as ints.
                // Example: size 200 by 100 with toPixels(7.5) = 15 centers the big circle at (100,
                // 85).
                float centerX = (int) (((PackedSize) state.getValue()).packedSize >> 32) * 0.5f;
                float centerY = (int) (((PackedSize) state.getValue()).packedSize & 0xffffffffL) * 1.0f - drawScope.toPixels((float) 7.5);
                // Repacks the center as raw float bits, x high and y low.
                long center = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                long dotXBits;
                int dotYBits;
                // The small dot sits right of the big one in the left half, left of it otherwise
                if (Float.intBitsToFloat((int) (this.packedValue >> 32)) < 0.5f) {
                    float baseX = Float.intBitsToFloat((int) (center >> 32));
                    // The dot is offset 6 sideways and 10.5 downward, both through toPixels.
                    // Example: with center (100, 85), 1:1 scaling and x below 0.5, the dot is at
                    // (106, 95.5).
                    float dotX = drawScope.toPixels(6) + baseX;
                    float baseY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                    float dotY = drawScope.toPixels((float) 10.5) + baseY;
                    dotXBits = Float.floatToRawIntBits(dotX);
                    dotYBits = Float.floatToRawIntBits(dotY);
                } else {
                    float dotX = Float.intBitsToFloat((int) (center >> 32)) - drawScope.toPixels(6);
                    float baseY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                    float dotY = drawScope.toPixels((float) 10.5) + baseY;
                    dotXBits = Float.floatToRawIntBits(dotX);
                    dotYBits = Float.floatToRawIntBits(dotY);
                }
                // dotXBits is a long, so shifting it by 32 drops its sign-extended high bits, and
                // the mask keeps dotYBits' sign out of the high half.
                long dotCenter = dotYBits & 0xffffffffL | dotXBits << 32;
                // The big circle is drawn first, so the smaller dot is painted over it.
                DrawTarget.fillCircle(drawScope, HexColors.parse("#95D7FF"), drawScope.toPixels(6), center, 120);
                DrawTarget.fillCircle(drawScope, HexColors.parse("#95D7FF"), drawScope.toPixels(3), dotCenter, 120);
                return Unit.INSTANCE;
            }
            case 1: {
                HighlightState highlight = (HighlightState) this.state;
                DrawTarget drawScope2 = (DrawTarget) obj;
                // Either flag is enough; when both are false nothing is drawn.
                if (((Boolean) ((MutableState2) highlight.selected).getValue()).booleanValue() || ((Boolean) ((MutableState2) highlight.focused).getValue()).booleanValue()) {
                    DrawTarget.fillRect(drawScope2, this.packedValue, 0L, 0.0f, null, 126);
                }
                return Unit.INSTANCE;
            }
            default: {
                SuggestedQuestions questions = (SuggestedQuestions) this.state;
                long time = this.packedValue;
                Database database = (Database) obj;
                // Parameter 1 is the JSON text and parameter 2 is the row time; indices start at
                // 1.
                Cursor2 statement = database.prepare("UPDATE results SET suggestedQuestions = ? WHERE time = ?");
                try {
                    String json = Analytics.encodeToJson(questions);
                    // A null encoding stores SQL NULL rather than a string.
                    if (json == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindText(1, json);
                    }
                    statement.bindLong(2, time);
                    statement.step();
                    // The count is read before the finally block closes the statement.
                    return SqlUtils.countChanges(database);
                } finally {
                    // The statement is closed on success and on any exception from encoding,
                    // binding or stepping.
                    statement.close();
                }
            }
        }
    }

    /**
     * Mode 1: packedValue is passed straight to fillRect.
     */
    public DispatchLambda(HighlightState highlight, long packedValue) {
        this.mode = 1;
        this.state = highlight;
        this.packedValue = packedValue;
    }

    /**
     * Mode 2: packedValue holds the row's time.
     */
    public DispatchLambda(ListCollector collector, SuggestedQuestions questions, long time) {
        this.mode = 2;
        this.state = questions;
        this.packedValue = time;
    }
}
