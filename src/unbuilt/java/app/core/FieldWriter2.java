/*
 * Contract for writing typed field values keyed by a FieldInfo. Each method returns a FieldWriter2
 * so writes can be chained, and each may throw IOException.
 */
package app.core;

import java.io.IOException;

public interface FieldWriter2 {
  public FieldWriter2 writeBool(FieldInfo field, boolean value) throws IOException;

  public FieldWriter2 writeInt32(FieldInfo field, int value) throws IOException;

  public FieldWriter2 writeInt64(FieldInfo field, long value) throws IOException;

  public FieldWriter2 writeDouble(FieldInfo field, double value) throws IOException;

  public FieldWriter2 writeObject(FieldInfo field, Object value) throws IOException;
}
