/*
 * Static helpers for Kotlin flows, Compose button colors and lenient string formatting.
 * MutableSharedFlow validates replay and extra capacity before building a SharedFlowImpl, and
 * mutableSharedFlowDefault feeds it defaults chosen by a bit mask. createChannelFlow returns the
 * source flow untouched when no buffering change is requested. format fills %s placeholders
 * through lenientToString, which turns a failing toString into a marker string instead of
 * throwing.
 */
package app.core;

import java.util.logging.Level;
import java.util.logging.Logger;

import androidx.compose.material3.ColorSchemeKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

public abstract class FlowUtils {
   public static final Variant NO_VALUE;

   static {
      NO_VALUE = new Variant("NO_VALUE", 5);
   }

   public static final SharedFlowImpl MutableSharedFlow(int replay, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
      // Checks run in a fixed order: negative replay first, then negative extra capacity, then the
      // overflow rule. The first failure decides the message.
      if (replay >= 0) {
         if (extraBufferCapacity >= 0) {
            // With replay and extra capacity both 0 there is no buffer slot to drop from, so only
            // SUSPEND is accepted.
            if (replay > 0 || extraBufferCapacity > 0 || onBufferOverflow == BufferOverflow.SUSPEND) {
               int total = replay + extraBufferCapacity;
               int bufferCapacity;
               // The sum wraps negative when both values are large, for example Integer.MAX_VALUE
               // + 1, so capacity is clamped to Integer.MAX_VALUE.
               if (total < 0) {
                  bufferCapacity = Integer.MAX_VALUE;
               } else {
                  bufferCapacity = total;
               }

               return new SharedFlowImpl(replay, bufferCapacity, onBufferOverflow);
            } else {
               throw new IllegalArgumentException(("replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy " + onBufferOverflow).toString());
            }
         } else {
            throw new IllegalArgumentException(HashUtils.toStringWithPrefix(extraBufferCapacity, "extraBufferCapacity cannot be negative, but was ").toString());
         }
      } else {
         throw new IllegalArgumentException(HashUtils.toStringWithPrefix(replay, "replay cannot be negative, but was ").toString());
      }
   }

   // Each bit set in mask selects the default for one argument; replay is 1 unless its bit is set.
   public static SharedFlowImpl mutableSharedFlowDefault(int extraBufferCapacity, int mask, BufferOverflow onBufferOverflow) {
      // Example: mask 5 sets bits 1 and 4, giving replay 0, the passed extraBufferCapacity, and
      // SUSPEND.
      return MutableSharedFlow((mask & 1) != 0 ? 0 : 1, (mask & 2) != 0 ? 0 : extraBufferCapacity, (mask & 4) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
   }

   public static final void setBufferAt(Object[] buffer, long index, Object value) {
      int slot = (int)index;
      // Masking with length-1 wraps the index only when the buffer length is a power of two. For
      // example, length 8 and index 13 write slot 5. The int cast keeps only the low 32 bits of
      // the long index.
      buffer[slot & buffer.length - 1] = value;
   }

   public static final Flow2 createChannelFlow(ScopeConfig flow, FrameCallback context, int capacity, BufferOverflow onBufferOverflow) {
      Object result;
      // For capacity 0 or -3 combined with SUSPEND, the original flow is returned as is. Any other
      // combination wraps the flow in a ChannelFlowOperator that carries the context.
      if ((capacity == 0 || capacity == -3) && onBufferOverflow == BufferOverflow.SUSPEND) {
         result = flow;
      } else {
         result = new ChannelFlowOperator(capacity, onBufferOverflow, context, flow);
      }

      return (Flow2)result;
   }

   public static final ButtonColors defaultButtonColors(Composer composer) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // The startGroup and endGroup calls must stay paired around every consume call, or the
      // composer's group structure breaks.
      composerImpl.startGroup(1349673078);
      ColorSchemeLocal localColorScheme = ColorSchemeKt.LocalColorScheme;
      long primary = ((ColorScheme)composerImpl.consume(localColorScheme)).primary;
      long faded = LongHolder.withAlpha(((ColorScheme)composerImpl.consume(localColorScheme)).primary, 0.1F);
      long surface = ((ColorScheme)composerImpl.consume(localColorScheme)).surface;
      long faint = LongHolder.withAlpha(((ColorScheme)composerImpl.consume(localColorScheme)).primary, 0.02F);
      long unspecified = LongHolder.UNSPECIFIED;
      // Slots that are not built from the scheme are left UNSPECIFIED. The faded value (10% alpha
      // primary) fills two slots, and the faint value (2% alpha primary) fills the last.
      ButtonColors colors = new ButtonColors(primary, unspecified, unspecified, faded, faded, surface, unspecified, faint);
      composerImpl.endGroup(false);
      return colors;
   }

   public static String format(String template, Object... args) {
      int argCount = args.length;
      // The capacity hint reserves 16 characters per argument on top of the template length.
      StringBuilder builder = new StringBuilder(template.length() + argCount * 16);
      int argIndex = 0;
      int start = 0;

      while(argIndex < args.length) {
         // Example: format("a %s b %s", 1) gives "a 1 b %s", leaving the unmatched placeholder in
         // place. format("x %s", 1, 2, 3) gives "x 1 [2, 3]".
         int placeholder = template.indexOf("%s", start);
         if (placeholder == -1) {
            break;
         }

         builder.append(template, start, placeholder);
         builder.append(lenientToString(args[argIndex]));
         // Skips the two characters of "%s" so the next search starts after this placeholder.
         start = placeholder + 2;
         ++argIndex;
      }

      builder.append(template, start, template.length());
      String separator;
      // Arguments beyond the placeholders are appended in brackets, separated by commas, instead
      // of being dropped.
      if (argIndex < args.length) {
         separator = " [";

         while(argIndex < args.length) {
            builder.append(separator);
            builder.append(lenientToString(args[argIndex]));
            separator = ", ";
            ++argIndex;
         }

         builder.append(']');
      }

      return builder.toString();
   }

   public static String lenientToString(Object value) {
      if (value == null) {
         return "null";
      } else {
         // An exception thrown by toString is caught and logged at WARNING. It is then replaced by
         // "<" + identity + " threw " + exception class name + ">", where identity is built from
         // the class name, "@" and the hex identity hash. The StringBuilder sizes are capacity
         // hints only.
         try {
            return value.toString();
         } catch (Exception e) {
            String className = value.getClass().getName();
            String hash = Integer.toHexString(System.identityHashCode(value));
            int classNameLength = className.length();
            int hashLength = String.valueOf(hash).length();
            StringBuilder identityBuilder = new StringBuilder(classNameLength + 1 + hashLength);
            String identity = HashUtils.joinParts(identityBuilder, className, "@", hash);
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(identity), e);
            String exceptionName = e.getClass().getName();
            int prefixLength = identity.length() + 8;
            int exceptionNameLength = exceptionName.length();
            StringBuilder result = new StringBuilder(prefixLength + exceptionNameLength + 1);
            HashUtils.appendParts(result, "<", identity, " threw ", exceptionName);
            return result.append(">").toString();
         }
      }
   }
}
