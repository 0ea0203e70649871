/*
 * One two-argument function that picks among numbered behaviors by kind, with cases 0 to 25 plus a
 * default. Most cases turn the second argument into a saveable form: a single value, or a list of
 * parts in fixed positions. Nested fields go through FieldDescriptors.decodeOrFalse with the first
 * argument as the WriteContext. Other cases look up localized strings, resolve a subject against
 * types, fold coroutine context elements for thread-local handling, compare priorities, or render
 * welcome cards using the first argument as a Composer.
 */
package app.core;

import android.content.Context;

import androidx.compose.foundation.gestures.Orientation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import qr.barcode.scanner.anyscan.welcome.widget.WelcomeInfoCards;
import qr.barcode.scanner.i18n.LanguageSupport;

public final class SaverSwitch implements SuspendFunction2 {
   public final int kind;

   public SaverSwitch(int unused, int kind) {
      this.kind = kind;
   }

   public SaverSwitch(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         LongWrapper unitValue = (LongWrapper)second;
         long empty = LongWrapper.EMPTY;
         boolean isEmpty;
         // A value equal to LongWrapper.EMPTY saves as Boolean.FALSE. Any other value saves as a
         // two-part list: its description, then a TextUnit built from its raw value.
         if (unitValue != null && LongWrapper.equal(unitValue.value, empty)) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (isEmpty) {
            return Boolean.FALSE;
         } else {
            Object[] unitParts = new Object[2];
            unitParts[0] = LongWrapper.describe(unitValue.value);
            unitParts[1] = new TextUnit(LongWrapper.rawValue(unitValue.value));
            return CollectionUtil.asList(unitParts);
         }
      case 1:
         PackedFloats packedValue = (PackedFloats)second;
         boolean isUnspecified;
         // The fixed packed constant saves as Boolean.FALSE. Otherwise the high 32 bits become the
         // first float and the low 32 bits the second. For example, a high word of 1.0f's bits
         // with a low word of 0 gives [1.0, 0.0].
         if (packedValue != null && PackedFloats.isEqualTo(packedValue.packed, 9205357640488583168L)) {
            isUnspecified = true;
         } else {
            isUnspecified = false;
         }

         return isUnspecified ? Boolean.FALSE : CollectionUtil.asList(new Float[]{Float.intBitsToFloat((int)(packedValue.packed >> 32)), Float.intBitsToFloat((int)(packedValue.packed & 4294967295L))});
      case 2:
         List localeItems = ((ItemList)second).items;
         // Each locale item is saved in list order through the same descriptor, so the output list
         // has the same length and order as the input.
         ArrayList savedLocales = new ArrayList(localeItems.size());
         int localeCount = ((Collection)localeItems).size();

         for(int localeIndex = 0; localeIndex < localeCount; ++localeIndex) {
            Object localeItem = localeItems.get(localeIndex);
            savedLocales.add(FieldDescriptors.decodeOrFalse((LocaleWrapper)localeItem, FieldDescriptors.floatDescriptorAlt, (WriteContext)first));
         }

         return savedLocales;
      case 3:
         LocaleWrapper localeWrapper = (LocaleWrapper)second;
         // Saves a locale as its BCP 47 language tag string.
         return localeWrapper.locale.toLanguageTag();
      case 4:
         Object[] holderParts = new Object[3];
         FloatIntHolder floatInt = (FloatIntHolder)second;
         // The third part is always a fresh OptionalHolder, independent of the input.
         holderParts[0] = new FloatHolder(floatInt.floatValue);
         holderParts[1] = new IntValueHolder(floatInt.intValue);
         holderParts[2] = new OptionalHolder();
         return CollectionUtil.asList(holderParts);
      case 5:
         Object[] spanParts = new Object[2];
         TextSpanNullable textSpan = (TextSpanNullable)second;
         // The text is stored as is, and only the span goes through a descriptor.
         spanParts[0] = textSpan.text;
         spanParts[1] = FieldDescriptors.decodeOrFalse(textSpan.span, FieldDescriptors.mapDescriptor, (WriteContext)first);
         return CollectionUtil.asList(spanParts);
      case 6:
         StringWrapper stringWrapper = (StringWrapper)second;
         return stringWrapper.value;
      case 7:
         StringWrapper2 stringWrapper2 = (StringWrapper2)second;
         return stringWrapper2.value;
      case 8:
         Object[] modelParts = new Object[9];
         CompositeModel model = (CompositeModel)second;
         // The nine parts keep fixed positions, so reordering these lines changes the saved
         // layout.
         modelParts[0] = new IntHolder(model.count);
         modelParts[1] = new IntHolder2(model.padding);
         modelParts[2] = FieldDescriptors.decodeOrFalse(new LongWrapper(model.offset), FieldDescriptors.bytesCodec, (WriteContext)first);
         modelParts[3] = FieldDescriptors.decodeOrFalse(model.gradient, FieldDescriptors.groupDescriptor, (WriteContext)first);
         modelParts[4] = FieldDescriptors.decodeOrFalse(model.label, ConverterRegistry.PRIMARY, (WriteContext)first);
         modelParts[5] = FieldDescriptors.decodeOrFalse(model.spacing, FieldDescriptors.doubleDescriptorAlt, (WriteContext)first);
         modelParts[6] = FieldDescriptors.decodeOrFalse(new IntWrapper(model.flags), ConverterRegistry.SECONDARY, (WriteContext)first);
         modelParts[7] = new IntHolder3(model.radius);
         modelParts[8] = FieldDescriptors.decodeOrFalse(model.mode, ConverterRegistry.TERTIARY, (WriteContext)first);
         return CollectionUtil.asList(modelParts);
      case 9:
         Object[] recordParts = new Object[14];
         ComplexRecord record = (ComplexRecord)second;
         // Part 0 takes the record's clock time at the moment of saving rather than a stored
         // field, and part 5 is always -1.
         recordParts[0] = FieldDescriptors.decodeOrFalse(new LongHolder(record.clock.nowMillis()), FieldDescriptors.stringCodec, (WriteContext)first);
         recordParts[1] = FieldDescriptors.decodeOrFalse(new LongWrapper(record.timestamp), FieldDescriptors.bytesCodec, (WriteContext)first);
         recordParts[2] = FieldDescriptors.decodeOrFalse(record.brush, FieldDescriptors.nestedDescriptor, (WriteContext)first);
         recordParts[3] = record.title;
         recordParts[4] = record.subtitle;
         recordParts[5] = -1;
         recordParts[6] = record.flag;
         recordParts[7] = FieldDescriptors.decodeOrFalse(new LongWrapper(record.letterSpacing), FieldDescriptors.bytesCodec, (WriteContext)first);
         recordParts[8] = FieldDescriptors.decodeOrFalse(record.baselineShift, FieldDescriptors.oneofDescriptor, (WriteContext)first);
         recordParts[9] = FieldDescriptors.decodeOrFalse(record.transform, FieldDescriptors.messageDescriptor, (WriteContext)first);
         recordParts[10] = FieldDescriptors.decodeOrFalse(record.locales, FieldDescriptors.longDescriptorAlt, (WriteContext)first);
         recordParts[11] = FieldDescriptors.decodeOrFalse(new LongHolder(record.background), FieldDescriptors.stringCodec, (WriteContext)first);
         recordParts[12] = FieldDescriptors.decodeOrFalse(record.decoration, FieldDescriptors.listDescriptor, (WriteContext)first);
         recordParts[13] = FieldDescriptors.decodeOrFalse(record.shadow, FieldDescriptors.packedDescriptor, (WriteContext)first);
         return CollectionUtil.asList(recordParts);
      case 10:
         Object[] styleParts = new Object[4];
         NullableRecord nullableRecord = (NullableRecord)second;
         // All four nullable fields go through the same enumDescriptor, in order from first to
         // fourth.
         styleParts[0] = FieldDescriptors.decodeOrFalse(nullableRecord.first, FieldDescriptors.enumDescriptor, (WriteContext)first);
         styleParts[1] = FieldDescriptors.decodeOrFalse(nullableRecord.second, FieldDescriptors.enumDescriptor, (WriteContext)first);
         styleParts[2] = FieldDescriptors.decodeOrFalse(nullableRecord.third, FieldDescriptors.enumDescriptor, (WriteContext)first);
         styleParts[3] = FieldDescriptors.decodeOrFalse(nullableRecord.fourth, FieldDescriptors.enumDescriptor, (WriteContext)first);
         return CollectionUtil.asList(styleParts);
      case 11:
         PlatformParagraphStyle paragraphStyle = (PlatformParagraphStyle)second;
         // Saves includeFontPadding followed by a new Tag4.
         return CollectionUtil.asList(new Object[]{paragraphStyle.includeFontPadding, new Tag4()});
      case 12:
         IntWrapper intWrapper = (IntWrapper)second;
         return intWrapper.value;
      case 13:
         BoolHolder boolHolder = (BoolHolder)second;
         // The flag is wrapped in IntHolder4 and placed before the value.
         return CollectionUtil.asList(new Object[]{new IntHolder4(boolHolder.flag), boolHolder.value});
      case 14:
         Context context = (Context)first;
         String key = (String)second;
         // Both the context and the key must be non-null. The string comes from LanguageSupport
         // for the given key.
         Intrinsics.checkNotNullParameter(context, "context");
         Intrinsics.checkNotNullParameter(key, "key");
         return LanguageSupport.getString(context, key);
      case 15:
         IntWrapper2 intWrapper2 = (IntWrapper2)second;
         return intWrapper2.value();
      case 16:
         Subject subject = (Subject)first;
         List types = (List)second;
         Intrinsics.checkNotNullParameter(subject, "clazz");
         Intrinsics.checkNotNullParameter(types, "types");
         // The types are resolved in ANY mode, and the subject is then resolved against them with
         // a SwitchingSupplier of kind 1.
         ArrayList resolvedTypes = SubjectResolver.resolve(ResolutionMode.ANY, types, true);
         Intrinsics.checkNotNull(resolvedTypes);
         return SubjectResolver.resolveAll(subject, resolvedTypes, new SwitchingSupplier(1, types));
      case 17:
         Subject mappedSubject = (Subject)first;
         List mappedTypes = (List)second;
         Intrinsics.checkNotNullParameter(mappedSubject, "clazz");
         Intrinsics.checkNotNullParameter(mappedTypes, "types");
         ArrayList mappedResolvedTypes = SubjectResolver.resolve(ResolutionMode.ANY, mappedTypes, true);
         Intrinsics.checkNotNull(mappedResolvedTypes);
         // Same as case 16 but with SwitchingSupplier kind 2. A non-null result is passed through
         // Mapper.map, and null is returned unchanged.
         Resolved resolved = SubjectResolver.resolveAll(mappedSubject, mappedResolvedTypes, new SwitchingSupplier(2, mappedTypes));
         return resolved != null ? Mapper.map(resolved) : null;
      case 18:
         OrientationState orientationState = (OrientationState)second;
         // Combines isEnabled with whether the current orientation value is Vertical.
         return CollectionUtil.and(orientationState.isEnabled(), (Orientation)((MutableState2)orientationState.orientationState).getValue() == Orientation.Vertical);
      case 19:
         // Counts thread context elements: a lone element is returned itself, otherwise the running count.
         CoroutineContextElement countedElement = (CoroutineContextElement)second;
         if (countedElement instanceof ThreadLocalElement) {
            Integer count;
            if (first instanceof Integer) {
               count = (Integer)first;
            } else {
               count = null;
            }

            int countValue;
            // Trace: a first argument that is not an Integer counts as 1 and returns 2. A first
            // argument of 0 returns the element itself, and 2 returns 3. Elements that are not
            // ThreadLocalElement leave the first argument unchanged.
            if (count != null) {
               countValue = count;
            } else {
               countValue = 1;
            }

            if (countValue == 0) {
               first = countedElement;
            } else {
               first = Integer.valueOf(countValue + 1);
            }
         }

         return first;
      case 20:
         ThreadLocalElement found = (ThreadLocalElement)first;
         CoroutineContextElement candidate = (CoroutineContextElement)second;
         Object result = null;
         // The first ThreadLocalElement found is kept, and later candidates are ignored once one
         // is held.
         if (found != null) {
            result = found;
         } else if (candidate instanceof ThreadLocalElement) {
            result = (ThreadLocalElement)candidate;
         }

         return result;
      case 21:
         ThreadContextState contextState = (ThreadContextState)first;
         CoroutineContextElement contextElement = (CoroutineContextElement)second;
         if (contextElement instanceof ThreadLocalElement) {
            ThreadLocalElement threadElement = (ThreadLocalElement)contextElement;
            // The old value returned by updateThreadContext is stored at the same slot as its
            // element, pairing them by index. Both arrays need room for every ThreadLocalElement
            // that is folded in, or the write goes out of bounds.
            Object oldValue = threadElement.updateThreadContext(contextState.context);
            Object[] values = contextState.values;
            int slot = contextState.index;
            values[slot] = oldValue;
            ThreadLocalElement[] elements = contextState.elements;
            contextState.index = slot + 1;
            elements[slot] = threadElement;
         }

         return contextState;
      case 22:
         Ranked ranked = (Ranked)first;
         // Sorts by descending priority. For example, priorities 3 and 5 give (3-5)*-1 = 2, so the
         // higher priority sorts first.
         return (ranked.priority - ((Ranked)second).priority) * -1;
      case 23:
         // Cases 23 to 25 and the default render one welcome card each, all using Indices.of(1)
         // and the first argument as the Composer.
         WelcomeInfoCards.animalCardLayout(Indices.of(1), (Composer)first);
         return Unit.INSTANCE;
      case 24:
         WelcomeInfoCards.foodCardLayout(Indices.of(1), (Composer)first);
         return Unit.INSTANCE;
      case 25:
         WelcomeInfoCards.stoneCardLayout(Indices.of(1), (Composer)first);
         return Unit.INSTANCE;
      default:
         // The default also catches every kind not listed above, including negative values.
         WelcomeInfoCards.natureCardLayout(Indices.of(1), (Composer)first);
         return Unit.INSTANCE;
      }
   }
}
