/*
 * Converts PreviousOrdersSectionDto to and from a JSON object with "id", "title", "slug" and
 * "products". While reading, each matched key is parsed into a nullable local and each unmatched
 * key is skipped together with its value. The DTO is built once the object closes, with no check
 * for missing keys. Writing emits the same four keys in a fixed order, using the same two delegate
 * adapters.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PreviousOrdersSectionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreviousOrdersSectionDto>() {
    /**
     * Positions 0 to 3 must match the when branches in fromJson; if this list is reordered without
     * them, values land in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "slug",
            "products")

    /**
     * Shared by all three string keys; it is nullable, so a JSON null simply gives null rather
     * than an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    private val productListAdapter: JsonAdapter<ProductListDto?> =
            moshi.adapter<ProductListDto?>(ProductListDto::class.java, emptySet(), "productList")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("PreviousOrdersSectionDto").append(')')
        }

    override fun fromJson(reader: JsonReader): PreviousOrdersSectionDto {
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var productList: ProductListDto? = null
        reader.beginObject()
        // Each pass consumes one name and its value; for example, {"title":"A","x":[1]} sets title
        // to "A" and skips x whole.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                }
                2 -> {
                    slug = stringAdapter.fromJson(reader)
                }
                3 -> {
                    productList = productListAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects and arrays included, so
                    // the reader stays aligned for the next name.
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace; the caller's reader then sits just past this
        // object.
        reader.endObject()
        return PreviousOrdersSectionDto(
            id = id,
            title = title,
            slug = slug,
            productList = productList,
        )
    }

    override fun toJson(writer: JsonWriter, value: PreviousOrdersSectionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are still passed to the adapters after their names, so the writer's null
        // handling decides what appears.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("products")
        productListAdapter.toJson(writer, value.productList)
        writer.endObject()
    }
}
