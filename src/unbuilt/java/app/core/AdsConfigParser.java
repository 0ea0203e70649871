/*
 * Turns a JSON config object into a dramerex.ug2 of seven scalar settings plus a map of extra
 * query parameters. Separately, it builds a font resolver from Compose's Android font loader.
 */
package app.core;

import android.content.Context;
import android.os.Build;

import androidx.compose.ui.text.font.AndroidFontLoader;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class AdsConfigParser {
	public static dramerex.ug2 parseConfig(JsonObject jsonObject) {
		// The query parameters arrive as a JSON string, "{}" by default, and are parsed a second
		// time into an object below.
		String queryParamsString = dramerex.dl1.a(jsonObject, "extra_query_params", "{}");
		Map<String, String> derivedMap = null;
		try {
			JsonObject queryParamsObject = new Gson().fromJson(queryParamsString, JsonObject.class);
			// LinkedHashMap keeps the JSON key order, and each value becomes a string, so
			// {"a":1,"b":"x"} gives {a=1, b=x}.
			Map<String, String> map = new LinkedHashMap<>();
			Iterator<Map.Entry<String, JsonElement>> iterator = queryParamsObject.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, JsonElement> next = iterator.next();
				String key = next.getKey();
				JsonElement value = next.getValue();
				String asString = value.getAsString();
				map.put(key, asString);
			}
			derivedMap = map;
		}
		catch (Exception exception) {
			HashUtils.recordFor(exception).messages.add(exception.getMessage() != null ? exception.getMessage() : exception.getClass().getName());
		}

		if (derivedMap == null) {
			derivedMap = kotlin.collections.b_2.h();
		}

		return new dramerex.ug2(
				dramerex.dl1.a(jsonObject, "enable_prewarming", false),
				dramerex.dl1.a(jsonObject, "prefetch_url", ""),
				dramerex.dl1.a(jsonObject, "skip_offline_notification_flow", false),
				dramerex.dl1.a(jsonObject, "enable_hsdp_service", false),
				dramerex.dl1.a(jsonObject, "target_package", ""),
				dramerex.dl1.a(jsonObject, "hsdp_invocation_callback_bitmask", 0),
				dramerex.dl1.a(jsonObject, "referrer", ""),
				derivedMap);
	}

	public static final FontResolver2 createFontLoader(Context context) {
		AndroidFontLoader fontLoader = new AndroidFontLoader(context);
		// Below API 31 the weight interceptor gets 0; from 31 on, FontWeightHelper supplies the
		// adjustment for this context.
		int a = Build.VERSION.SDK_INT >= 31 ? FontWeightHelper.INSTANCE.weightAdjustment(context) : 0;
		return new FontResolver2(fontLoader, new WeightInterceptor(a));
	}
}
