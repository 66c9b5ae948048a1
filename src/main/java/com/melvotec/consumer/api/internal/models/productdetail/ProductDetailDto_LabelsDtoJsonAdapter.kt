/*
 * Converts a labels JSON object to and from LabelsDto, which holds a single optional "discount"
 * string. fromJson never throws a missing-property error, so an empty object {} yields a LabelsDto
 * with a null discount. toJson writes the "discount" key and hands a null value to the string
 * adapter.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductDetailDto_LabelsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.LabelsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discount")

    /**
     * The adapter is typed as String? because a null discount is accepted both when reading and
     * when writing.
     */
    private val discountAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "discount")

    override fun fromJson(reader: JsonReader): ProductDetailDto.LabelsDto {
        reader.beginObject()
        var discount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // If "discount" appears more than once, the last value read wins, because each
                // match simply overwrites the local holder.
                0 -> discount = discountAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductDetailDto.LabelsDto(
            discount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.LabelsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discount")
        discountAdapter.toJson(writer, value_.discount)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.LabelsDto)"
}
