/*
 * Converts WalletPaymentMethodDto to and from a JSON object of nine keys using three adapters: a
 * String adapter for the required name and type, a nullable String adapter for id, brand, card
 * digits and subtitle, and a nullable Boolean adapter for the three flags. fromJson collects each
 * matched key into a local and builds the object after the closing brace. It throws
 * JsonDataException if name or type is missing or null. toJson writes every key in options order,
 * using the JSON names isDefault and isTokenized.
 */
package com.melvotec.consumer.library.payments.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class WalletPaymentMethodDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WalletPaymentMethodDto>() {
    /**
     * Indices 0 to 8 must match the when branches in fromJson. Index 5 is isDefault and index 6 is
     * isTokenized, the JSON names rather than the Kotlin ones.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "type",
        "id",
        "brand",
        "cardLastFourDigits",
        "isDefault",
        "isTokenized",
        "defaultEligible",
        "subtitle"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * javaObjectType requests the boxed Boolean so the adapter can return null. A JSON null and an
     * absent flag both leave the property null, so callers cannot tell them apart.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "default")

    override fun fromJson(reader: JsonReader): WalletPaymentMethodDto {
        var name: String? = null
        var type: String? = null
        var id: String? = null
        var brand: String? = null
        var cardLastFourDigits: String? = null
        // These locals use the JSON names isDefault and isTokenized. They are passed to the
        // constructor as default and tokenized.
        var isDefault: Boolean? = null
        var isTokenized: Boolean? = null
        var defaultEligible: Boolean? = null
        var subtitle: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // name and type throw unexpectedNull when present as JSON null, so null never
                    // reaches the non-null properties.
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                }
                1 -> {
                    type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type", reader)
                }
                2 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    cardLastFourDigits = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    // A flag holding a non-boolean value, such as a string, makes the Boolean
                    // adapter throw rather than return null.
                    isDefault = nullableBooleanAdapter.fromJson(reader)
                }
                6 -> {
                    isTokenized = nullableBooleanAdapter.fromJson(reader)
                }
                7 -> {
                    defaultEligible = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    subtitle = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {name: Visa, type: card, isDefault: true} gives default true, with tokenized
        // and defaultEligible null. Leaving out type throws missingProperty here.
        return WalletPaymentMethodDto(
            name = name ?: throw missingProperty("name", "name", reader),
            type = type ?: throw missingProperty("type", "type", reader),
            id = id,
            brand = brand,
            cardLastFourDigits = cardLastFourDigits,
            default = isDefault,
            tokenized = isTokenized,
            defaultEligible = defaultEligible,
            subtitle = subtitle
        )
    }

    override fun toJson(writer: JsonWriter, value_: WalletPaymentMethodDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("cardLastFourDigits")
        nullableStringAdapter.toJson(writer, value_.cardLastFourDigits)
        // The property default is written back under its JSON name isDefault, so reading and then
        // writing keeps the original key.
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.default)
        writer.name("isTokenized")
        nullableBooleanAdapter.toJson(writer, value_.tokenized)
        writer.name("defaultEligible")
        nullableBooleanAdapter.toJson(writer, value_.defaultEligible)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.endObject()
    }

    /**
     * Capacity 44 is 21 for the prefix, 22 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(").append("WalletPaymentMethodDto").append(')') }
}
