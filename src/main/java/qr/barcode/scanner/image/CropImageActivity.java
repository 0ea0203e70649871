/*
 * Builds the crop screen in code: a black frame holding a full-size CropImageView, with a white OK
 * label at the bottom end. onCreate loads the image from the intent's uri string asynchronously.
 * The OK click goes through CropClickListener to performCrop, which crops, saves a JPEG in the
 * cache, and posts the result back to the main thread before finishing.
 */
package qr.barcode.scanner.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.canhub.cropper.CropImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Crop screen of the gallery scan: shows the image named by "extra_image_uri", lets the user
 * frame the object and returns the cropped image's uri as "extra_cropped_uri" (RESULT_OK), or
 * RESULT_CANCELED when left with back.
 */
public final class CropImageActivity extends AppCompatActivity {
    public CropImageView cropImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        // A dark frame around the photo, so the white OK reads.
        root.setBackgroundColor(0xFF000000);
        this.cropImageView = new CropImageView(this);
        root.addView(this.cropImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView done = new TextView(this);
        done.setText(android.R.string.ok);
        done.setTextColor(0xFFFFFFFF);
        // 16dp converted to pixels and truncated: at density 2.5 it is 40px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        done.setPadding(pad, pad, pad, pad);
        FrameLayout.LayoutParams doneParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        root.addView(done, doneParams);
        setContentView(root);
        String source = getIntent().getStringExtra("extra_image_uri");
        // Returning before the listener is set means nothing can be cropped when no uri was given.
        if (source == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Loads asynchronously, so onCreate returns before the image is shown.
        this.cropImageView.setImageUriAsync(Uri.parse(source));
        done.setOnClickListener(new CropClickListener(this));
    }

    /**
     * The done button's crop (CropClickListener), on the io dispatcher in the screen's lifecycle
     * scope: the cropped image is written to the cache and its uri returned.
     */
    public Object performCrop(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Crops the current selection; a null bitmap skips saving and the screen reports
        // cancelled.
        Bitmap cropped = this.cropImageView.getCroppedImage(0, 0);
        Intent data = null;
        if (cropped != null) {
            File dir = new File(getCacheDir(), "images");
            // The return value is ignored: if the folder cannot be made, opening the file throws
            // and the IOException path cancels.
            dir.mkdirs();
            // A millisecond timestamp in the name keeps a new crop from overwriting an earlier
            // one.
            File file = new File(dir, "cropped_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Writes a JPEG at quality 90 out of 100.
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
                // The returned uri is a file uri pointing at the cache file.
                data = new Intent().putExtra("extra_cropped_uri", Uri.fromFile(file).toString());
            } catch (IOException e) {
                // A failed write sends no data, and the screen reports cancelled.
                data = null;
            }
        }
        // The effectively final copy lets the lambda capture the result.
        Intent result = data;
        // setResult and finish are posted to the main thread because this method runs on the io
        // dispatcher.
        runOnUiThread(() -> {
            setResult(result != null ? RESULT_OK : RESULT_CANCELED, result);
            finish();
        });
        // Returns Unit without suspending, so the coroutine completes once the result has been
        // posted.
        return Unit.INSTANCE;
    }
}
