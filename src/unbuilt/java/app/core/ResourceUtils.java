package app.core;

import android.content.res.Resources;

import java.util.IllegalFormatException;

public abstract class ResourceUtils {
   /**
    * Reads the duration from the item's timing; a null item fails the parameter check before
    * getTiming is called.
    */
   public static final long getDurationMillis(TimedItem item) {
      KotlinChecks.checkNotNullParameter(item, "<this>");
      return item.getTiming().durationMillis;
   }

   public static String getFormattedString(int resId, Object... args) {
      try {
         String string = App.getContextResources().getString(resId);
         // Formats only when arguments are given, so a string containing a literal percent sign is
         // returned untouched by a no-arg call.
         if (string != null && args != null && args.length > 0) {
            try {
               string = String.format(string, args);
            } catch (IllegalFormatException e) {
               // keep the unformatted text
            }
         }
         return string;
      } catch (Resources.NotFoundException e) {
         return String.valueOf(resId);
      }
   }
}
