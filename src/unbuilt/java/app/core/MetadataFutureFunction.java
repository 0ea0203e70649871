/*
 * Async step in a future chain over a dramerex.a63 owner, chosen by mode. Mode 0 takes loaded
 * metadata, appends its entries into the owner's recorder, validates it, then chains a call on
 * owner.d.b() with a ByteWriter in mode 0. Any other mode treats the input as a failure and, when
 * owner.m_2 is set, chains owner.d.d() with a ByteWriter in mode 1.
 */
package app.core;

import com.google.common.util.concurrent.ListenableFuture;

public final class MetadataFutureFunction implements AsyncTransform {
    public final int mode;
    public final dramerex.a63 owner;

    public MetadataFutureFunction(dramerex.a63 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        switch (this.mode) {
            case 0:
                {
                    dramerex.a63 owner = this.owner;
                    dramerex.rm2 metadata = (dramerex.rm2) o;
                    if (metadata != null) {
                        MetadataRecorder recorder = owner.a;
                        ProtoList entries = metadata.o();
                        dramerex.qm1 recorderImpl = (dramerex.qm1) recorder;
                        // Entries are added while holding recorderImpl.n, so growing and filling
                        // the builder's list happens as one step against other holders of that
                        // lock.
                        synchronized (recorderImpl.n) {
                            dramerex.au0 builder = recorderImpl.q;
                            builder.b();
                            dramerex.s7 message = (dramerex.s7) builder.b;
                            ProtoList existing;
                            ProtoList existingList = existing = dramerex.s7.c(message);
                            // When the list's a flag is false, the list is swapped for the one
                            // returned by growable.a with twice the count c, and only then are the
                            // entries appended.
                            if (!((dramerex.j) existing).a) {
                                dramerex.jb1 growable = (dramerex.jb1) existingList;
                                dramerex.s7.m(message, growable.a(growable.c * 2));
                            }
                            dramerex.au0.a(entries, dramerex.s7.c(message));
                        }
                    }
                    // Validation runs even for null metadata, which only skips recording; a
                    // rejected value records the skip event and throws dramerex.y53, failing this
                    // step.
                    if (!owner.c.b(metadata)) {
                        owner.h.b(dramerex.yk0.EVENT_ID_ORCAS_ENGINE_INIT_SKIP_INVALID_METADATA);
                        throw new dramerex.y53(1);
                    }
                    return com.google.common.util.concurrent.k.i(owner.d.b(), new ByteWriter(owner, 0),
                            com.google.common.util.concurrent.m.a());
                }
            default:
                {
                    dramerex.a63 owner = this.owner;
                    Throwable e = (Throwable) o;
                    // Without owner.m_2, the original throwable is passed to k.d instead of
                    // starting the second call.
                    return owner.m_2
                            ? com.google.common.util.concurrent.k.i(owner.d.d(), new ByteWriter(owner, 1),
                            com.google.common.util.concurrent.m.a()) : com.google.common.util.concurrent.k.d(e);
                }
        }
    }
}
