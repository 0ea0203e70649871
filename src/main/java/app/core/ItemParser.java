/*
 * Turns a JSON object into a list of ComponentJson entries, one for each nested object that
 * carries a "type" string. A top-level value that is a JSONArray adds each of its element objects,
 * a JSONObject value adds itself, and any other value is skipped. A failure on one element or key
 * is logged and skipped, while a failure before iteration starts returns the empty list.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.EmptyList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class ItemParser {
  /** The shared Json used to decode components (see LazyHolder.json). */
  public static final kotlinx.serialization.json.Json json = LazyHolder.json;

  public static List parseComponents(JSONObject jSONObject) {
    EmptyList emptyList = EmptyList.INSTANCE;
    ArrayList arrayList;
    Iterator<String> keys;
    try {
      kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(ItemParser.class).getSimpleName();
      String.valueOf(jSONObject);
      arrayList = new ArrayList();
      // keys() walks only the top-level names, so nested objects are looked at just one level
      // down, as array elements or direct values.
      keys = jSONObject.keys();
      Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
    } catch (Exception unused) {
      return emptyList;
    }
    try {
      while (keys.hasNext()) {
        String next = keys.next();
        // A failure on one key is logged and the remaining keys are still parsed.
        try {
          Object obj = jSONObject.get(next);
          if (obj instanceof JSONArray) {
            int length = ((JSONArray) obj).length();
            // Example: {"a":[{"type":"x"},5],"b":{"type":"y"},"c":3} gives two entries, "x" then
            // "y"; index 1 of "a" is logged and "c" is ignored.
            for (int i2 = 0; i2 < length; i2++) {
              try {
                JSONObject jSONObject2 = ((JSONArray) obj).getJSONObject(i2);
                String string = jSONObject2.getString("type");
                Intrinsics.checkNotNull(string);
                arrayList.add(new ComponentJson(string, jSONObject2));
              } catch (Exception unused) {
                android.util.Log.d("ItemParser", "JSONArray item at index " + i2 + " is not a valid JSONObject or it has no type.");
              }
            }
          } else if (obj instanceof JSONObject) {
            // getString throws when "type" is absent, which reaches the per-key handler below and
            // drops only this key.
            String string2 = ((JSONObject) obj).getString("type");
            Intrinsics.checkNotNull(string2);
            arrayList.add(new ComponentJson(string2, (JSONObject) obj));
          }
        } catch (Exception unused2) {
          android.util.Log.d("ItemParser", "Error processing key '" + next + "'.");
        }
      }
      // Entries follow the order keys() returns and, within an array, element order.
      return arrayList;
    } catch (Exception unused3) {
      return emptyList;
    }
  }
}
