/*
 * Converts CreateCartRequestDto to and from JSON. Five adapters cover seven keys: the address
 * adapter serves both shipping_address and billing_address, and the String adapter fetched for
 * deliveryETA also reads and writes email. fromJson accepts keys in any order, skips unknown ones,
 * and requires every field except notes, which may be absent or null. A required field fails at
 * once on a JSON null and fails after the closing brace if it is missing. toJson always writes the
 * seven keys in options order and passes notes to its adapter even when notes is null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateCartRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<CreateCartRequestDto>() {
    /**
     * Each name's position is its branch number in fromJson, from 0 for shipping_address to 6 for
     * notes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "shipping_address",
        "billing_address",
        "delivery_coordinates",
        "delivery_eta",
        "email",
        "lines",
        "notes",
    )
    /**
     * Shared by both address fields, so shipping and billing addresses use one AddressDto format.
     */
    private val shippingAddressAdapter: JsonAdapter<AddressDto> =
        moshi.adapter(AddressDto::class.java, emptySet(), "shippingAddress")
    private val deliveryCoordinatesAdapter: JsonAdapter<CoordinateDto> =
        moshi.adapter(CoordinateDto::class.java, emptySet(), "deliveryCoordinates")
    /**
     * Also used for email, because both fields are plain Strings.
     */
    private val deliveryEtaAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "deliveryETA")
    private val linesAdapter: JsonAdapter<List<SimplifiedProductWrapperDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SimplifiedProductWrapperDto::class.java,
            ),
            emptySet(),
            "lines",
        )
    /**
     * Used only for notes, the one field whose read result is not checked for null.
     */
    private val notesAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "notes")

    override fun toString(): String = "GeneratedJsonAdapter(CreateCartRequestDto)"

    override fun fromJson(reader: JsonReader): CreateCartRequestDto {
        var shippingAddress: AddressDto? = null
        var billingAddress: AddressDto? = null
        var deliveryCoordinates: CoordinateDto? = null
        var deliveryETA: String? = null
        var email: String? = null
        var lines: List<SimplifiedProductWrapperDto>? = null
        var notes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shippingAddress", "shipping_address", reader)
                1 -> billingAddress = shippingAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("billingAddress", "billing_address", reader)
                2 -> deliveryCoordinates = deliveryCoordinatesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryCoordinates", "delivery_coordinates", reader)
                3 -> deliveryETA = deliveryEtaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryETA", "delivery_eta", reader)
                // Reads email through deliveryEtaAdapter, the same String adapter used for
                // delivery_eta.
                4 -> email = deliveryEtaAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("email", "email", reader)
                5 -> lines = linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lines", "lines", reader)
                // No null check here: an explicit null and an absent notes key both leave notes
                // null.
                6 -> notes = notesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so a body holding only lines and notes
        // fails on shippingAddress first.
        return CreateCartRequestDto(
            shippingAddress = shippingAddress ?: throw Util.missingProperty(
                "shippingAddress",
                "shipping_address",
                reader,
            ),
            billingAddress = billingAddress ?: throw Util.missingProperty("billingAddress", "billing_address", reader),
            deliveryCoordinates = deliveryCoordinates ?: throw Util.missingProperty(
                "deliveryCoordinates",
                "delivery_coordinates",
                reader,
            ),
            deliveryETA = deliveryETA ?: throw Util.missingProperty("deliveryETA", "delivery_eta", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
            notes = notes,
        )
    }

    override fun toJson(writer: JsonWriter, value: CreateCartRequestDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shipping_address")
        shippingAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("billing_address")
        // billing_address is written through the shipping adapter, matching how it is read.
        shippingAddressAdapter.toJson(writer, value.billingAddress)
        writer.name("delivery_coordinates")
        deliveryCoordinatesAdapter.toJson(writer, value.deliveryCoordinates)
        writer.name("delivery_eta")
        deliveryEtaAdapter.toJson(writer, value.deliveryETA)
        writer.name("email")
        deliveryEtaAdapter.toJson(writer, value.email)
        writer.name("lines")
        linesAdapter.toJson(writer, value.lines)
        writer.name("notes")
        // notes is handed to its adapter even when null, so how a null note appears in the output
        // depends on that adapter and the writer.
        notesAdapter.toJson(writer, value.notes)
        writer.endObject()
    }
}
