/*
 * Reads and writes a discount as a JSON object with an integer "percentage" and a string
 * "original_amount", which maps to the camel-case property originalAmount. Both keys are required
 * and must not be null. Unknown keys are skipped, and a key repeated in the input keeps its last
 * value. Writing always emits both keys, percentage first.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_DiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.DiscountDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("percentage", "original_amount")
    val percentageAdapter: JsonAdapter<Int>
    val originalAmountAdapter: JsonAdapter<String>

    init {
        // Int::class.javaPrimitiveType is the primitive int class, so Moshi returns its int
        // adapter, and a number such as 12.5 that is not a whole Int fails to read.
        percentageAdapter = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "percentage")
        originalAmountAdapter = moshi.adapter(String::class.java, emptySet(), "originalAmount")
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.DiscountDto? {
        reader.beginObject()
        var percentage: Int? = null
        var originalAmount: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    percentage = percentageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                }
                1 -> {
                    originalAmount = originalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalAmount", "original_amount", reader)
                }
            }
        }
        reader.endObject()
        if (percentage == null) {
            throw Util.missingProperty("percentage", "percentage", reader)
        }
        if (originalAmount == null) {
            throw Util.missingProperty("originalAmount", "original_amount", reader)
        }
        // The two throws above smart-cast percentage and originalAmount to non-null types, which
        // is why they can be passed here without further checks.
        return ProductDetailV1Dto.DiscountDto(
            percentage = percentage,
            originalAmount = originalAmount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.DiscountDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("percentage")
        percentageAdapter.toJson(writer, value_.percentage)
        writer.name("original_amount")
        originalAmountAdapter.toJson(writer, value_.originalAmount)
        writer.endObject()
    }

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.DiscountDto")
        append(')')
    }
}
