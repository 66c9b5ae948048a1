/*
 * Wraps a price content object under the single required key "content", and the inner object goes
 * through the PriceContentDto adapter in both directions. Reading skips unknown keys, fails on a
 * JSON null for "content", and fails if the key never appears. Writing emits exactly one key.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_PriceComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.PriceComponentDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("content")
    val contentAdapter: JsonAdapter<ProductDetailV1Dto.PriceContentDto>

    init {
        contentAdapter = moshi.adapter(
            ProductDetailV1Dto.PriceContentDto::class.java,
            emptySet(),
            "content",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.PriceComponentDto? {
        reader.beginObject()
        var content: ProductDetailV1Dto.PriceContentDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The inner adapter consumes the whole nested object, which leaves the reader
                    // at the next key of this object.
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        // endObject has already run, so this error is raised only after the closing brace has been
        // read.
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        return ProductDetailV1Dto.PriceComponentDto(content = content)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.PriceComponentDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    /**
     * 50 is only an initial capacity; the returned label is
     * "GeneratedJsonAdapter(ProductDetailV1Dto.PriceComponentDto)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.PriceComponentDto")
        append(')')
    }
}
