/*
 * Converts SubCollectionDto to and from JSON for Moshi. fromJson selects each name by its index in
 * options. It reads required fields with adapters whose null result throws and optional fields
 * with nullable adapters, then checks after endObject that id, slug and productList were all seen.
 * toJson writes all six names in options order. The property productList travels under the JSON
 * name products, so both names appear in its error messages.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SubCollectionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SubCollectionDto>() {
    /**
     * Indices follow this order: id 0, slug 1, title 2, description 3, displayConfig 4, products
     * 5. The when in fromJson relies on these numbers, whatever order its branches are written in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "title",
        "description", "displayConfig", "products")

    /**
     * Non-null String adapter for id and slug. The nullable title and description use the adapter
     * below.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val displayConfigAdapter: JsonAdapter<DisplayConfigDto?> =
        moshi.adapter(DisplayConfigDto::class.java, emptySet(), "displayConfig")

    private val productListAdapter: JsonAdapter<CollectionProductListDto> =
        moshi.adapter(CollectionProductListDto::class.java, emptySet(), "productList")

    @Suppress("LocalVariableName",
            "LocalVariableName",
            "LocalVariableName") // Generated code
    public override fun fromJson(reader: JsonReader): SubCollectionDto {
        var id: String? = null
        var slug: String? = null
        var title: String? = null
        var description: String? = null
        var displayConfig: DisplayConfigDto? = null
        var productList: CollectionProductListDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                    "slug", reader)
                // title and description accept null, so a JSON null and an absent name both leave
                // them null.
                2 -> title = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> displayConfig = displayConfigAdapter.fromJson(reader)
                // Index 5 comes from the JSON name products but fills productList. A null value
                // there throws, and the error names both.
                5 -> productList = productListAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("productList", "products", reader)
            }
        }
        reader.endObject()
        // Example: {"id":"1","slug":"x","products":{...}} builds a DTO with title, description and
        // displayConfig null. Leaving out products makes missingProperty throw for productList.
        return SubCollectionDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title,
            description = description,
            displayConfig = displayConfig,
            productList = productList ?: throw Util.missingProperty("productList", "products",
                    reader)
        )
    }

    @Suppress("LocalVariableName") // Generated code
    public override fun toJson(writer: JsonWriter, value_: SubCollectionDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("displayConfig")
        displayConfigAdapter.toJson(writer, value_.displayConfig)
        // Written as products to match the name fromJson expects.
        writer.name("products")
        productListAdapter.toJson(writer, value_.productList)
        writer.endObject()
    }

    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SubCollectionDto").append(')')
    }
}
