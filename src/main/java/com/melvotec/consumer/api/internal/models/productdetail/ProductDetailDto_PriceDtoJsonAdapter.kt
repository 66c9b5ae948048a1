/*
 * Reads and writes a ProductDetailDto.PriceDto, which is a price given as a currency string, an
 * amount string and an optional nested discount. fromJson matches keys by index through options
 * and hands the discount object to the DiscountDto adapter from the same Moshi, so that type's own
 * rules apply inside it. currency and amount must both be present and non-null. toJson emits the
 * three keys in options order.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailDto_PriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailDto.PriceDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount", "discount")
    /**
     * One non-null String adapter handles both currency and amount, although it is labelled only
     * with the first.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "currency")
    /**
     * Resolved from the Moshi instance, so whatever adapter is registered for DiscountDto parses
     * the nested object. Its type allows null, so a missing or null discount is accepted.
     */
    private val discountAdapter: JsonAdapter<ProductDetailDto.DiscountDto?> =
            moshi.adapter<ProductDetailDto.DiscountDto?>(ProductDetailDto.DiscountDto::class.java,
            emptySet(), "discount")
    override fun fromJson(reader: JsonReader): ProductDetailDto.PriceDto {
        var currency: String? = null
        var amount: String? = null
        var discount: ProductDetailDto.DiscountDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Branches 0, 1 and 2 follow the order of the names in options, and a JSON null
                // for either string throws at once.
                0 ->
                    currency = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 ->
                    amount = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> discount = discountAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"currency":"EUR"} with no amount reaches this point with amount still null, so
        // currency passes and missingProperty throws for amount.
        return ProductDetailDto.PriceDto(
                currency = currency ?: throw Util.missingProperty("currency", "currency",
                    reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                discount = discount
        )
    }

    override fun toJson(writer: JsonWriter, value: ProductDetailDto.PriceDto?) {
        // Null values are rejected outright and need a nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        stringAdapter.toJson(writer, value.currency)
        writer.name("amount")
        stringAdapter.toJson(writer, value.amount)
        writer.name("discount")
        discountAdapter.toJson(writer, value.discount)
        writer.endObject()
    }

    /**
     * 47 is exactly the length of the appended text.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(ProductDetailDto.PriceDto)")
    }
}
