/*
 * Describes one list edit by a type code (1, 2, 4 or 8), a position, a count and an optional
 * payload, with a debug string and value equality.
 */
package app.core;

public final class EditOperation {

    public int type;
    public int position;
    public Object payload;
    public int count;

    @Override
    public final String toString() {
        // Types other than 1, 2, 4 and 8 print as "??". The string starts with the identity hash
        // in hex, so two equal operations still print differently.
        int i = this.type;
        String tag;
        switch (i) {
            case 1:
                tag = "add";
                break;
            case 2:
                tag = "";
                break;
            case 4:
                tag = "";
                break;
            case 8:
                tag = "";
                break;
            default:
                tag = "??";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append("[");
        sb.append(tag);
        sb.append("");
        sb.append(position);
        sb.append("");
        sb.append(count);
        sb.append("");
        sb.append(payload);
        sb.append("]");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // Payload is left out; for type 1, position 2, count 3 this gives (31 + 2) * 31 + 3 =
        // 1026.
        return (type * 31 + position) * 31 + count;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EditOperation)) {
            return false;
        }
        EditOperation other = (EditOperation) object;
        if (type != other.type) {
            return false;
        }
        // a move of one step equals the reversed move
        if (type == 8
                && Math.abs(count - position) == 1
                && count == other.position
                && position == other.count) {
            // This is reached, for example, by type 8 with position 4, count 5 against type 8 with
            // position 5, count 4; payloads are not compared in this case.
            return true;
        }
        if (count != other.count || position != other.position ||
                !(payload != null ? payload.equals(other.payload) : other.payload == null)) {
            return false;
        }
        return true;
    }
}
