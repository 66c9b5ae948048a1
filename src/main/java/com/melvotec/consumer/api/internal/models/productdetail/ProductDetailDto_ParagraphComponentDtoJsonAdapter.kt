/*
 * Converts a paragraph component JSON object, with a required string "title" and a required
 * "content" array of components, to and from ParagraphComponentDto. The content list uses the same
 * base component type as the top-level sections. A paragraph can therefore hold nested components,
 * and parsing recurses through whatever adapter Moshi holds for that base type. fromJson throws if
 * either key is absent or null, and toJson writes title before content.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_ParagraphComponentDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProductDetailDto.ParagraphComponentDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * The list is declared with the base component element type, so each nested entry is resolved
     * to its concrete type in the same way as a top-level section.
     */
    private val contentAdapter:
        JsonAdapter<List<ProductDetailDto.BaseProductDetailComponent>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ProductDetailDto.BaseProductDetailComponent::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): ProductDetailDto.ParagraphComponentDto {
        reader.beginObject()
        var title: String? = null
        var content: List<ProductDetailDto.BaseProductDetailComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }

                // Content is read fully, including every nested component, before the next key is
                // looked at. An error inside a nested component stops the parse of this paragraph.
                1 -> {
                    content =
                        contentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("content", "content", reader)
                }
            }
        }
        reader.endObject()
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        // An empty "content" array passes this check, because only an absent key leaves the holder
        // null. For {"title":"x","content":[]}, the result is a paragraph with an empty list.
        if (content == null) {
            throw Util.missingProperty("content", "content", reader)
        }
        return ProductDetailDto.ParagraphComponentDto(title, content)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.ParagraphComponentDto?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.ParagraphComponentDto)"
}
