/*
 * Maps a paragraph component to a JSON object with a required string "title" and a required array
 * "content" of product detail components. The content array uses the same element type as the
 * top-level "sections" list, so a paragraph's content is decoded the same way as the sections.
 * Unknown keys are skipped. A title or content that is null or missing fails once the object has
 * been read.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_ParagraphComponentDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.ParagraphComponentDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "content")
    val titleAdapter: JsonAdapter<String>
    val contentAdapter: JsonAdapter<List<ProductDetailV1Dto.BaseProductDetailComponent>>

    init {
        titleAdapter = moshi.adapter(String::class.java, emptySet(), "title")
        // The list adapter is resolved once here and reused on every read and write instead of
        // being looked up per call.
        contentAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductDetailV1Dto.BaseProductDetailComponent::class.java,
            ),
            emptySet(),
            "content",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.ParagraphComponentDto? {
        reader.beginObject()
        var title: String? = null
        var content: List<ProductDetailV1Dto.BaseProductDetailComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key read twice keeps its last value, so {"title":"A","title":"B"} yields
                    // title "B".
                    title = titleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    content = contentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        return ProductDetailV1Dto.ParagraphComponentDto(
            title = title,
            content = content,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.ParagraphComponentDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys are written in the fixed order title, then content, whatever order they were read
        // in.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.ParagraphComponentDto")
        append(')')
    }
}
