/*
 * Reads and writes a PriceV2Dto as a JSON object with the members centAmount and currency. Both
 * must be present and non-null. Unknown members are skipped, and toJson writes centAmount and then
 * currency.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PriceV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceV2Dto>() {
    /**
     * Index 0 is centAmount and index 1 is currency, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of("centAmount", "currency")

    private val centAmountAdapter: JsonAdapter<Int> = moshi.adapter(kotlin.Int::class.java, emptySet<Annotation>(), "centAmount")
    private val currencyAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "currency")

    override fun toString() = "GeneratedJsonAdapter(PriceV2Dto)"

    @OptIn(ExperimentalStdlibApi::class)
    override fun fromJson(
        reader: JsonReader,
    ): PriceV2Dto {
        // The nullable locals track which members have been seen; Int? is needed so that "absent"
        // can be told apart from a real 0.
        var centAmount: Int? = null
        var currency: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for centAmount throws unexpectedNull here, while a missing member is
                // reported later as missingProperty.
                0 -> centAmount = centAmountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("centAmount", "centAmount", reader)
                1 -> currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"currency":"EUR"} the loop sets only currency, so building the object throws
        // missingProperty for centAmount.
        return PriceV2Dto(
            centAmount = centAmount ?: throw Util.missingProperty("centAmount", "centAmount", reader),
            currency = currency ?: throw Util.missingProperty("currency", "currency", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PriceV2Dto?,
    ) {
        // A null value cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("centAmount")
        centAmountAdapter.toJson(writer, value.centAmount)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.endObject()
    }
}
