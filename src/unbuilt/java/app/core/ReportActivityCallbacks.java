/*
 * Activity lifecycle callback that, on each activity creation, checks the argument and passes the
 * activity to a lifecycle-package call.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ReportFragment;

public final class ReportActivityCallbacks extends EmptyActivityCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        NullGuards.requireParam(activity, "activity");
        int i = ReportFragment.b;
        androidx.lifecycle.c.b(activity);
    }
}
