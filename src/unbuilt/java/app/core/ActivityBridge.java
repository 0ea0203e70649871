/*
 * Contract for reaching a host Activity: listeners are registered and looked up by callback
 * action, and results are requested through startActivityForResult.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;

public interface ActivityBridge {
    void registerListener(String callbackAction, ActivityListener listener);

    ActivityListener getHandler(Class clz, String callbackAction);

    Activity getActivity();

    void startActivityForResult(Intent data, int requestCode);
}
