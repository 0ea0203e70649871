/*
 * Collection of option values keyed by OptionKey. It can feed every entry into a MessageDigest,
 * falls back to a key's default when that key is absent, and compares by contents.
 */
package app.core;

import java.security.MessageDigest;

public final class OptionSet implements DigestKey {
  public final HashedArrayMap values = new HashedArrayMap(0);

  @Override
  @SuppressWarnings("unchecked")
  public final void updateDigest(MessageDigest messageDigest) {
    // Walks entries in the map's index order, so the digest depends on that order. Each option's
    // own updater receives the key bytes, the value and the digest.
    for (int i = 0; i < this.values.size; i++) {
      OptionKey option = (OptionKey) this.values.keyAt(i);
      Object value = this.values.valueAt(i);
      ValueDigester updater = option.updater;
      // Key bytes are computed once and cached on the option
      if (option.keyBytes == null) {
        // Encoded with DigestKey.CHARSET.
        option.keyBytes = option.key.getBytes(DigestKey.CHARSET);
      }
      updater.update(option.keyBytes, value, messageDigest);
    }
  }

  public Object get(OptionKey option) {
    // Checks containsKey rather than null, so an option stored with a null value returns null, not
    // its default.
    return this.values.containsKey(option) ? this.values.get(option) : option.defaultValue;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof OptionSet) {
      OptionSet other = (OptionSet) obj;
      // Equality and hashCode both depend only on values, so the two stay consistent.
      return this.values.equals(other.values);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return this.values.hashCode();
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf(this.values);
    // The extra 27 only presizes the builder. The output has the form Options{values=...}.
    return new StringBuilder(valueOf.length() + 27).append("Options{values=").append(valueOf).append("}").toString();
  }
}
