package app.analytics.params

/**
 * Builds the parameter maps of the tracking events. The calls that keep nulls send a key even
 * when its value is null; the others leave such keys out. Key order is kept.
 */
object EventParams {
    fun build(params: Map<String, Any?>): Map<String, Any> = params.mapNotNullValues()

    fun withoutNulls(params: Map<String, Any?>): Map<String, Any> = params.mapNotNullValues()

    fun normalize(params: Map<String, Any?>): Map<String, Any?> = LinkedHashMap(params)
}

fun Map<String, Any?>.mapNotNullValues(): Map<String, Any> {
    val result = LinkedHashMap<String, Any>()
    for ((key, value) in this) if (value != null) result[key] = value
    return result
}

fun Map<String, Any?>.dropNullValues(): Map<String, Any> = mapNotNullValues()

fun Map<String, Any?>.filterValuesNotNull(): Map<String, Any> = mapNotNullValues()

fun Map<String, Any?>.mapNullValuesKeys(): Map<String, Any?> = EventParams.normalize(this)

fun Map<String, Any?>.toBundle(): Map<String, Any?> = EventParams.normalize(this)

fun Map<String, Any?>.toParams(): Map<String, Any?> = EventParams.normalize(this)

fun Map<String, Any?>.toEventParams(): Map<String, Any?> = EventParams.normalize(this)
