/*
 * Reads and writes ProductDetailDto.PromoLabelsComponentDto, a wrapper whose only key, content,
 * holds a PromoLabelsContentDto. The nested object is parsed by the adapter Moshi resolves for
 * that type, so its key rules apply inside it. This adapter only insists that content be present
 * and non-null.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_PromoLabelsComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.PromoLabelsComponentDto>() {
    /**
     * With a single key, selectName returns 0 for content and -1 for everything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("content")
    private val contentAdapter: JsonAdapter<ProductDetailDto.PromoLabelsContentDto> =
            moshi.adapter<ProductDetailDto.PromoLabelsContentDto>(ProductDetailDto.PromoLabelsContentDto::class.java, emptySet(), "content")
    override fun fromJson(reader: JsonReader): ProductDetailDto.PromoLabelsComponentDto {
        var content: ProductDetailDto.PromoLabelsContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for content throws here, while a missing key is caught after
                // endObject.
                0 ->
                    content = contentAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} reaches this point with content null and throws
        // missingProperty.
        return ProductDetailDto.PromoLabelsComponentDto(
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.PromoLabelsComponentDto?) {
        // Null values are rejected outright and need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * 62 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(ProductDetailDto.PromoLabelsComponentDto)")
    }
}
