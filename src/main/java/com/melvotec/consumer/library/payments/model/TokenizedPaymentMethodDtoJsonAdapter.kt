/*
 * Converts TokenizedPaymentMethodDto to and from a JSON object of nine keys. fromJson fills one
 * local per key as selectName matches it, then builds the object once the closing brace is read.
 * Type is the only field that must be present and non-null; for the other eight, a JSON null and
 * an absent key both end up as null. toJson writes all nine names in the order of the options list
 * and passes null values to the nullable adapter.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class TokenizedPaymentMethodDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TokenizedPaymentMethodDto>() {
    /**
     * This order fixes the indices handled in fromJson, from 0 for type to 8 for subtitle.
     * Reordering it without renumbering the when branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "name",
        "tokenUniqueReference",
        "token",
        "brand",
        "cardExpiryMonth",
        "cardExpiryYear",
        "cardLastFourDigits",
        "subtitle"
    )

    /**
     * Both adapters are looked up for String and differ only in declared nullability. fromJson
     * adds a null check only for values read through stringAdapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): TokenizedPaymentMethodDto {
        // Every local starts null. Only for type does this let a missing key be detected; for the
        // optional fields, a missing key and an explicit null give the same result.
        var type: String? = null
        var name: String? = null
        var tokenUniqueReference: String? = null
        var token: String? = null
        var brand: String? = null
        var cardExpiryMonth: String? = null
        var cardExpiryYear: String? = null
        var cardLastFourDigits: String? = null
        var subtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for type fails at once with unexpectedNull, rather than waiting
                    // for the final missingProperty check.
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                1 -> {
                    // Optional fields keep whatever the adapter returns, including null, with no
                    // check.
                    name = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    tokenUniqueReference = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    token = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    cardExpiryMonth = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    cardExpiryYear = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    cardLastFourDigits = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are skipped, name and value, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {type: card, token: null} yields type card with all eight optional fields null,
        // while {token: t} throws missingProperty for type.
        return TokenizedPaymentMethodDto(
            type = type ?: throw missingProperty("type", "type", reader),
            name = name,
            tokenUniqueReference = tokenUniqueReference,
            token = token,
            brand = brand,
            cardExpiryMonth = cardExpiryMonth,
            cardExpiryYear = cardExpiryYear,
            cardLastFourDigits = cardLastFourDigits,
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: TokenizedPaymentMethodDto?) {
        // Throws on a null object; nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("name")
        // Null optional fields are passed to the writer as null. When serializeNulls is off,
        // Moshi's JsonWriter drops the name along with the value.
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("tokenUniqueReference")
        nullableStringAdapter.toJson(writer, value_.tokenUniqueReference)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("cardExpiryMonth")
        nullableStringAdapter.toJson(writer, value_.cardExpiryMonth)
        writer.name("cardExpiryYear")
        nullableStringAdapter.toJson(writer, value_.cardExpiryYear)
        writer.name("cardLastFourDigits")
        nullableStringAdapter.toJson(writer, value_.cardLastFourDigits)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * Capacity 47 is 21 for the prefix, 25 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(").append("TokenizedPaymentMethodDto").append(')') }
}
