/*
 * Declares a final JSONObject subtype that adds no members of its own.
 */
package app.core;

import org.json.JSONObject;

public final class JsonPayload extends JSONObject {
}
