/*
 * Holds one question, its answer and an optional icon, built only through a constructor that takes
 * a mask of the fields read. Equality, the hash and the text form cover all three fields.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

/**
 * One question and its answer in a QA component; the icon is optional.
 */
@Serializable
public final class QAItem implements java.io.Serializable {
    public final String icon;
    public final String question;
    public final String answer;

    // Deserialization constructor: the bits of seen mark which fields were present.
    public QAItem(int seen, String icon, String question, String answer) {
        // Mask 6 is question (2) and answer (4). Both must be read, or the missing-field exception
        // is thrown; seen 5 gives 5 & 6 = 4 and fails.
        if (6 != (seen & 6)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 6, QAItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Without bit 1, icon is null whatever was passed; seen 6 leaves icon null.
        this.icon = (seen & 1) == 0 ? null : icon;
        this.question = question;
        this.answer = answer;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getQuestion() {
        return this.question;
    }

    public final String getAnswer() {
        return this.answer;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QAItem)) {
            return false;
        }
        QAItem item = (QAItem) other;
        return Intrinsics.areEqual(this.icon, item.icon) && Intrinsics.areEqual(this.question, item.question) && Intrinsics.areEqual(this.answer, item.answer);
    }

    @Override
    public final int hashCode() {
        String icon = this.icon;
        // A null icon adds 0. The sum is (iconHash * 31 + questionHash) * 31 + answerHash.
        return this.answer.hashCode() + ((((icon == null ? 0 : icon.hashCode()) * 31) + this.question.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        return "QAItem(icon=" + this.icon + ", question=" + this.question + ", answer=" + this.answer + ")";
    }
}
