/*
 * Binder callback that completes a TaskCompletionSource from a status and payload bytes. When
 * status.J0() is true, the payload is parsed into l1 and both are handed to nv9.b; if parsing
 * fails, the task fails with the zzaeh exception instead. Any other status goes to nv9.b with a
 * null result.
 */
package app.core;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskStatusCallback extends be9 {
    public final TaskCompletionSource completionSource;

    public TaskStatusCallback(yc9 client, TaskCompletionSource source) {
        super();
        completionSource = source;
    }

    @Override
    public final void zzb(Status status, byte[] payload) {
        TaskCompletionSource source = completionSource;
        if (status.J0()) {
            com.google.android.gms.internal.measurement.l1 parsed;
            try {
                jr7 extensionRegistry = jr7.a;
                int registryFlag = vq7.a;
                parsed = com.google.android.gms.internal.measurement.l1.v(payload, jr7.b);
            } catch (zzaeh e) {
                source.setException(e);
                return;
            }
            nv9.b(status, parsed, source);
        } else {
            nv9.b(status, null, source);
        }
    }
}
