/*
 * Builds a Moshi adapter from a Kotlin type, wrapping it so nullability follows the type: nullable
 * types accept null, others reject it.
 */
package app.typeinfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.NonNullJsonAdapter
import com.squareup.moshi.internal.NullSafeJsonAdapter
import kotlin.ExperimentalStdlibApi
import kotlin.reflect.KType
import kotlin.reflect.javaType

@ExperimentalStdlibApi
fun <T> Moshi.createAdapter(ktype: KType) : JsonAdapter<T> {
    val type = ktype.javaType
    var jsonAdapter = this.adapter<T>(type)

    // Adapters already wrapped either way are returned untouched.
    if (jsonAdapter !is NullSafeJsonAdapter<*> && jsonAdapter !is NonNullJsonAdapter<*>) {
        jsonAdapter =
            if (ktype.isMarkedNullable) {
                jsonAdapter.nullSafe()
            } else {
                if (jsonAdapter is NonNullJsonAdapter<*>) {
                    jsonAdapter
                } else {
                    // Example: for a non-null type List<String>, the plain adapter is wrapped so
                    // reading a JSON null throws.
                    NonNullJsonAdapter(jsonAdapter)
                }
            }
    }

    return jsonAdapter
}
