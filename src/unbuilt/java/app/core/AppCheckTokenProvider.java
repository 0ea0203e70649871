/*
 * Supplies App Check tokens as Tasks from appCheck, and fails with
 * FirebaseApiNotAvailableException while appCheck is null. The constructor registers an
 * IndexedCallback with the deferred dependency.
 */
package app.core;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApiNotAvailableException;

public final class AppCheckTokenProvider extends TokenProviderBase {
    public TokenChangeListener listener;
    public AppCheckApi appCheck;
    public boolean forceRefresh;
    public final AppCheckTokenListener internalListener = new AppCheckTokenListener(this);

    public AppCheckTokenProvider(DeferredDependency deferred) {
        deferred.whenAvailable(new IndexedCallback(this, 27));
    }

    public final synchronized Task getToken() {
        AppCheckApi appCheck = this.appCheck;
        if (appCheck == null) {
            return Tasks.forException(new FirebaseApiNotAvailableException("AppCheck is not available"));
        }
        boolean forceRefresh = this.forceRefresh;
        Task task = ((AppCheckClient) appCheck).getToken(forceRefresh);
        // The flag is cleared right after one request uses it, so a forced refresh applies once;
        // synchronized keeps the read and the reset together.
        this.forceRefresh = false;
        return task.continueWithTask(ThreadPools.defaultExecutor, new MultiAdapter(9));
    }
}
