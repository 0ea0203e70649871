/*
 * Converts org.json trees into plain Java collections and reads the claims from a dot-separated
 * token. toList and toMap call each other so that nested arrays become ArrayLists and nested
 * objects become ArrayMap2 maps. parseJson applies this to a raw string, and parseIdTokenClaims
 * decodes the token's second segment before passing it to parseJson.
 */
package app.core;

import android.text.TextUtils;
import android.util.Base64;

import com.google.android.gms.internal.firebase_auth_api.zzaaw;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {
    public static final Logger LOGGER = new Logger("JSONParser", new String[0]);

    /**
     * Leaf values, including JSONObject.NULL, are added exactly as get returns them; only arrays
     * and objects are converted.
     */
    public static ArrayList toList(JSONArray array) throws JSONException {
        ArrayList arrayList = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Object objGet = array.get(i);
            if (objGet instanceof JSONArray) {
                objGet = toList((JSONArray) objGet);
            } else if (objGet instanceof JSONObject) {
                objGet = toMap((JSONObject) objGet);
            }
            arrayList.add(objGet);
        }
        return arrayList;
    }

    public static ArrayMap2 toMap(JSONObject object) throws JSONException {
        // Entries are inserted in the order object.keys() yields them.
        ArrayMap2 map = new ArrayMap2(0);
        Iterator<String> itKeys = object.keys();
        while (itKeys.hasNext()) {
            String next = itKeys.next();
            Object objGet = object.get(next);
            if (objGet instanceof JSONArray) {
                objGet = toList((JSONArray) objGet);
            } else if (objGet instanceof JSONObject) {
                objGet = toMap((JSONObject) objGet);
            }
            map.put(next, objGet);
        }
        return map;
    }

    public static Map parseIdTokenClaims(String str) {
        // An empty token fails this precondition before any splitting.
        Preconditions.checkNotEmpty(str);
        SingleCharMatcher separator = new SingleCharMatcher('.');
        SplitterConfig splitterConfig = new SplitterConfig();
        splitterConfig.matcher = separator;
        List list = new com.google.android.gms.internal.firebase_auth_api.n(splitterConfig).b(str);
        // A token with no dot yields a single part; that case is logged and an empty HashMap is
        // returned instead of throwing.
        if (list.size() < 2) {
            LOGGER.log("Invalid idToken", new Object[0]);
            return new HashMap<>();
        }
        // The second dot-separated part of the token holds the claims.
        String payload = (String) list.get(1);
        // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, which matches the unpadded URL-safe
        // Base64 used in token segments.
        byte[] bArrDecode = payload == null ? null : Base64.decode(payload, 11);
        Charset charset = StandardCharsets.UTF_8;
        Map mapParseJson = parseJson(new String(bArrDecode, charset));
        // parseJson returns null for an empty payload, so an empty map is returned instead.
        return mapParseJson == null ? new HashMap<>() : mapParseJson;
    }

    /**
     * Returns null for a null or empty string; any parse error is rethrown wrapped in zzaaw, so
     * malformed JSON does not produce null.
     */
    public static ArrayMap2 parseJson(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject != JSONObject.NULL) {
                    return toMap(jSONObject);
                }
            } catch (Exception e) {
                throw new zzaaw(e);
            }
        }
        return null;
    }
}
