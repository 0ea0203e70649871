/*
 * Holds one chat message as an immutable value: its id, session, timestamp, role, text, attachment
 * data, plan id, message type and lock flag. The main constructor fails on a null role, content,
 * attachData, planId or messageType, so every instance carries non-null strings and a type. The
 * static copy and the second constructor use an int bit mask to choose, per field, between a
 * passed value and a fallback; equals, hashCode and toString cover every field.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.anyscan.autolayout.compose.explore.data.MessageType;

public final class ChatMessage {
    public final int id;
    public final long sessionId;
    public final long time;
    public final String role;
    public final String content;
    public final String attachData;
    public final String planId;
    public final MessageType messageType;
    public final boolean isLocked;

    public ChatMessage(int id, long sessionId, long time, String role, String content, String attachData, String planId, MessageType messageType, boolean isLocked) {
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(attachData, "attachData");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        this.id = id;
        this.sessionId = sessionId;
        this.time = time;
        this.role = role;
        this.content = content;
        this.attachData = attachData;
        this.planId = planId;
        this.messageType = messageType;
        this.isLocked = isLocked;
    }

    /**
     * Builds a copy that shares every field with message except time and isLocked. Bit 4 of mask
     * keeps the original time and bit 256 keeps the original lock; with a bit clear, the passed
     * time is used and the lock becomes false. Example: mask 4 keeps the time but gives isLocked
     * false, while mask 260 keeps both.
     */
    public static ChatMessage copy(ChatMessage message, long time, int mask) {
        int id = message.id;
        long sessionId = message.sessionId;
        long newTime = (mask & 4) != 0 ? message.time : time;
        String role = message.role;
        String content = message.content;
        String attachData = message.attachData;
        String planId = message.planId;
        MessageType messageType = message.messageType;
        boolean locked = (mask & 256) != 0 ? message.isLocked : false;
        message.getClass();
        Intrinsics.checkNotNullParameter(role, "role");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(attachData, "attachData");
        Intrinsics.checkNotNullParameter(planId, "planId");
        Intrinsics.checkNotNullParameter(messageType, "messageType");
        return new ChatMessage(id, sessionId, newTime, role, content, attachData, planId, messageType, locked);
    }

    /**
     * Compares all nine fields, time included, so two messages that differ only in timestamp are
     * not equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) obj;
        if (this.id != other.id) {
            return false;
        }
        if (this.sessionId != other.sessionId) {
            return false;
        }
        if (this.time != other.time) {
            return false;
        }
        if (!Intrinsics.areEqual(this.role, other.role)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.content, other.content)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.attachData, other.attachData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.planId, other.planId)) {
            return false;
        }
        if (this.messageType != other.messageType) {
            return false;
        }
        return this.isLocked == other.isLocked;
    }

    /**
     * Folds the fields in the same order equals compares them, through the HashUtils helpers with
     * a multiplier of 31, adding messageType and isLocked last.
     */
    public final int hashCode() {
        return Boolean.hashCode(this.isLocked) + ((this.messageType.hashCode() + HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashString(HashUtils.hashLong(HashUtils.hashLong(Integer.hashCode(this.id) * 31, this.sessionId, 31), this.time, 31), 31, this.role), 31, this.content), 31, this.attachData), 31, this.planId)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChatMessage(id=");
        sb.append(this.id);
        sb.append(", sessionId=");
        sb.append(this.sessionId);
        sb.append(", time=");
        sb.append(this.time);
        sb.append(", role=");
        HashUtils.appendFields(sb, this.role, ", content=", this.content, ", attachData=");
        HashUtils.appendFields(sb, this.attachData, ", planId=", this.planId, ", messageType=");
        sb.append(this.messageType);
        sb.append(", isLocked=");
        sb.append(this.isLocked);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Fills in fallbacks by mask bit: 1 gives id 0, 8 gives role "assistant", 16, 32 and 64 give
     * empty content, attachData and planId, 128 gives MessageType.Normal and 256 gives isLocked
     * false. Time is always the current clock and sessionId is always j. Example: mask 24 sets
     * role "assistant" and content "" but takes id, attachData, planId, type and lock from the
     * arguments.
     */
    public ChatMessage(int i, long j, String str, String str2, String str3, String str4, MessageType messageType, boolean z, int i2) {
        this((i2 & 1) != 0 ? 0 : i, j, System.currentTimeMillis(), (i2 & 8) != 0 ? "assistant" : str, (i2 & 16) != 0 ? "" : str2, (i2 & 32) != 0 ? "" : str3, (i2 & 64) != 0 ? "" : str4, (i2 & 128) != 0 ? MessageType.Normal : messageType, (i2 & 256) != 0 ? false : z);
    }
}
