/*
 * Adds a Long to a Gson object under the given key; a null value throws when unboxed.
 */
package app.serialization2;

import com.google.gson.JsonObject;

public final class JsonProperties {
    public static void addLongProperty(Long value, JsonObject json, String key) {
        json.addProperty(key, Long.valueOf(value.longValue()));
    }
}
