/*
 * Converts a JSON object holding centAmount and currency into a RiderPriceV2Dto and back with
 * Moshi's streaming reader and writer. fromJson walks the object once and keeps each recognised
 * field in a nullable local. It builds the DTO only after the object is closed. toJson writes both
 * keys in a fixed order. Both fields are required: a JSON null or a missing key fails the read
 * instead of producing a default.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RiderPriceV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RiderPriceV2Dto>() {
    /**
     * selectName returns the position in this list, 0 for centAmount and 1 for currency, or -1 for
     * any other key, so reordering these names means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("centAmount", "currency")

    private val centAmountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "centAmount",
    )

    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "currency",
    )

    override fun fromJson(reader: JsonReader): RiderPriceV2Dto {
        // Null here means "not seen yet", which lets the code after the loop detect missing keys;
        // if a key repeats, the later value overwrites the earlier one.
        var centAmount: Int? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is reported at this point with the field name, which is
                // separate from the missing-key error raised when the DTO is built.
                0 -> centAmount =
                    centAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "centAmount",
                        "centAmount",
                        reader,
                    )

                1 -> currency =
                    currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "currency",
                        "currency",
                        reader,
                    )

                -1 -> {
                    // Unknown keys and their whole values, nested objects included, are skipped,
                    // so extra fields in the payload are ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"centAmount":250} leaves currency null, so missingProperty throws for
        // currency and no DTO is returned.
        return RiderPriceV2Dto(
            centAmount = centAmount ?: throw Util.missingProperty(
                "centAmount",
                "centAmount",
                reader,
            ),
            currency = currency ?: throw Util.missingProperty(
                "currency",
                "currency",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RiderPriceV2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("centAmount")
            centAmountAdapter.toJson(this, value.centAmount)
        }
        with(writer) {
            name("currency")
            currencyAdapter.toJson(this, value.currency)
        }
        writer.endObject()
    }

    /**
     * The buffer capacity of 37 equals the length of the appended text.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(RiderPriceV2Dto)") }
}
