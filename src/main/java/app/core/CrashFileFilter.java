/*
 * Filters file names by a mode fixed at construction and read on every call. Mode 2 accepts only
 * names equal to one of two trigger-type names. Mode 3 accepts names starting with "event". Any
 * mode outside 0 to 3 also rejects "event" names that end in an underscore.
 */
package app.core;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class CrashFileFilter implements FilenameFilter {
   public final int filterType;

   public CrashFileFilter(int type) {
      this.filterType = type;
   }

   @Override
   public final boolean accept(File dir, String name) {
      switch(this.filterType) {
      case 0:
         return name.startsWith("");
      case 1:
         return name.startsWith("");
      case 2:
         // A fresh two-element unmodifiable list is built on each call, and contains() makes this
         // an exact, case-sensitive match, not a prefix test.
         Object[] triggerTypes = new Object[]{"trigger-type-anomaly", "trigger-type-oom"};
         ArrayList list = new ArrayList<>(2);
         for (int i = 0; i < 2; i++) {
            Object triggerType = triggerTypes[i];
            Objects.requireNonNull(triggerType);
            list.add(triggerType);
         }
         return Collections.unmodifiableList(list).contains(name);
      case 3:
         return name.startsWith("event");
      default:
         // For example "event_1" passes, while "event_" fails the suffix test.
         return name.startsWith("event") && !name.endsWith("_");
      }
   }
}
