/*
 * Converts CartPriceDto to and from a JSON object with the keys centAmount and currency. An int
 * delegate and a String delegate come from Moshi in the constructor. fromJson fills both values by
 * matching keys against options, then requires both to be present and non-null. toJson writes
 * centAmount then currency.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartPriceDtoJsonAdapter : JsonAdapter<CartPriceDto> {
    val centAmount: JsonAdapter<Int>
    val currency: JsonAdapter<String>
    
    constructor(moshi: Moshi) {
        val centAmountAnnotations = emptySet<Annotation>()
        // Uses the primitive int type, which Int always has, so the !! holds; the amount stays an
        // integer with no fractional part.
        this.centAmount = moshi.adapter(Int::class.javaPrimitiveType!!, centAmountAnnotations, "centAmount")
        val currencyAnnotations = emptySet<Annotation>()
        this.currency = moshi.adapter(String::class.java, currencyAnnotations, "currency")
    }
    
    override fun fromJson(reader: JsonReader): CartPriceDto {
        reader.beginObject()
        var centAmount: Int? = null
        var currency: String? = null
        while(reader.hasNext()) {
            // Index 0 is centAmount and 1 is currency; for {"centAmount":1299,"currency":"EUR"}
            // both branches run and the result is CartPriceDto(1299, "EUR").
            when (reader.selectName(this.options)) {
        0 -> {
                    centAmount = this.centAmount.fromJson(reader)
                    if (centAmount == null) {
                        // An explicit null fails immediately, naming the property and its JSON
                        // key.
                        throw Util.unexpectedNull("centAmount", "centAmount", reader)
                    }
                }
        1 -> {
                    currency = this.currency.fromJson(reader)
                    if (currency == null) {
                        throw Util.unexpectedNull("currency", "currency", reader)
                    }
                }
        -1 -> {
                    reader.skipName()
                    // Other keys are skipped with their values, so extra price fields do not break
                    // parsing.
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        // Input with only a currency, such as {"currency":"EUR"}, fails here because centAmount
        // was never set.
        if (centAmount == null) {
            throw Util.missingProperty("centAmount", "centAmount", reader)
        }
        if (currency == null) {
            throw Util.missingProperty("currency", "currency", reader)
        }
        return CartPriceDto(centAmount, currency)
    }
    
    override fun toJson(writer: JsonWriter, value: CartPriceDto?) {
        // Null prices are refused unless this adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("centAmount")
            this.centAmount.toJson(writer, value.centAmount)
            writer.name("currency")
            this.currency.toJson(writer, value.currency)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(34).append("GeneratedJsonAdapter(")
        sb.append("CartPriceDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * Must list names in the same order as the indices handled in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("centAmount", "currency")
}
