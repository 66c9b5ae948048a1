/*
 * Converts a ProductGroupDto to and from JSON, where the property productSkus travels under the
 * key "products". id and name must be present and non-null. slug and products may be null or
 * absent. Unknown members are skipped, and the object is built after the closing brace.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductGroupDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductGroupDto>() {
    private val options = JsonReader.Options.of("id", "name", "slug", "products")

    /**
     * Both id and name are non-null strings, so this adapter decodes and encodes both of them.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "id")
    /**
     * This is the same String class lookup as idAdapter, but it is typed String? and the result is
     * never null-checked, so slug may be null.
     */
    private val slugAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "slug")
    /**
     * The parameterized type List<String> lets Moshi build a list adapter for string elements.
     */
    private val productsAdapter =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet<Annotation>(),
            "productSkus",
        )

    override fun toString() = "GeneratedJsonAdapter(ProductGroupDto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): ProductGroupDto {
        var id: String? = null
        var name: String? = null
        var slug: String? = null
        // This local is named after the JSON key but is passed on as productSkus.
        var products: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                // A JSON null and an absent slug both leave slug as null without an error.
                2 -> slug = slugAdapter.fromJson(reader)
                // products likewise stays null when absent or null; an empty JSON array would give
                // an empty list instead.
                3 -> products = productsAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"id":"a","name":"b"}, slug and productSkus end up null and the build succeeds.
        return ProductGroupDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug,
            productSkus = products,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProductGroupDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        idAdapter.toJson(writer, value.name)
        writer.name("slug")
        slugAdapter.toJson(writer, value.slug)
        writer.name("products")
        // The list goes out under the JSON key "products", even though the property is named
        // productSkus.
        productsAdapter.toJson(writer, value.productSkus)
        writer.endObject()
    }
}
