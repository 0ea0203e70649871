/*
 * Shows one photo file in a Compose screen. The file comes from the intent extra "model", and any
 * extra that is not a File is treated as missing. Before the content is set, the window is made
 * edge-to-edge with a light status bar and insets are applied.
 */
package qr.barcode.scanner.anyscan;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.Serializable;

import app.core.ScreenContent;
import app.core.StatusBarUtils;

public final class PhotoDetailActivity extends ComponentActivity {
    public File file;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        StatusBarUtils.setLightStatusBar(this, true);
        StatusBarUtils.applyInsets(this);
        Serializable serializableExtra = getIntent().getSerializableExtra("model");
        File file = null;
        if (serializableExtra != null && (serializableExtra instanceof File)) {
            file = (File) serializableExtra;
        }
        this.file = file;
        // finishAfterTransition does not end onCreate, so the content below is still set while the
        // activity closes and must cope with a null file.
        if (file == null) {
            finishAfterTransition();
        }
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(-722035744, true, new ScreenContent(this, 0)));
    }

    public static final int DEFAULT_MODE = 0;
}
