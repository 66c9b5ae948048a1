/*
 * mapOf wraps the key and value in one kotlin Pair and returns the Map that q_2.b builds from it.
 */
package app.maps;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.q_2;

public final class MapUtils {

    public static Map mapOf(String key, String value) {
        return q_2.b(new Pair<>(key, value));
    }
}
