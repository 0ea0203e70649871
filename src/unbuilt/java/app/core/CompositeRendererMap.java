/*
 * Resolves a renderer by name from the primary map first and wraps any hit in a WrappedRenderer
 * tied to this composite. Names missing from the primary map fall back to the multi-format map,
 * whose result is returned unwrapped, or null when neither map has the name. The constructor
 * rejects null arguments through Kotlin's parameter checks.
 */
package app.core;

public final class CompositeRendererMap implements AdRendererMap {
   public final AdRendererMap multiFormatRendererMap;
   public final AdRendererMap rendererMap;
   public final Invokable adWrapper;

   public CompositeRendererMap(AdRendererMap multiFormatAdRendererMap, AdRendererMap rendererMap, Invokable adWrapper) {
      Intrinsics.checkNotNullParameter(multiFormatAdRendererMap, "multiFormatAdRendererMap");
      Intrinsics.checkNotNullParameter(rendererMap, "rendererMap");
      Intrinsics.checkNotNullParameter(adWrapper, "adWrapper");
      this.multiFormatRendererMap = multiFormatAdRendererMap;
      this.rendererMap = rendererMap;
      this.adWrapper = adWrapper;
   }

   @Override
   public final ResultSource2 getRenderer(String name) {
      Intrinsics.checkNotNullParameter(name, "name");
      ResultSource2 renderer = this.rendererMap.getRenderer(name);
      if (renderer != null) {
         return new dramerex.WrappedRenderer(renderer, this);
      } else {
         AdRendererMap multiFormat = this.multiFormatRendererMap;
         // On a hit the multi-format lookup runs twice, and the second call's result is the one
         // returned.
         return multiFormat.getRenderer(name) != null ? multiFormat.getRenderer(name) : null;
      }
   }
}
