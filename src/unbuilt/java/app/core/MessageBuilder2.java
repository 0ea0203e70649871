/*
 * Builds messages of type l on a copy-on-write scheme. It keeps the immutable default instance
 * plus a working instance created through l(4, null). Writers call makeMutableIfNeeded first; if
 * the working instance is frozen, copyOnWrite merges it into a fresh one. buildUnchecked freezes
 * and returns the working instance in place, so the builder and the caller share it until the next
 * write copies it.
 */
package app.core;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.h;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.l;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzgr;

public abstract class MessageBuilder2 implements Cloneable, FeatureGate {
    public final l defaultInstance;
    public l messageInstance;

    public MessageBuilder2(l messagetype) {
        this.defaultInstance = messagetype;
        // Judging by the branches in buildUnchecked and makeMutableIfNeeded, j() reports a
        // still-mutable instance, and a mutable default is refused here.
        if (messagetype.j()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        this.messageInstance = (l) messagetype.l(4, null);
    }

    public final l buildPartial() {
        l buildUnchecked = buildUnchecked();
        // buildPartial throws zzgr when the static check l.i(…, true) rejects the message.
        if (!l.i(buildUnchecked, true)) {
            throw new zzgr();
        }
        return buildUnchecked;
    }

    public l buildUnchecked() {
        if (!this.messageInstance.j()) {
            return this.messageInstance;
        }
        l message = this.messageInstance;
        // Freezing happens only when j() was true. The same object stays as messageInstance, so it
        // is shared with whoever receives it.
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        message.f();
        return this.messageInstance;
    }

    public h build() {
        return buildUnchecked();
    }

    @Override
    public final Object clone() {
        MessageBuilder2 builder = (MessageBuilder2) this.defaultInstance.l(5, null);
        // The clone gets this builder's frozen message, and both share it until either one's next
        // write triggers copyOnWrite.
        builder.messageInstance = buildUnchecked();
        return builder;
    }

    public final void makeMutableIfNeeded() {
        if (!this.messageInstance.j()) {
            copyOnWrite();
        }
    }

    public void copyOnWrite() {
        l fresh = (l) this.defaultInstance.l(4, null);
        l current = this.messageInstance;
        // Merging into a fresh instance leaves the shared frozen message untouched.
        SchemaRegistry.INSTANCE.schemaFor(fresh.getClass()).merge(fresh, current);
        this.messageInstance = fresh;
    }

    @Override // app.core.FeatureGate
    public final boolean isAvailable() {
        return l.i(this.messageInstance, false);
    }
}
