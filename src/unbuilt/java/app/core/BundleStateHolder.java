/*
 * Keeps a map of restored values per key and, during composition, gives each key its own
 * map-backed state registry, which it exposes to the content through two composition locals.
 * saveState opens a restart group and then a reusable group keyed by the caller's key. It
 * remembers one registry entry per key across recompositions and registers a disposable effect
 * built from this holder, the key and that entry. keyValidator checks the key only when the entry
 * is first created, so an unsupported key fails before any registry exists.
 */
package app.core;

import java.util.Map;

public final class BundleStateHolder implements SaveableStateHost {
   /**
    * Built once in the static block from the save and restore lambdas, and shared by every holder
    * because the field is static.
    */
   public static final CodecEntry SAVER;
   public final Map values;
   public final ScatterHashMap observers;
   public final CallbackDispatcher keyValidator;
   public StateRegistry stateRecord;

   static {
      IndexedLambda saveLambda = new IndexedLambda(18);
      SerializerFactory2 restoreLambda = new SerializerFactory2(20);
      SAVER = new CodecEntry(2, saveLambda, restoreLambda, false);
   }

   public BundleStateHolder(Map values) {
      this.values = values;
      long[] emptyGroup = ScatterTables.EMPTY_GROUP;
      this.observers = new ScatterHashMap();
      this.keyValidator = new CallbackDispatcher(this, 24);
   }

   @Override
   public void saveState(Object key, androidx.compose.runtime.internal.a_2 content, Composer composer, int changed) {
      ComposerImpl impl = (ComposerImpl)composer;
      impl.startRestartGroup(533563200);
      int bits;
      // If the caller left the bits under mask 6 clear, the key is compared here and sets 4 when
      // it changed or 2 when it did not; masks 48 and 384 do the same for content and this holder.
      if ((changed & 6) == 0) {
         bits = changed | (impl.changed(key) ? 4 : 2);
      } else {
         bits = changed;
      }

      if ((changed & 48) == 0) {
         bits |= impl.changed(content) ? 32 : 16;
      }

      if ((changed & 384) == 0) {
         bits |= impl.changed(this) ? 256 : 128;
      }

      // The body is skipped only when (bits & 147) equals 146, meaning the markers 2, 16 and 128
      // are set and bit 1 is clear.
      if (impl.shouldExecute(bits & 1, (bits & 147) != 146)) {
         impl.startReusableGroup(key);
         Object remembered = impl.rememberedValue();
         ComposeEmpty empty = ComposeEmptyKey.EMPTY;
         if (remembered == empty) {
            CallbackDispatcher validator = this.keyValidator;
            if (!(Boolean)validator.invoke(key)) {
               String message = "Type of the key " + key
                  + " is not supported. On Android you can only use types which can be stored inside the Bundle.";
               throw new IllegalArgumentException(message.toString());
            }

            Map restored = (Map)this.values.get(key);
            ProvidableLocal registryLocal = StateRegistryLocals.LOCAL;
            MapStateRegistry registry = new MapStateRegistry(restored, validator);
            StateRegistryEntry created = new StateRegistryEntry(registry);
            impl.updateRememberedValue(created);
            remembered = created;
         }

         ProvidedEntry[] provided = new ProvidedEntry[2];
         StateRegistryEntry entry = (StateRegistryEntry)remembered;
         provided[0] = StateRegistryLocals.LOCAL.provides(entry);
         provided[1] = RegistryOwnerLocals.LOCAL.provides(entry);
         LocalProviders.provide(provided, content, impl, bits & 112 | 8);
         // The effect is rebuilt whenever this holder, the key or the entry changed, so it holds
         // the current three values.
         boolean invalid = impl.changed(this) | impl.changed(key) | impl.changed(entry);
         Object effect = impl.rememberedValue();
         if (invalid || effect == empty) {
            effect = new CapturedLambda(7, this, key, entry);
            impl.updateRememberedValue(effect);
         }

         Invokable disposable = (Invokable)effect;
         Effects.disposableEffect(UnitValue.INSTANCE, disposable, impl);
         // closes the reusable group opened for this key
         if (impl.reusing && impl.reader.parent == impl.reusingGroup) {
            impl.reusingGroup = -1;
            impl.reusing = false;
         }

         impl.end(false);
      } else {
         impl.skipToGroupEnd();
      }

      RestartScope scope = impl.endRestartGroup();
      if (scope != null) {
         scope.updateBlock = new WelcomePageContent(changed, 11, this, key, content);
      }
   }
}
