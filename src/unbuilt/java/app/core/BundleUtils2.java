package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;

import kotlin.collections.builders.MapBuilder;

public abstract class BundleUtils2 {

  /**
   * bundle takes priority over fallback; when both are null an empty store is returned.
   */
  public static SavedValues mergeBundles(Bundle bundle, Bundle fallback) {
      if (bundle == null) {
          bundle = fallback;
      }
      if (bundle == null) {
          SavedValues values = new SavedValues();
          new LinkedHashMap<>();
          values.store = new ValueMap(kotlin.collections.b_2.h());
          return values;
      }

      ClassLoader classLoader = SavedValues.class.getClassLoader();
      Intrinsics.checkNotNull(classLoader);
      // The class loader is set before entries are read so that custom parcelables can be
      // unparcelled.
      bundle.setClassLoader(classLoader);
      int size = bundle.size();
      MapBuilder builder = new MapBuilder<>(size);

      for (String key : bundle.keySet()) {
         Intrinsics.checkNotNull(key);
         builder.put(key, bundle.get(key));
      }

      // The built map is frozen before it is wrapped.
      MapBuilder map = builder.i();
      SavedValues values = new SavedValues();
      new LinkedHashMap<>();
      values.store = new ValueMap(map);
      return values;
  }

   /** Bits of the mask select the default damping ratio, stiffness and threshold. */
   public static SpringAnimationSpec createDefaultConfig(int mask, Object threshold) {
      // Example: mask 3 gives damping 1.0 and stiffness 1500; mask 0 gives 0.75 and 400.
      float dampingRatio = (mask & 1) != 0 ? 1.0F : 0.75F;
      float stiffness = (mask & 2) != 0 ? 1500.0F : 400.0F;
      // Bit 4 means the caller supplied no threshold, so null is used.
      Object visibilityThreshold = (mask & 4) != 0 ? null : threshold;
      return new SpringAnimationSpec(dampingRatio, stiffness, visibilityThreshold);
   }

  /** Uses the default easing when bit 4 of the mask is set. */
  public static TweenAnimationSpec createWithDefaults(int duration, int mask, EasingCurve easing) {
     // The delay is always 0.
     EasingCurve curve = (mask & 4) != 0 ? EasingCurves.DEFAULT : easing;
     return new TweenAnimationSpec(duration, 0, curve);
  }

}
