/*
 * Maps a JSON discount object to and from DiscountDto. percentage and original_amount are
 * required, and maximum_discounted_quantity may be null or absent. fromJson collects each value
 * into a local variable, skips unknown keys, and checks the required fields only after endObject.
 * toJson writes all three keys in declaration order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscountDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DiscountDto>() {

    /**
     * Positions 0 to 2 here are the selectName results that the when branches in fromJson depend
     * on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "percentage",
        "original_amount",
        "maximum_discounted_quantity",
    )

    private val percentageAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!,
        emptySet(),
        "percentage",
    )
    private val originalAmountAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "originalAmount",
    )
    /**
     * This uses the boxed Int type rather than the primitive one because the field is nullable.
     * Whatever the adapter returns is stored without a null check.
     */
    private val maxDiscountQuantityAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "maxDiscountQuantity",
    )

    override fun fromJson(reader: JsonReader): DiscountDto {
        reader.beginObject()

        var percentage: Int? = null
        var originalAmount: String? = null
        var maxDiscountQuantity: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null for a required field fails here with unexpectedNull,
                    // naming both the Kotlin property and the JSON key.
                    percentage = percentageAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("percentage", "percentage", reader)
                }

                1 -> {
                    originalAmount = originalAmountAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalAmount", "original_amount", reader)
                }

                2 -> {
                    // Both null and an absent key leave maxDiscountQuantity null, so the two cases
                    // cannot be told apart after parsing.
                    maxDiscountQuantity = maxDiscountQuantityAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()

        // The required fields are checked in declaration order, so when both are absent the error
        // reports percentage.
        return DiscountDto(
            percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
            originalAmount = originalAmount
                ?: throw Util.missingProperty("originalAmount", "original_amount", reader),
            maxDiscountQuantity = maxDiscountQuantity,
        )
    }

    override fun toJson(writer: JsonWriter, value: DiscountDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("percentage")
        percentageAdapter.toJson(writer, value.percentage)

        writer.name("original_amount")
        originalAmountAdapter.toJson(writer, value.originalAmount)

        writer.name("maximum_discounted_quantity")
        // A null maxDiscountQuantity is written as null or dropped depending on the writer's
        // serializeNulls setting.
        maxDiscountQuantityAdapter.toJson(writer, value.maxDiscountQuantity)

        writer.endObject()
    }

    /**
     * 33 is the exact length: 21 for the prefix, 11 for DiscountDto and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("DiscountDto").append(')')
    }
}
