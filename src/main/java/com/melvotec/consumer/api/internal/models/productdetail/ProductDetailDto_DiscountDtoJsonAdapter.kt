/*
 * Converts a discount JSON object to and from DiscountDto, mapping the keys "original_amount" and
 * "maximum_discounted_quantity" onto the properties originalAmount and maxDiscountQuantity.
 * fromJson gathers the three values in local nullable holders and ignores keys that are not in its
 * options. It then requires percentage and original amount, and lets the maximum discounted
 * quantity stay null. toJson writes the keys in a fixed order and hands each adapter the property
 * value as it stands.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class ProductDetailDto_DiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.DiscountDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("percentage", "original_amount", "maximum_discounted_quantity")

    /**
     * Percentage is requested with the primitive int type, while maxDiscountQuantityAdapter asks
     * for the boxed Integer type so that its field may hold null.
     */
    private val percentageAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "percentage")

    private val originalAmountAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "originalAmount")

    private val maxDiscountQuantityAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "maxDiscountQuantity")

    override fun fromJson(reader: JsonReader): ProductDetailDto.DiscountDto {
        reader.beginObject()
        var percentage: Int? = null
        var originalAmount: String? = null
        var maxDiscountQuantity: Int? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options. That key and its whole value, even a
            // nested object or array, are skipped, so extra server fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> percentage = percentageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("percentage", "percentage", reader)

                1 -> originalAmount = originalAmountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("originalAmount", "original_amount", reader)

                // There is no null check here, so both a JSON null and an absent key leave
                // maxDiscountQuantity null, and the DTO receives that null unchanged.
                2 -> maxDiscountQuantity = maxDiscountQuantityAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The required fields are checked only after the whole object is read, so key order does
        // not matter. For {"percentage": 10}, this check passes and the original_amount check
        // below throws.
        if (percentage == null) {
            throw Util.missingProperty("percentage", "percentage", reader)
        }
        if (originalAmount == null) {
            throw Util.missingProperty("originalAmount", "original_amount", reader)
        }
        return ProductDetailDto.DiscountDto(
            percentage = percentage,
            originalAmount = originalAmount,
            maxDiscountQuantity = maxDiscountQuantity,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailDto.DiscountDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("percentage")
        percentageAdapter.toJson(writer, value_.percentage)
        writer.name("original_amount")
        originalAmountAdapter.toJson(writer, value_.originalAmount)
        writer.name("maximum_discounted_quantity")
        maxDiscountQuantityAdapter.toJson(writer, value_.maxDiscountQuantity)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductDetailDto.DiscountDto)"
}
