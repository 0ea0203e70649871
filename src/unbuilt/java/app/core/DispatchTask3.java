/*
 * Runnable that acts on a CodecSession according to type: 0 only checks the session, 1 calls
 * handleTask, and any other value sends a CodecEvent with code 0.
 */
package app.core;

import android.media.MediaFormat;

public final class DispatchTask3 implements Runnable {
    public final int type;
    public final CodecSession codec;

    public DispatchTask3(CodecSession aVideoCodec, int type) {
        this.type = type;
        this.codec = aVideoCodec;
    }

    /**
     * The format argument is ignored, and only type 2 is recorded.
     */
    public DispatchTask3(CodecSession aVideoCodec, MediaFormat mediaFormat) {
        this.type = 2;
        this.codec = aVideoCodec;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Throws NullPointerException if the session is null, and does nothing else.
                this.codec.getClass();
                break;
            case 1:
                this.codec.handleTask();
                break;
            default:
                CodecEvent event = new CodecEvent(0);
                this.codec.handleEvent(event);
                break;
        }
    }
}
