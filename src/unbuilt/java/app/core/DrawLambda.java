/*
 * Serves as one Invokable for three lambda kinds, chosen by kind. Kinds 0 and 1 take a Density
 * receiver and return an IntOffset that centres a measured width on startIndex while keeping it
 * inside 0 to endIndex. Kind 2 takes a TextSelectionRange and builds the selection path between
 * two text offsets. It then appends that path, moved to the range's top, to a PathHolder.
 */
package app.core;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Matrix;
import android.graphics.Path;

public final class DrawLambda implements Invokable {
    public final int kind;
    public final int startIndex;
    public final int endIndex;
    /**
     * A MutableState holding an IntSize for kinds 0 and 1, and a PathHolder for kind 2.
     */
    public final Object target;

    public DrawLambda(int startOffset, int endOffset, MutableState state, int kind) {
        this.kind = kind;
        this.startIndex = startOffset;
        this.endIndex = endOffset;
        this.target = state;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) this.target;
                Density density = (Density) object;
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // The width is the high 32 bits of the packed IntSize. With startIndex 100,
                // endIndex 300 and width 80, the centre is 100−40=60 and the upper bound is
                // 300−80=220, so the result is 60. A startIndex of 20 gives −20, which is clamped
                // to 0.
                int centerX = this.startIndex - ((int) (((IntSize) state.getValue()).getPackedValue() >> 32) / 2);
                int maxWidth = this.endIndex - (int) (((IntSize) state.getValue()).getPackedValue() >> 32);
                // When the width exceeds endIndex the upper bound goes negative and is raised to
                // 0, so coerceIn gets a valid range and the offset pins to 0. Shifting up by 32
                // and back down returns the same int.
                long position = (long) RangesKt.coerceIn(centerX, 0, maxWidth < 0 ? 0 : maxWidth) << 32;
                return ComposeBridge.boxIntOffset((int) (position >> 32), 0);
            }
            case 1: {
                MutableState state2 = (MutableState) this.target;
                Density density2 = (Density) object;
                Intrinsics.checkNotNullParameter(density2, "$this$offset");
                // Same computation as kind 0.
                int centerX2 = this.startIndex - ((int) (((IntSize) state2.getValue()).getPackedValue() >> 32) / 2);
                int maxWidth2 = this.endIndex - (int) (((IntSize) state2.getValue()).getPackedValue() >> 32);
                long position2 = (long) RangesKt.coerceIn(centerX2, 0, maxWidth2 < 0 ? 0 : maxWidth2) << 32;
                return ComposeBridge.boxIntOffset((int) (position2 >> 32), 0);
            }
            default: {
                PathHolder pathHolder = (PathHolder) this.target;
                TextSelectionRange range = (TextSelectionRange) object;
                // Both indices go through range.offsetOf before they are checked against the
                // paragraph text.
                int start = range.offsetOf(this.startIndex);
                int end = range.offsetOf(this.endIndex);
                TextParagraph textParagraph = range.paragraph;
                CharSequence charSequence = textParagraph.text;
                // Offsets that are out of range or reversed go to Preconditions2.check with a
                // message naming start, end and the text length.
                if (start < 0 || start > end || end > charSequence.length()) {
                    Preconditions2.check(HashUtils.rangeMessage(start, end, "start(", ") or end(", ") is out of range [0..").append(charSequence.length()).append("], or start > end!").toString());
                }
                Path path2 = new Path();
                EditorState editorState = textParagraph.layout;
                editorState.staticLayout.getSelectionPath(start, end, path2);
                int topPadding = editorState.topPadding;
                // The layout's top padding is added only when it is nonzero and the path has
                // content, which shifts the selection down to the drawn text.
                if (topPadding != 0 && !path2.isEmpty()) {
                    path2.offset(0.0f, topPadding);
                }
                float startY = range.top;
                // Packs x = 0.0f in the high 32 bits and the float bits of range.top in the low 32
                // bits; the next lines unpack these into a translation of (0, top).
                long offset = (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(startY) & 4294967295L;
                Matrix matrix = new Matrix();
                matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 4294967295L)));
                path2.transform(matrix);
                // Both unpacked coordinates are 0.0f, so path2 is added with no extra offset.
                pathHolder.internalPath.addPath(path2, Float.intBitsToFloat((int) (0 >> 32)), Float.intBitsToFloat((int) (0 & 4294967295L)));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the selection-path kind.
     */
    public DrawLambda(PathHolder pathHolder, int startOffset, int endOffset) {
        this.kind = 2;
        this.target = pathHolder;
        this.startIndex = startOffset;
        this.endIndex = endOffset;
    }
}
