/*
 * Reads and writes ProductDetailDto.RowComponentDto, whose single required key content carries a
 * RowContentDto that is parsed by that type's adapter from the same Moshi. Any other keys are
 * skipped, and toJson writes just the content key.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_RowComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.RowComponentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    /**
     * This adapter is non-null, so RowContentDto must always be present; its inner rules are left
     * to the adapter Moshi supplies.
     */
    private val contentAdapter: JsonAdapter<ProductDetailDto.RowContentDto> = moshi.adapter<ProductDetailDto.RowContentDto>(ProductDetailDto.RowContentDto::class.java, emptySet(), "content")
    override fun fromJson(reader: JsonReader): ProductDetailDto.RowComponentDto {
        var content: ProductDetailDto.RowContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws unexpectedNull immediately, which is distinct from the
                // missing-key error below.
                0 -> content = contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"content":null} fails in the loop, while {} fails here with missingProperty.
        return ProductDetailDto.RowComponentDto(
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.RowComponentDto?) {
        // Null values are rejected outright and need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 54 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(ProductDetailDto.RowComponentDto)")
    }
}
