/*
 * Converts CreateCartRequestDto to and from a JSON object with snake_case keys. The constructor
 * obtains four delegates from Moshi, and one address delegate serves both the shipping and the
 * billing address. fromJson matches keys by index in options and collects values into locals. It
 * rejects nulls in the four required fields as they are read, and it rejects missing required
 * fields after endObject. notes is stored as read, so it may be null or missing. toJson writes the
 * five keys in a fixed order through the same delegates, so the JSON names on both sides must
 * match options.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CreateCartRequestDtoJsonAdapter : JsonAdapter<CreateCartRequestDto> {
    // Shared by the shipping and billing address properties.
    val shippingAddress: JsonAdapter<CartAddressDto>
    /**
     * Delegate for the delivery_coordinates object.
     */
    val deliveryCoordinates: JsonAdapter<CartCoordinateDto>
    /**
     * List delegate for the lines array, built from a parameterized type in the constructor.
     */
    val lines: JsonAdapter<List<SimplifiedProductWrapperDto>>
    /**
     * Used only for notes, the one field that tolerates null.
     */
    val nullableStringAdapter: JsonAdapter<String?>
    
    constructor(moshi: Moshi) {
        val addressAnnotations = emptySet<Annotation>()
        // Both addresses have the same type, so a single lookup covers both keys.
        this.shippingAddress = moshi.adapter(CartAddressDto::class.java, addressAnnotations, "shippingAddress")
        val coordinatesAnnotations = emptySet<Annotation>()
        this.deliveryCoordinates = moshi.adapter(CartCoordinateDto::class.java, coordinatesAnnotations, "deliveryCoordinates")
        val linesAnnotations = emptySet<Annotation>()
        // Preserves the element type SimplifiedProductWrapperDto, so each array item is parsed by
        // its own adapter.
        val linesType = Types.newParameterizedType(List::class.java, SimplifiedProductWrapperDto::class.java)
        this.lines = moshi.adapter(linesType, linesAnnotations, "lines")
        val notesAnnotations = emptySet<Annotation>()
        this.nullableStringAdapter = moshi.adapter(String::class.java, notesAnnotations, "notes")
    }
    
    override fun fromJson(reader: JsonReader): CreateCartRequestDto {
        reader.beginObject()
        var shippingAddress: CartAddressDto? = null
        var billingAddress: CartAddressDto? = null
        var deliveryCoordinates: CartCoordinateDto? = null
        var lines: List<SimplifiedProductWrapperDto>? = null
        var notes: String? = null
        while(reader.hasNext()) {
            // Indices follow options: 0 shipping_address, 1 billing_address, 2
            // delivery_coordinates, 3 lines, 4 notes, and -1 for anything else.
            when (reader.selectName(this.options)) {
        0 -> {
                    shippingAddress = this.shippingAddress.fromJson(reader)
                    if (shippingAddress == null) {
                        // Error text pairs the Kotlin name with the JSON key, for example
                        // shippingAddress with shipping_address, so either side can be traced.
                        throw Util.unexpectedNull("shippingAddress", "shipping_address", reader)
                    }
                }
        1 -> {
                    // Billing reuses the shipping address delegate, since both keys hold the same
                    // object shape.
                    billingAddress = this.shippingAddress.fromJson(reader)
                    if (billingAddress == null) {
                        throw Util.unexpectedNull("billingAddress", "billing_address", reader)
                    }
                }
        2 -> {
                    deliveryCoordinates = this.deliveryCoordinates.fromJson(reader)
                    if (deliveryCoordinates == null) {
                        throw Util.unexpectedNull("deliveryCoordinates", "delivery_coordinates", reader)
                    }
                }
        3 -> {
                    lines = this.lines.fromJson(reader)
                    // An empty lines array is accepted; only null fails.
                    if (lines == null) {
                        throw Util.unexpectedNull("lines", "lines", reader)
                    }
                }
        // No null check, because notes is nullable, and a later duplicate key simply overwrites
        // it.
        4 -> notes = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
                    reader.skipName()
                    // Unrecognized keys are skipped together with their values.
                    reader.skipValue()
                }
    }
        }
        reader.endObject()
        // Order of checks decides which error is reported first. For
        // {"shipping_address":{...},"lines":[]}, billing_address is the first one missing, so the
        // error names billingAddress.
        if (shippingAddress == null) {
            throw Util.missingProperty("shippingAddress", "shipping_address", reader)
        }
        if (billingAddress == null) {
            throw Util.missingProperty("billingAddress", "billing_address", reader)
        }
        if (deliveryCoordinates == null) {
            throw Util.missingProperty("deliveryCoordinates", "delivery_coordinates", reader)
        }
        if (lines == null) {
            throw Util.missingProperty("lines", "lines", reader)
        }
        // notes stays null when the key was absent, just as when it was given as null.
        return CreateCartRequestDto(shippingAddress, billingAddress, deliveryCoordinates, lines, notes)
    }
    
    override fun toJson(writer: JsonWriter, value: CreateCartRequestDto?) {
        if (value == null) {
            // Writing a null request is refused unless this adapter is wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Names are written in snake_case to match what fromJson expects, so written output
            // can be read back by this adapter.
            writer.name("shipping_address")
            this.shippingAddress.toJson(writer, value.shippingAddress)
            writer.name("billing_address")
            this.shippingAddress.toJson(writer, value.billingAddress)
            writer.name("delivery_coordinates")
            this.deliveryCoordinates.toJson(writer, value.deliveryCoordinates)
            writer.name("lines")
            this.lines.toJson(writer, value.lines)
            writer.name("notes")
            // notes is passed to its delegate even when null.
            this.nullableStringAdapter.toJson(writer, value.notes)
            writer.endObject()
            return
        }
    }
    
    override fun toString(): String {
        val sb = StringBuilder(42).append("GeneratedJsonAdapter(")
        sb.append("CreateCartRequestDto")
        sb.append(')')
        return sb.toString()
    }
    
    /**
     * Must stay aligned with the index cases in fromJson, and with the key names written in
     * toJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("shipping_address", "billing_address", "delivery_coordinates", "lines", "notes")
}
