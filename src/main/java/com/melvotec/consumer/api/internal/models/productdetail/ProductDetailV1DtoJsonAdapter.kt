/*
 * Converts a product detail object to and from JSON with two required keys, "metadata" and
 * "sections", and hands each value to an adapter that Moshi supplies once in the constructor.
 * Reading accepts the keys in any order and skips unknown ones. It checks that both keys were seen
 * only after the closing brace. Writing emits both keys in a fixed order, and because the adapter
 * keeps no state between calls, one instance can serve repeated reads and writes.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductDetailV1DtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto>() {
    /**
     * Each name's position in this list is the index selectName returns, so the when branches in
     * fromJson must keep the same order.
     */
    val options: JsonReader.Options = JsonReader.Options.of("metadata", "sections")
    val metadataAdapter: JsonAdapter<ProductDetailV1Dto.MetaDataDto>
    val sectionsAdapter: JsonAdapter<List<ProductDetailV1Dto.BaseProductDetailComponent>>

    init {
        metadataAdapter = moshi.adapter(
            ProductDetailV1Dto.MetaDataDto::class.java,
            emptySet(),
            "metadata",
        )
        // Each element of the sections list is decoded by the adapter Moshi returns for
        // BaseProductDetailComponent, the same element type that paragraph content uses.
        sectionsAdapter = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductDetailV1Dto.BaseProductDetailComponent::class.java,
            ),
            emptySet(),
            "sections",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto? {
        reader.beginObject()
        var metadata: ProductDetailV1Dto.MetaDataDto? = null
        var sections: List<ProductDetailV1Dto.BaseProductDetailComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    metadata = metadataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("metadata", "metadata", reader)
                }
                1 -> {
                    sections = sectionsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("sections", "sections", reader)
                }
            }
        }
        reader.endObject()
        // Presence is checked after endObject, so a missing key fails only once the whole object
        // has been consumed.
        if (metadata == null) {
            throw Util.missingProperty("metadata", "metadata", reader)
        }
        if (sections == null) {
            throw Util.missingProperty("sections", "sections", reader)
        }
        return ProductDetailV1Dto(
            metadata = metadata,
            sections = sections,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    /**
     * Capacity 40 is exactly the result length: 21 characters for "GeneratedJsonAdapter(", 18 for
     * the type name and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto")
        append(')')
    }
}
