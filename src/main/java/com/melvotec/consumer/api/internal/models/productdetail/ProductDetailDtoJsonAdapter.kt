/*
 * Reads and writes the top-level product detail JSON object, which must carry a "metadata" object
 * and a "sections" array. Both nested adapters are fetched from the given Moshi instance once, at
 * construction, and are reused on every call. fromJson scans keys in whatever order they arrive
 * and holds each value in a local nullable variable. Only after the object is closed does it check
 * that both were present and build the DTO. toJson writes the two keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class ProductDetailDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto>() {
    /**
     * The indexes of these names, 0 for "metadata" and 1 for "sections", are the branch labels in
     * fromJson, so adding or reordering a name here means changing the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("metadata", "sections")

    private val metadataAdapter: JsonAdapter<ProductDetailDto.MetaDataDto> =
        moshi.adapter(ProductDetailDto.MetaDataDto::class.java, emptySet(), "metadata")

    /**
     * The element type is the base component class, so whichever adapter Moshi holds for that base
     * type decides how each section entry is turned into a concrete component.
     */
    private val sectionsAdapter: JsonAdapter<List<ProductDetailDto.BaseProductDetailComponent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProductDetailDto.BaseProductDetailComponent::class.java),
        emptySet(), "sections"
    )

    override fun fromJson(reader: JsonReader): ProductDetailDto {
        reader.beginObject()
        var metadata: ProductDetailDto.MetaDataDto? = null
        var sections: List<ProductDetailDto.BaseProductDetailComponent>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> metadata = metadataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("metadata", "metadata", reader)

                1 -> sections = sectionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sections", "sections", reader)
            }
        }
        reader.endObject()
        // Presence is checked only after endObject, so a key that is absent fails here with a
        // missing-property error. A key that is present but null fails earlier, in its branch,
        // with an unexpected-null error.
        if (metadata == null) {
            throw Util.missingProperty("metadata", "metadata", reader)
        }
        if (sections == null) {
            throw Util.missingProperty("sections", "sections", reader)
        }
        return ProductDetailDto(metadata, sections)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.name("sections")
        sectionsAdapter.toJson(writer, value_.sections)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto)"
}
