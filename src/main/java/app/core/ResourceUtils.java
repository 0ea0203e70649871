/*
 * Fetches a string resource through the application instance and applies String.format only when
 * at least one argument is given; a format pattern that does not fit the arguments leaves the text
 * unformatted.
 */
package app.core;

import android.content.res.Resources;

import java.util.IllegalFormatException;

import qr.barcode.scanner.ScannerApp;

public abstract class ResourceUtils {
   public static String getFormattedString(int resId, Object... args) {
      try {
         String string = ScannerApp.instance.getResources().getString(resId);
         if (string != null && args != null && args.length > 0) {
            try {
               string = String.format(string, args);
            } catch (IllegalFormatException e) {
               // keep the unformatted text
            }
         }
         return string;
      } catch (Resources.NotFoundException e) {
         // A missing resource yields the id itself as decimal text.
         return String.valueOf(resId);
      }
   }
}
