/*
 * Converts a price component JSON object, whose single required key "content" holds the price
 * content object, to and from PriceComponentDto. The content is parsed and written by the adapter
 * Moshi returns for PriceContentDto. fromJson throws if "content" is absent or null. Other keys
 * are skipped, including their nested values.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_PriceComponentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailDto.PriceComponentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Because this adapter is fetched once at construction, each call reuses the same
     * PriceContentDto adapter and does not look it up again in Moshi.
     */
    private val contentAdapter:
        JsonAdapter<ProductDetailDto.PriceContentDto> =
        moshi.adapter(ProductDetailDto.PriceContentDto::class.java, emptySet(), "content")

    override fun fromJson(reader: JsonReader): ProductDetailDto.PriceComponentDto {
        reader.beginObject()
        var content: ProductDetailDto.PriceContentDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here raises an error naming the property and the JSON key, and
                // parsing stops at the reader's current path.
                0 -> {
                    content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content",
                        "content",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        return ProductDetailDto.PriceComponentDto(content)
    }

    /**
     * A null value_ is rejected outright. Writing a nullable price component requires wrapping
     * this adapter with nullSafe(), as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.PriceComponentDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.PriceComponentDto)"
}
