/*
 * Finishes a SignInHubActivity once a sign-in result arrives. onSuccess ignores the result object,
 * sets the activity's result from its D and E fields, closes it and marks the callback finished.
 * toString delegates to the holder.
 */
package app.core;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements ResultCallback5 {
    public final SignInHubHolder callback;
    public boolean finished = false;

    public SignInResultCallback(SignInHubArgs signInHubArgs, SignInHubHolder signInHubHolder) {
        this.callback = signInHubHolder;
    }

    @Override
    public final void onSuccess(Object result) {
        SignInHubHolder signInHubHolder = this.callback;
        // getClass() here serves as a null check, throwing a NullPointerException if the holder is
        // null.
        signInHubHolder.getClass();
        SignInHubActivity signInHubActivity = (SignInHubActivity) signInHubHolder.activity;
        signInHubActivity.setResult(signInHubActivity.D, signInHubActivity.E);
        signInHubActivity.finish();
        this.finished = true;
    }

    @Override
    public final String toString() {
        return this.callback.toString();
    }
}
