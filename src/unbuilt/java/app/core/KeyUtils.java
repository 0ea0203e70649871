/*
 * Static helpers for keys. Two factory methods each wrap a non-null name in a new NamedKey.
 * splitByRepeating sorts a set of keys into a collector's two maps according to each key's
 * required flag.
 */
package app.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public abstract class KeyUtils {
    public static final SingleKind nonRepeatingKind = new SingleKind(1);
    public static final RepeatedKind repeatingKind = new RepeatedKind(1);

    public static final NamedKey createKey(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new NamedKey(name);
    }

    /**
     * Behaves exactly like createKey. Each call returns a new NamedKey.
     */
    public static final NamedKey createKeyAlias(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return new NamedKey(name);
    }

    /**
     * Every key must be non-null. Required keys go into repeatingMap with
     * ListCollector.repeatingKind, and all others go into nonRepeatingMap with
     * ListCollector.nonRepeatingKind.
     */
    public static ListCollector splitByRepeating(Set keys) {
        ListCollector collector = new ListCollector(2);
        // This default comes from KeyUtils.repeatingKind, which is a different field from the
        // ListCollector.repeatingKind used for each key below.
        collector.defaultKind = KeyUtils.repeatingKind;
        Iterator iterator = keys.iterator();
        while(iterator.hasNext()) {
            TaggedField key = (TaggedField)iterator.next();
            HashMap repeatingMap = (HashMap)collector.repeatingMap;
            HashMap nonRepeatingMap = (HashMap)collector.nonRepeatingMap;
            ZoomableImageKt.requireNotNull(key, "key");
            boolean repeating = key.required;
            if(repeating) {
                RepeatedKind kind = ListCollector.repeatingKind;
                if(!repeating) {
                    throw new IllegalArgumentException("key must be repeating");
                }
                // Removing the key from the opposite map before putting it keeps any key out of
                // both maps at once.
                nonRepeatingMap.remove(key);
                repeatingMap.put(key, kind);
            }
            else {
                SingleKind kind = ListCollector.nonRepeatingKind;
                repeatingMap.remove(key);
                nonRepeatingMap.put(key, kind);
            }
        }
        return collector;
    }
}
