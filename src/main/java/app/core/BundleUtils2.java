/*
 * Turns saved-state Bundles into a SavedStateHandle and builds Compose spring and tween animation
 * specs whose defaults are picked by bits of an int mask. mergeBundles copies every key of the
 * first non-null Bundle into a map. The spec factories test each mask bit on its own, and tween
 * and spring simply forward to them.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;
import androidx.lifecycle.SavedStateHandle;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.MapsKt;

import kotlin.collections.builders.MapBuilder;

public abstract class BundleUtils2 {

  /**
   * Uses bundle, or fallback when bundle is null; when both are null the handle starts from an
   * empty map.
   */
  public static SavedStateHandle mergeBundles(Bundle bundle, Bundle fallback) {
      if (bundle == null) {
          bundle = fallback;
      }
      if (bundle == null) {
          new LinkedHashMap<>();
          return new SavedStateHandle(MapsKt.emptyMap());
      }

      ClassLoader classLoader = SavedStateHandle.class.getClassLoader();
      Intrinsics.checkNotNull(classLoader);
      // The class loader must be set before keySet and get, because reading values may unparcel
      // custom classes, and those resolve through the loader set here.
      bundle.setClassLoader(classLoader);
      int size = bundle.size();
      // The builder is sized to the key count of the chosen Bundle.
      MapBuilder builder = new MapBuilder<>(size);

      for (String key : bundle.keySet()) {
         Intrinsics.checkNotNull(key);
         builder.put(key, bundle.get(key));
      }

      Map map = builder.build();
      new LinkedHashMap<>();
      return new SavedStateHandle(map);
  }

   /** Bits of the mask select the default damping ratio, stiffness and threshold. */
   public static SpringSpec createDefaultConfig(int mask, Object threshold) {
      // For mask 3, bits 1 and 2 give damping 1.0 and stiffness 1500 and keep the caller's
      // threshold; mask 0 gives 0.75, 400 and the caller's threshold.
      float dampingRatio = (mask & 1) != 0 ? 1.0F : 0.75F;
      float stiffness = (mask & 2) != 0 ? 1500.0F : 400.0F;
      // Bit 4 drops the caller's threshold and passes null instead.
      Object visibilityThreshold = (mask & 4) != 0 ? null : threshold;
      return new SpringSpec(dampingRatio, stiffness, visibilityThreshold);
   }

  /** Uses the default easing when bit 4 of the mask is set. */
  public static TweenSpec createWithDefaults(int duration, int mask, Easing easing) {
     Easing curve = (mask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing;
     // The delay is fixed at 0. For mask 5 the caller's easing is replaced; for mask 0 it is used
     // as given.
     return new TweenSpec(duration, 0, curve);
  }

  public static TweenSpec tween(int duration, int mask, Easing easing) {
     return createWithDefaults(duration, mask, easing);
  }

  public static SpringSpec spring(int mask, Object threshold) {
     return createDefaultConfig(mask, threshold);
  }

}
