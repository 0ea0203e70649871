/*
 * Reads a string resource through the composition's local Resources, and writes a whole byte array
 * to a sink.
 */
package app.core;

import android.content.res.Resources;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ResourceUtils2 {
    public static final String getStringResource(int i, UiComposer composer) {
        return ((Resources) ((UiComposerImpl) composer).consume(AndroidCompositionLocals_androidKt.getLocalResources()))
                .getString(i);
    }

    public static void writeBytes(ByteSink sink, byte[] bytes) {
        int length = bytes.length;
        NullChecks.checkNotNullParameter(sink, "<this>");
        // The length is taken from the array itself, so all of it is written.
        sink.write(bytes, length);
    }
}
