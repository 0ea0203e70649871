/*
 * Holds per-encoding state: an insertion-ordered map of entries, an insertion-ordered set of seen
 * items and the charset, which always starts as TextCharsets.DEFAULT.
 */
package app.core;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class EncodingState {

  public final Charset charset;

  public final LinkedHashMap entries;

  public final LinkedHashSet seen;

  public EncodingState() {
    this.seen = new LinkedHashSet();
    this.entries = new LinkedHashMap();
    this.charset = TextCharsets.DEFAULT;
  }
}
