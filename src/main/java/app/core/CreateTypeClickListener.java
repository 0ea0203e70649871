/*
 * Starts CreateActivity when the view is clicked, passing the code type fixed at construction as
 * an int extra under a fixed key, which CreateActivity must read under that same key.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import qr.barcode.scanner.activity.CreateActivity;
import qr.barcode.scanner.fragment.CreateFragment;

public final class CreateTypeClickListener implements View.OnClickListener {
    public final CreateFragment fragment;
    public final int codeType;

    public CreateTypeClickListener(CreateFragment fragment, int codeType) {
        this.fragment = fragment;
        this.codeType = codeType;
    }

    @Override
    public final void onClick(View view) {
        // The fragment must still be attached when the click arrives; checkNotNull throws on a
        // null activity, so a detached fragment starts nothing.
        Activity activity = this.fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intent intent = new Intent();
        intent.setClass(activity, CreateActivity.class);
        intent.putExtra("all.qrcodescanner.barcode.qrcode.scanner.code_type", this.codeType);
        activity.startActivity(intent);
    }
}
