package app.core;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public abstract class LazyHolder {
  /**
   * The value is created on first access.
   */
  public static final Lazy value = LazyKt.lazy(new InvokableTask(6));

  /**
   * The shared Json: unknown keys ignored, lenient, invalid values coerced to defaults (the same flags as
   * TaggedLambda kinds 10 and 11).
   */
  public static final Json json = JsonKt.Json(Json.Default, builder -> {
    builder.setIgnoreUnknownKeys(true);
    builder.setLenient(true);
    builder.setCoerceInputValues(true);
    return Unit.INSTANCE;
  });
}
