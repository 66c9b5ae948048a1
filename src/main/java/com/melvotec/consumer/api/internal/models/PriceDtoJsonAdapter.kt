/*
 * Reads and writes PriceDto as a JSON object with the keys currency, amount and discount. fromJson
 * gathers the three values into locals and then builds the result one of two ways: through the
 * primary constructor when discount was present, or otherwise through a reflected defaults
 * constructor driven by a bit mask. That reflected constructor is looked up once and kept in
 * constructorCache. toJson writes all three keys in a fixed order through the same delegate
 * adapters.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriceDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PriceDto>() {
    /**
     * Each key's position here is the index selectName returns: 0 for currency, 1 for amount and 2
     * for discount, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount", "discount")

    /**
     * This one String adapter decodes and encodes both currency and amount.
     */
    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "currency")

    private val discountAdapter: JsonAdapter<DiscountDto> = moshi.adapter(DiscountDto::class.java, emptySet(), "discount")

    @Volatile
    private var constructorCache: Constructor<PriceDto>? = null

    override fun fromJson(reader: JsonReader): PriceDto {
        var currency: String? = null
        var amount: String? = null
        var discount: DiscountDto? = null

        // Bit 2 is cleared once "discount" was read; otherwise the defaults constructor fills it in.
        var mask = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currency = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currency", "currency", reader)
                1 -> amount = currencyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("amount", "amount", reader)
                2 -> {
                    discount = discountAdapter.fromJson(reader)

                    // 0xfffffffb is -5, which has every bit set except bit 2 (value 4), the bit
                    // for the third constructor parameter. The bit is cleared even when the value
                    // is JSON null, so an explicit null is kept rather than replaced by the
                    // default.
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped here
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"currency":"EUR","amount":"1","discount":null} leaves mask at -5 and takes
        // this branch, while omitting discount leaves mask at -1 and goes to the defaults
        // constructor.
        if (mask == 0xfffffffb.toInt()) {
            return PriceDto(
                currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                discount = discount
            )
        } else {
            // The reflective lookup runs only while the cache is empty, and the trailing null
            // argument fills the DefaultConstructorMarker slot.
            val localConstructor: Constructor<PriceDto> = this.constructorCache ?:
            PriceDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                    DiscountDto::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorCache = it
            }
            return localConstructor.newInstance(
                currency ?: throw Util.missingProperty("currency", "currency", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                discount,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PriceDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("currency")
        currencyAdapter.toJson(writer, value_.currency)

        writer.name("amount")
        currencyAdapter.toJson(writer, value_.amount)

        writer.name("discount")
        discountAdapter.toJson(writer, value_.discount)

        writer.endObject()
    }

    /**
     * 30 is the exact length of "GeneratedJsonAdapter(PriceDto)".
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PriceDto").append(')')
    }
}
