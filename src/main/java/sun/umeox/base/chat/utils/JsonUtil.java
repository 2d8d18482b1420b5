package sun.umeox.base.chat.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson-based conversions between objects, JSON text and org.json objects.
 */
public class JsonUtil {

    private static final Gson GSON = new Gson();

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T toBean(String json, Class<T> clazz) {
        if (json == null || json.length() == 0) {
            return null;
        }
        return GSON.fromJson(json, clazz);
    }

    public static JSONObject fromObject(Object object) throws JSONException {
        return new JSONObject(GSON.toJson(object));
    }
}
