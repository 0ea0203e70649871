/*
 * A Runnable bound to an Executor2 owner whose branch is picked by a kind tag fixed at
 * construction. The Bitmap constructor sets kind 0 and the owner-only constructor sets kind 1.
 */
package app.core;

import android.graphics.Bitmap;

import qr.barcode.scanner.camerax.camera.CameraListener;

public final class CameraReleaseTask implements Runnable {
    public final Executor2 owner;
    public final int kind;

    public CameraReleaseTask(Executor2 owner, Bitmap bitmap) {
        this.kind = 0;
        this.owner = owner;
    }

    public CameraReleaseTask(Executor2 owner) {
        this.kind = 1;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Each branch reads the owner's listener field when run executes, not when the task is
        // built.
        switch (this.kind) {
            case 0 -> {
                CameraListener listener = this.owner.listener;
            }
            default -> {
                CameraListener listener = this.owner.listener;
            }
        }
    }
}
