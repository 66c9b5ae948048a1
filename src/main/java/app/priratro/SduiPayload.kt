/*
 * Typed lookups over a raw key-value map, returning null when the map or key is missing or the
 * value has the wrong shape.
 */
package app.priratro

class SduiPayload(private val values: Map<String, Any?>?) {
    fun findMap(key: String): Map<String, Any?>? {
        val value = values?.get(key)
        @Suppress("UNCHECKED_CAST")
        return if (value is Map<*, *>) value as Map<String, Any?> else null
    }

    fun findString(key: String): String? {
        return values?.get(key) as? String
    }

    fun findList(key: String): ArrayList<Map<String, Any?>>? {
        val value = values?.get(key) as? List<*> ?: return null
        val out = ArrayList<Map<String, Any?>>()
        for (entry in value) {
            @Suppress("UNCHECKED_CAST")
            if (entry is Map<*, *>) {
                out.add(entry as Map<String, Any?>)
            }
        }
        // A list with any non-map entry yields null rather than a partial list, so three entries
        // with one string give null.
        return if (out.size == value.size) out else null
    }
}
