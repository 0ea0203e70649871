/*
 * Static helpers for platform calls: building a delegate-last class loader, switching off text
 * classification on a view, and letting an ad activity show over the lock screen.
 */
package app.core;

import android.view.textclassifier.TextClassifier;

import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;

import dalvik.system.DelegateLastClassLoader;

public abstract class WindowUtils {

   /**
    * The helper takes the parent first, but the constructor takes dexPath first. A delegate-last
    * loader searches its own path before asking the parent.
    */
   public static DelegateLastClassLoader createDelegateLastClassLoader(ClassLoader parent, String dexPath) {
      return new DelegateLastClassLoader(dexPath, parent);
   }

   public static void doNothing() {
   }

   public static void disableTextClassification(dramerex.tx0 view) {
      // NO_OP makes the classifier for this view return no classification results.
      view.setTextClassifier(TextClassifier.NO_OP);
   }

   public static void showWhenLocked(AdActivity activity) {
      // Activity.setShowWhenLocked requires API 27 or later.
      activity.setShowWhenLocked(true);
   }
}
