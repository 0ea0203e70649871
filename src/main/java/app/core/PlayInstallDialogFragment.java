/*
 * Shows a dialog that asks the user to get the app from Google Play, and reports what happens to
 * the shared PlayInstallGate state. The prompt comes lazily from promptValue, and its config
 * decides whether the dialog can be cancelled and which texts appear. Opening the store sets
 * awaitingPlayReturn, which survives recreation through the saved bundle. The next onResume logs
 * the return and rechecks the policy, then resolves the prompt with true and dismisses once the
 * installer is no longer gated. Cancel resolves with true, and a final host destruction without
 * removal resolves with false.
 */
package app.core;

import all.qrcodescanner.barcode.qrcode.scanner.R;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CompletableDeferredKt;

import qr.barcode.scanner.playinstall.PlayInstallGate;
import qr.barcode.scanner.playinstall.PlayInstallMode;

public final class PlayInstallDialogFragment extends DialogFragment {
    public final Lazy promptValue = LazyKt.lazy(new LazyProvider(this, 9));
    /**
     * Set only after the store activity has started, and cleared by the first onResume that sees
     * it, so each store visit is logged once.
     */
    public boolean awaitingPlayReturn;

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A required prompt cannot be dismissed by back or by touching outside, and the dialog
        // gets the same flag when one exists.
        boolean cancelable = !(this.isRequired());
        setCancelable(cancelable);
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            dialog.setCancelable(cancelable);
        }

        this.awaitingPlayReturn = bundle == null ? false : bundle.getBoolean("awaiting_play_return");
        PlayInstallPrompt prompt = this.getPrompt();
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        // When the gate has no pending decision, this restored prompt is registered again with a
        // fresh deferred and its config. A decision that already exists is left untouched.
        if(PlayInstallGate.pendingDecision != null) {
            return;
        }

        PlayInstallGate.pendingDecision = CompletableDeferredKt.<Boolean>CompletableDeferred((kotlinx.coroutines.Job) null);
        PlayInstallGate.activePrompt = prompt;
        PlayInstallConfig config = prompt.config;
        PlayInstallGate.requestedConfig = config;
        if(config.mode == PlayInstallMode.AppEntry) {
            PlayInstallGate.appEntryConfig = config;
        }

        PlayInstallGate.logPromptAction(prompt, "restored");
    }

    @Override 
    public final void onDestroy() {
        Activity activity = this.getActivity();
        // Resolves with false only when the host is going away for good while the dialog is still
        // attached. A configuration change keeps the dialog, and a removal is left to whichever
        // path dismissed it.
        if((activity == null || !activity.isChangingConfigurations()) && !this.isRemoving()) {
            PlayInstallGate.resolvePrompt(this.getPrompt(), false, "host_closed");
        }

        super.onDestroy();
    }

    @Override 
    public final void onResume() {
        super.onResume();
        PlayInstallConfig config = PlayInstallGate.loadConfig();
        String installerPackage = PlayInstallGate.getInstallerPackage(this.requireContext());
        if(this.awaitingPlayReturn) {
            this.awaitingPlayReturn = false;
            PlayInstallPrompt prompt = this.getPrompt();
            String returnSource = "unknown";
            // The return source is play for com.android.vending, non_play for any other non-blank
            // installer, and unknown for a null or blank one.
            if(installerPackage != null && !StringsKt.isBlank(installerPackage)) {
                returnSource = installerPackage.equals("com.android.vending") ? "play" : "non_play";
            }

            Pair[] pairArr = {new Pair("return_source", returnSource), new Pair("source_changed", String.valueOf(!Intrinsics.areEqual(installerPackage, this.getPrompt().installer))), new Pair("still_gated", String.valueOf(config.isGated(installerPackage)))};
            PlayInstallGate.logPromptEvent(prompt, "play_return", MapsKt.mapOf(pairArr));
        }

        // Rechecked on every resume. Once the installer is no longer gated, the prompt resolves
        // with true and the dialog closes, logged as policy_off when the mode is Off and as
        // play_source otherwise.
        if(!config.isGated(installerPackage)) {
            PlayInstallPrompt prompt1 = this.getPrompt();
            String reason = "play_source";
            if(config.mode == PlayInstallMode.Off) {
                reason = "policy_off";
            }
            PlayInstallGate.logPromptEvent(prompt1, "policy_recheck", MapsKt.mapOf(new Pair("reason", reason)));
            PlayInstallGate.resolvePrompt(this.getPrompt(), true, "no_longer_required");
            this.dismiss();
            return;
        }
    }

    @Override 
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("awaiting_play_return", this.awaitingPlayReturn);
    }

    @Override 
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        if(dialog != null) {
            Window window = dialog.getWindow();
            if(window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0)); // transparent
                float f = this.getResources().getDisplayMetrics().density;
                // The width is 360 dp, capped at the screen width minus 40 dp, and the height
                // wraps the content. At density 2 on a 600 px screen that is min(720, 520) = 520
                // px.
                window.setLayout(Math.min(((int)(360.0f * f)), this.getResources().getDisplayMetrics().widthPixels - ((int)(40.0f * f))), -2);
                window.addFlags(2); // FLAG_DIM_BEHIND
                window.setDimAmount(0.6f);
            }
        }
    }


    @Override 
    public final Dialog onCreateDialog(Bundle bundle) {
        Context context = this.requireContext();
        AppCompatDialog appCompatDialog = new AppCompatDialog(context, R.style.PlayInstallDialogTheme);
        View view = LayoutInflater.from(appCompatDialog.getContext()).inflate(R.layout.dialog_play_install, null);
        TextView tv = view.findViewById(R.id.play_install_message);
        tv.setText((this.isRequired() ? R.string.play_install_required_message : R.string.play_install_optional_message));
        TextView tv1 = view.findViewById(R.id.play_install_secondary);
        tv1.setText((this.isRequired() ? R.string.play_install_basic_action : R.string.play_install_later_action));
        tv1.setOnClickListener(new PlayInstallDismissListener(this));
        view.findViewById(R.id.play_install_primary).setOnClickListener(new PlayStoreClickListener(this, view));
        appCompatDialog.setContentView(view);
        // Outside touches cancel only an optional prompt, which matches the cancelable flag set in
        // onCreate.
        appCompatDialog.setCanceledOnTouchOutside(!this.isRequired());
        return appCompatDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Cancel can only happen for an optional prompt, which is removed at once and then
        // resolved with true.
        this.dismissNow();
        PlayInstallGate.resolvePrompt(this.getPrompt(), true, "cancel");
    }

    public final PlayInstallPrompt getPrompt() {
        return (PlayInstallPrompt)promptValue.getValue();
    }

    public final boolean isRequired() {
        return this.getPrompt().config.required;
    }

    /**
     * Returns false without setting the flag when no activity handles the intent or starting it is
     * refused, so the caller can react. On success the destination is logged as play_opened.
     */
    public final boolean launchPlayStore(Intent intent, String destination) {
        try {
            this.startActivity(intent);
            this.awaitingPlayReturn = true;
            PlayInstallGate.logPromptEvent(this.getPrompt(), "play_opened", MapsKt.mapOf(new Pair("destination", destination)));
            return true;
        }
        catch(ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }
}
