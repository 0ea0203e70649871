/*
 * Value object for a chat topic and its question. The constructor derives a display style and an
 * event parameter from a bit mask, and equality compares all four fields.
 */
package app.core;

import java.util.Objects;

public final class ChatTopic {
    public final String topic;
    public final String question;
    public final int style;
    public final String eventParam;

    public ChatTopic(int mask, String topic2, String question2, String eventParam2) {
        // bit 4 selects style 0, bit 8 selects the "faq" event parameter
        int style2 = (mask & 4) != 0 ? 0 : 1;
        String eventParam3 = (mask & 8) != 0 ? "faq" : eventParam2;
        // Example: mask 12 gives style 0 and eventParam "faq", while mask 0 gives style 1 and
        // keeps eventParam2 as passed.
        this.topic = topic2;
        this.question = question2;
        this.style = style2;
        this.eventParam = eventParam3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatTopic)) {
            return false;
        }
        ChatTopic other = (ChatTopic) obj;
        if (!Objects.equals(this.topic, other.topic)) {
            return false;
        }
        if (!Objects.equals(this.question, other.question)) {
            return false;
        }
        if (this.style != other.style) {
            return false;
        }
        return Objects.equals(this.eventParam, other.eventParam);
    }

    public int hashCode() {
        // Calls hashCode directly on topic and eventParam, so both must be non-null here, even
        // though equals accepts nulls through Objects.equals.
        int hash = HashUtils.combineHash(this.topic.hashCode() * 31, 31, this.question);
        hash = (hash + this.style) * 31;
        return this.eventParam.hashCode() + hash;
    }

    public String toString() {
        return "ChatTopic(topic=" + this.topic + ", question=" + this.question + ", style=" + this.style + ", eventParam=" + this.eventParam + ")";
    }
}
