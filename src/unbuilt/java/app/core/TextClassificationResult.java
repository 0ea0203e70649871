/*
 * Value holder with final fields whose equals, hashCode and toString all cover the same three
 * fields in the same order.
 */
package app.core;

import android.view.textclassifier.TextClassification;

/**
 * Holds the output of text classification.
 *
 * @property text the text in classification.
 * @property selection selection of the text in classification.
 * @property textClassification android text classification object.
 */
public final class TextClassificationResult {
    public final CharSequence text;
    /**
     * Kept as a single long, but compared through TextRange.b and printed through TextRange.h
     * rather than as a plain number.
     */
    public final long selection;
    public final TextClassification textClassification;

    public TextClassificationResult(
            CharSequence charSequence,
            long selection,
            TextClassification textClassification) {
        this.text = charSequence;
        this.selection = selection;
        this.textClassification = textClassification;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // null check is handled by instanceof
        if (!(other instanceof TextClassificationResult)) {
            return false;
        }
        TextClassificationResult otherTyped = (TextClassificationResult) other;
        // Fields are checked in the order text, selection, textClassification, and the first
        // mismatch returns false without checking the rest.
        if (!Intrinsics.b(text, otherTyped.text)) {
            return false;
        }
        if (!TextRange.b(selection, otherTyped.selection)) {
            return false;
        }
        if (!Intrinsics.b(textClassification, otherTyped.textClassification)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // hashCode is called on text and textClassification directly, so a null in either makes
        // hashCode throw NullPointerException.
        int result = text.hashCode() * 31;
        // HashUtils.d combines the running result, the selection and 31; the textClassification
        // hash is then added without a further multiply by 31.
        result = HashUtils.d(result, selection, 31);
        result = textClassification.hashCode() + result;
        return result;
    }

    @Override
    public String toString() {
        return "TextClassificationResult("
                + "text=" + text + ", "
                + "selection=" + TextRange.h(selection) + ", "
                + "textClassification=" + textClassification
                + ')';
    }
}
