package app.lazy

import com.squareup.moshi.JsonAdapter

/**
 * Type converters of the order database: productSkus is stored as a JSON list of strings.
 */
internal class Converters {
    private val productSkusAdapter: Lazy<JsonAdapter<List<String>>> =
        lazy { @Suppress("UNCHECKED_CAST") (ListTypeSupplier().invoke() as JsonAdapter<List<String>>) }

    fun getProductSkusAdapter(): Lazy<JsonAdapter<List<String>>> = productSkusAdapter
}
