/*
 * Step function in an engine's init chain that handles one of two checks, chosen by kind. Kind 0
 * validates metadata and logs a skip event before failing. Any other kind takes a module, makes
 * its file read-only on API 34 or newer, and schedules the VM-load event through an IndexedTask.
 * Both branches return TRUE on success and throw y53 otherwise.
 */
package app.core;

import android.os.Build;

import java.io.File;

public final class EngineInitStep implements StepFunction {
    public final int kind;
    public final dramerex.w53 engine;

    public EngineInitStep(dramerex.w53 engine, int i) {
        this.kind = i;
        this.engine = engine;
    }

    @Override
    public final Object apply(Object obj) {
        dramerex.w53 currentEngine;
        switch (this.kind) {
            case 0:
                dramerex.rm2 metadata = (dramerex.rm2) obj;
                currentEngine = this.engine;
                if (!currentEngine.c.b(metadata) || metadata == null) {
                    currentEngine.d.b(dramerex.yk0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA);
                    // The y53 code tells the failures apart: 1 for rejected metadata, 3 for a
                    // missing module.
                    throw new dramerex.y53(1);
                }
                return Boolean.TRUE;
            default:
                dramerex.fm2 module = (dramerex.fm2) obj;
                if (module == null) {
                    throw new dramerex.y53(3);
                }
                File file = module.b;
                // setReadOnly runs only on SDK 34 and later; on older releases the file's
                // permissions are left unchanged.
                if (Build.VERSION.SDK_INT >= 34) {
                    file.setReadOnly();
                }
                currentEngine = this.engine;
                currentEngine.d.a(dramerex.yk0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD, new IndexedTask(19, currentEngine, module));
                return Boolean.TRUE;
        }
    }
}
