/*
 * Runnable that acts on the kt3 stream held in entry.c and chooses its action by kind. Kind 0 sets
 * the stream's z flag and passes the three values stored in its binding to the listener's k. Any
 * other kind calls the listener's j only while z is still false, so after a kind-0 run on the same
 * stream, later default runs do nothing.
 */
package app.core;

import io.grpc.internal.ClientStreamListener$RpcProgress;

public final class CodecEntryRunnable implements Runnable {

    public final int kind;
    public final CodecEntry entry;

    public CodecEntryRunnable(CodecEntry entry, int kind) {
        this.kind = kind;
        this.entry = entry;
    }

    public final void run() {
        switch (kind) {
            case 0: {
                kt3 stream = (kt3) entry.c;
                // z is set before k is called, so a default-kind runnable that checks the flag
                // afterwards skips j.
                stream.z = true;
                zu0 listener = stream.u;
                LanguageItemBinding binding = stream.s;
                listener.k((f16) binding.b, (ClientStreamListener$RpcProgress) binding.c, (n24) binding.d);
                return;
            }
            default: {
                kt3 stream = (kt3) entry.c;
                boolean done = stream.z;
                if (!done) {
                    zu0 listener = stream.u;
                    listener.j();
                }
                return;
            }
        }
    }
}
