package qr.barcode.scanner.anyscan;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import java.io.File;
import java.io.Serializable;

import app.core.ComposeUtils;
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
        // Only a File extra under "model" is accepted. Any other type is treated as missing.
        Serializable serializableExtra = getIntent().getSerializableExtra("model");
        File file = null;
        if (serializableExtra != null && (serializableExtra instanceof File)) {
            file = (File) serializableExtra;
        }
        this.file = file;
        if (file == null) {
            // The screen finishes when the file is missing, but content is still set below. The
            // composable must therefore tolerate a null file for the short time before the
            // activity goes away.
            finishAfterTransition();
        }
        ComposeUtils.setContent(this, new androidx.compose.runtime.internal.a_2(new ScreenContent(this, 0), true, -722035744));
    }

    public static final int DEFAULT_MODE = 0;
}
