/*
 * Lifecycle hooks tied to an AdActivity: implementers must supply onCreate and onDestroy, every
 * other callback defaults to doing nothing, and runSuspend by default returns the unit value at
 * once.
 */
package app.core;

import android.content.res.Configuration;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

public interface AdActivityListener {
    default Object runSuspend(SuspendScope scope, Continuation2 continuation) {
        return UnitValue.INSTANCE;
    }

    default void onRestart() {
    }

    default void onUserLeaveHint() {
    }

    default void onBackPressed() {
    }

    void onCreate(AdActivity activity);

    default void onStart() {
    }

    default void onConfigurationChanged(Configuration newConfig) {
    }

    default void onStop() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    void onDestroy();
}
