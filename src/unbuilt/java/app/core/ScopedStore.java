/*
 * Closeable store that opens sub-scopes by root URI, config and mode, and exposes its read and
 * write configs.
 */
package app.core;

import java.io.Closeable;

public interface ScopedStore extends Closeable {
  ScopedStore openScope(String rootUri, StoreConfig fileType, OpenMode mode);
  StoreConfig getReadConfig();
  StoreConfig getWriteConfig();
}
