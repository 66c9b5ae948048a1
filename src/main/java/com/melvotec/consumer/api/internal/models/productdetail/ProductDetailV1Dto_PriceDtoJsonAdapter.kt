/*
 * Converts a price to and from JSON with required strings "currency" and "amount" and an optional
 * "discount" object. The String adapter held as currencyAdapter serves both currency and amount.
 * The discount goes through the DiscountDto adapter, which reads "percentage" and
 * "original_amount". Reading skips unknown keys and checks currency and amount only after the
 * closing brace. Writing emits currency, amount and discount in that order.
 */
package com.melvotec.consumer.api.internal.models.productdetail

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductDetailV1Dto_PriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetailV1Dto.PriceDto>() {
    /**
     * Indexes 0 for currency, 1 for amount and 2 for discount match the when branches in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("currency", "amount", "discount")
    val currencyAdapter: JsonAdapter<String>
    val discountAdapter: JsonAdapter<ProductDetailV1Dto.DiscountDto>

    init {
        currencyAdapter = moshi.adapter(String::class.java, emptySet(), "currency")
        discountAdapter = moshi.adapter(
            ProductDetailV1Dto.DiscountDto::class.java,
            emptySet(),
            "discount",
        )
    }

    override fun fromJson(reader: JsonReader): ProductDetailV1Dto.PriceDto? {
        reader.beginObject()
        var currency: String? = null
        var amount: String? = null
        var discount: ProductDetailV1Dto.DiscountDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    currency = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("currency", "currency", reader)
                }
                1 -> {
                    // amount is read with the same String adapter as currency, so it stays text;
                    // for example "4.50" stays "4.50" with no numeric conversion here.
                    amount = currencyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
                }
                // discount has no null check and no presence check, so a price without a discount
                // key still reads successfully with discount null.
                2 -> discount = discountAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        if (amount == null) {
            throw Util.missingProperty("amount", "amount", reader)
        }
        return ProductDetailV1Dto.PriceDto(
            currency = currency,
            amount = amount,
            discount = discount,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetailV1Dto.PriceDto?) {
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)
        writer.name("amount")
        // amount is written back through currencyAdapter, the same String adapter that read it.
        currencyAdapter.toJson(writer, value_.amount)
        writer.name("discount")
        discountAdapter.toJson(writer, value_.discount)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ProductDetailV1Dto.PriceDto")
        append(')')
    }
}
