/*
 * Converts a model to a string; it may return null or throw JSONException.
 */
package serialization

import org.json.JSONException

fun interface Serializer<T> {
    @Throws(JSONException::class)
    fun serialize(model: T): String?
}
