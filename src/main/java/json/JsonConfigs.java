/*
 * Parses JSON text into the given class with a new Gson on each call, returning null for null,
 * blank or unparsable text instead of throwing.
 */
package json;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class JsonConfigs {
    public static <T> T fromJson(Class<T> type, String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }
}
