/*
 * Immutable description of one key in a keyset: its material, Tink status, id, primary and enabled
 * flags, and a checker object. The constructor derives statusCategory from the Tink status.
 */
package app.core;

import com.google.crypto.tink.proto.KeyStatusType;

public final class KeysetEntry {
    public static final TaggedAction DEFAULT_CHECKER = new TaggedAction(23);

    public final KeyMaterial key;
    public final KeyStatusType status;
    public final KeyState statusCategory;
    public final int keyId;
    public final boolean primary;
    public final boolean enabled;
    public final TaggedAction keyManager;

    public KeysetEntry(
            KeyMaterial key,
            KeyStatusType status,
            int keyId,
            boolean primary,
            boolean enabled,
            TaggedAction keychecker) {
        this.key = key;
        this.status = status;
        // ENABLED and DESTROYED map directly. Every other status, including DISABLED and
        // unrecognized values, maps to KeyState.DISABLED.
        switch (status) {
            case ENABLED:
                this.statusCategory = KeyState.ENABLED;
                break;
            case DESTROYED:
                this.statusCategory = KeyState.DESTROYED;
                break;
            default:
                this.statusCategory = KeyState.DISABLED;
        }
        this.keyId = keyId;
        this.primary = primary;
        this.enabled = enabled;
        this.keyManager = keychecker;
    }

    public final KeyMaterial getKey() {
        // Calling getClass on a null keyManager throws NullPointerException, so the key is
        // returned only when a checker was supplied.
        keyManager.getClass();
        return key;
    }
}
