/*
 * Moshi adapter for HighlightedProductsDto built on three sub-adapters: a String adapter for
 * trackingType and title, a nullable String adapter for the two colour fields, and a
 * List<ProductDto> adapter for products. fromJson collects values into local variables while
 * walking the object, then checks that the three required fields were set. toJson writes all five
 * keys in declaration order. The options list, the when indices and the constructor arguments must
 * stay aligned when a field is added or moved.
 */
package com.melvotec.consumer.library.orderagain

import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

internal class HighlightedProductsDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HighlightedProductsDto>() {
    /**
     * Positions 0 to 4 here are what selectName returns, and the when branches in fromJson depend
     * on exactly this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "trackingType",
        "title",
        "titleColor",
        "backgroundColor",
        "products",
    )

    /**
     * Shared by trackingType and title; fromJson, not this adapter, turns a null result into an
     * error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "trackingType",
    )

    /**
     * Shared by titleColor and backgroundColor; a JSON null or an absent key leaves the field null
     * with no error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "titleColor",
    )

    /**
     * Built from a parameterized List<ProductDto> type so that each element is decoded by the
     * ProductDto adapter Moshi resolves.
     */
    private val productsAdapter: JsonAdapter<List<ProductDto>> = moshi.adapter<List<ProductDto>>(
        Types.newParameterizedType(
            List::class.java,
            ProductDto::class.java,
        ),
        emptySet(),
        "products",
    )

    override fun fromJson(reader: JsonReader): HighlightedProductsDto {
        var trackingType: String? = null
        var title: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var products: List<ProductDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> trackingType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "trackingType",
                    "trackingType",
                    reader,
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title",
                    "title",
                    reader,
                )
                // The colour fields accept a JSON null, unlike the three required fields around
                // them.
                2 -> titleColor = nullableStringAdapter.fromJson(reader)
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                4 -> products = productsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "products",
                    "products",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields that never appeared throw missingProperty here; for example, an object
        // with only title and products fails on trackingType.
        return HighlightedProductsDto(
            trackingType = trackingType ?: throw Util.missingProperty(
                "trackingType",
                "trackingType",
                reader,
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleColor = titleColor,
            backgroundColor = backgroundColor,
            products = products ?: throw Util.missingProperty("products", "products", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: HighlightedProductsDto?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("trackingType")
        stringAdapter.toJson(writer, value.trackingType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("titleColor")
        nullableStringAdapter.toJson(writer, value.titleColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, value.backgroundColor)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.endObject()
    }

    /**
     * 44 = 21 + 22 + 1, the length of GeneratedJsonAdapter(HighlightedProductsDto).
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("HighlightedProductsDto").append(')')
    }
}
