package app.core;

public abstract class LazyHolder {
  /**
   * The value is created on first access.
   */
  public static final LazyValue value = LazyFactory.lazy(new InvokableTask(6));
}
