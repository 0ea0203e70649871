/*
 * Immutable description of a model: label, path, size, security flag, and creation and update
 * times. The one mutable field, ready, always starts false.
 */
package app.core;

public final class ModelInfo {
  public final String label;
  public final String path;
  public final long size;
  public boolean ready;
  public final boolean secure;
  public final long createdAt;
  public final long updatedAt;
  public ModelInfo(String label, String path, long size, boolean secure, long createdAt, long updatedAt) {
    this.label = label;
    this.path = path;
    this.size = size;
    this.ready = false;
    this.secure = secure;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }
  /**
   * This shorter form takes size first, sets secure to false and sets both times to 0.
   */
  public ModelInfo(long size, String label, String path) {
    this(label, path, size, false, 0L, 0L);
  }
}
