/*
 * Reads and writes DefaultPaymentMethodDto as a JSON object with six keys, of which only type and
 * name are required. fromJson fills six local variables from the matched keys. It reads the two
 * required fields through stringAdapter with null checks, and the other four through
 * nullableStringAdapter without checks. It then checks the required two after the object closes.
 * toJson writes all six keys in declaration order.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.ScaleUpdater

internal class DefaultPaymentMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultPaymentMethodDto>() {

    /**
     * The position of each key in this list is its branch number in fromJson: type 0, name 1,
     * brand 2, holderName 3, pspToken 4, lastFour 5. Keep the list and the branches in step when
     * editing.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "name", "brand", "holderName", "pspToken", "lastFour")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * Both adapters are requested for String. Their declared types differ so that only
     * stringAdapter's results are treated as never null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "brand")

    override fun fromJson(
        reader: JsonReader
    ): DefaultPaymentMethodDto {
        reader.beginObject()
        var type: String? = null
        var name: String? = null
        var brand: String? = null
        var holderName: String? = null
        var pspToken: String? = null
        var lastFour: String? = null
        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // A key not in options gives -1 and is skipped along with its value. A key seen twice
            // keeps its last value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    type = stringAdapter.fromJson(reader)
                    // An explicit "type": null fails right away, whereas a missing type key is
                    // caught after the loop.
                    if (type == null) {
                        throw Util.unexpectedNull(
                            "type",
                            "type",
                            reader
                        )
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                    }
                }

                // The optional fields accept JSON null as null. So {"type": "t", "name": "n"}
                // alone is enough to build the DTO, with the other four fields left null.
                2 -> brand = nullableStringAdapter.fromJson(reader)
                3 -> holderName = nullableStringAdapter.fromJson(reader)
                4 -> pspToken = nullableStringAdapter.fromJson(reader)
                5 -> lastFour = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // type is checked before name, so an object missing both keys reports type.
        if (type == null) {
            throw Util.missingProperty("type", "type", reader)
        } else {
            if (name == null) {
                throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                )
            } else {
                return DefaultPaymentMethodDto(
                    type,
                    name,
                    brand,
                    holderName,
                    pspToken,
                    lastFour
                )
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: DefaultPaymentMethodDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("type")
            this.stringAdapter.toJson(
                writer, value.type
            )
            writer.name("name")
            this.stringAdapter.toJson(
                writer, value.name
            )
            writer.name("brand")
            this.nullableStringAdapter.toJson(
                writer, value.brand
            )
            writer.name("holderName")
            this.nullableStringAdapter.toJson(
                writer, value.holderName
            )
            writer.name("pspToken")
            this.nullableStringAdapter.toJson(
                writer, value.pspToken
            )
            writer.name("lastFour")
            this.nullableStringAdapter.toJson(
                writer, value.lastFour
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(
            45,
            "GeneratedJsonAdapter(DefaultPaymentMethodDto)"
        )
    }
}
