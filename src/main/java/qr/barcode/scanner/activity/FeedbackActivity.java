/*
 * Shows a feedback form and sends its text through an email share chooser. onCreate inflates the
 * layout, looks up each required view and stores them in a RetryTask holder, where first is the
 * submit button, second the text box and third the toolbar. Later code reaches the views only
 * through these slots. The submit button starts disabled, the text box gets a watcher, and the
 * button's click listener is wired last. sendFeedback builds and starts the chooser from a subject
 * and a body.
 */
package qr.barcode.scanner.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ShareCompat;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import app.core.ActivityClickListener;
import app.core.ActivityTextWatcher;
import app.core.RetryTask;

public final class FeedbackActivity extends BaseActivity {
    public RetryTask binding;

    /**
     * Uses the first argument as the email subject and the second as the body, with the
     * message/rfc822 type so the chooser offers email apps. If building or starting the chooser
     * throws, a toast is shown instead of letting the exception escape.
     */
    public final void sendFeedback(String str, String str2) {
        try {
            ShareCompat.IntentBuilder shareCompat$IntentBuilder = new ShareCompat.IntentBuilder(this);
            shareCompat$IntentBuilder.setType("message/rfc822");
            shareCompat$IntentBuilder.addEmailTo("feedback@scanner.example");
            shareCompat$IntentBuilder.setSubject(str);
            shareCompat$IntentBuilder.setText((CharSequence) str2);
            shareCompat$IntentBuilder.setChooserTitle(getString(R.string.feedback));
            shareCompat$IntentBuilder.startChooser();
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), getString(R.string.feedback_submitted_toast), 0).show();
            e.getMessage();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_feedback, null, false);
        // i always holds the ID of the view being looked up, so when a lookup returns null the
        // exception at the end names that view.
        int i = R.id.bt_submit;
        TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.bt_submit);
        if (textView != null) {
            i = R.id.et_feedback;
            EditText editText = (EditText) ViewBindings.findChildViewById(inflate, R.id.et_feedback);
            if (editText != null) {
                i = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.toolbar);
                if (toolbar != null) {
                    i = R.id.tv_extra_description;
                    // This view is only checked for presence and is not kept in the holder.
                    if (((TextView) ViewBindings.findChildViewById(inflate, R.id.tv_extra_description)) != null) {
                        CoordinatorLayout layout = (CoordinatorLayout) inflate;
                        this.binding = new RetryTask(layout, textView, editText, toolbar, 9);
                        setContentView(layout);
                        ((Toolbar) this.binding.third).setTitle(getString(R.string.feedback));
                        ((Toolbar) this.binding.third).setTitleTextColor(getResources().getColor(R.color.black));
                        setSupportActionBar((Toolbar) this.binding.third);
                        ActionBar u = getSupportActionBar();
                        if (u != null) {
                            u.setHomeButtonEnabled(true);
                        }
                        ActionBar u2 = getSupportActionBar();
                        if (u2 != null) {
                            u2.setDisplayHomeAsUpEnabled(true);
                        }
                        ((Toolbar) this.binding.third).setPadding(0, getResources().getDimensionPixelSize(getResources().getIdentifier("status_bar_height", "dimen", "android")), 0, 0);
                        // The toolbar above was padded by the platform's status bar height so that
                        // its content clears the status bar once the window stops fitting system
                        // windows.
                        applyStatusBarStyle();
                        disableFitsSystemWindows();
                        View decorView = getWindow().getDecorView();
                        Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                        decorView.setSystemUiVisibility(9472);
                        ((TextView) this.binding.first).setEnabled(false);
                        ((EditText) this.binding.second).addTextChangedListener(new ActivityTextWatcher(this, 1));
                        // Text passed in under the standard share-text extra prefills the box; a
                        // null or empty value leaves it blank.
                        String stringExtra = getIntent().getStringExtra("android.intent.extra.TEXT");
                        if (stringExtra != null && stringExtra.length() != 0) {
                            ((EditText) this.binding.second).setText(stringExtra);
                        }
                        ((TextView) this.binding.first).setOnClickListener(new ActivityClickListener(this, 5));
                        return;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Only this one item ID is handled here, by finishing the activity; every other item goes
        // to the superclass.
        if (menuItem.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
