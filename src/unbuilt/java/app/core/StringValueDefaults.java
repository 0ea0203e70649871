/*
 * Holds one shared EntryMetadata that uses the STRING type for both type slots and an empty-string
 * default.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzagm;

public abstract class StringValueDefaults {
  static {
    final zzagm newEntry = zzagm.STRING;
    final EntryMetadata b = new EntryMetadata(newEntry, newEntry, "");
    EMPTY_STRING = b;
  }

  public static final EntryMetadata EMPTY_STRING;
}
