/*
 * Abstract contract with three entry points that each take a Continuation2 and return an Object,
 * plus a shared zero-length byte array.
 */
package app.core;

import android.net.Uri;
import android.view.InputEvent;

public abstract class InputUriHandler {
   public static final byte[] EMPTY_BYTES = new byte[0];

   public abstract Object handle(Continuation2 continuation);

   public abstract Object handleInput(Uri uri, InputEvent event, Continuation2 continuation);

   public abstract Object handleUri(Uri uri, Continuation2 continuation);
}
