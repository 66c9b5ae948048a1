/*
 * Converts CheckoutDeliveryOptionsDto to and from a JSON object with the keys delivery_options,
 * asap_id and prio_id, skipping unknown keys. Each list element goes through whatever adapter
 * Moshi returns for CheckoutDeliveryOptionDto, so element-level errors come from that adapter.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CheckoutDeliveryOptionsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryOptionsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_options",
        "asap_id",
        "prio_id"
    )
    /**
     * Built from a parameterized List type so that Moshi supplies a list adapter that hands each
     * element to the element type's adapter.
     */
    private val listOfDeliveryOptionDtoAdapter: JsonAdapter<List<CheckoutDeliveryOptionDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CheckoutDeliveryOptionDto::class.java),
            emptySet(),
            "deliveryOptions"
        )
    /**
     * Shared by asapId and prioId; the name given here is only the one Moshi reports in errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "asapId")

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionsDto {
        reader.beginObject()
        var deliveryOptions: List<CheckoutDeliveryOptionDto>? = null
        var asapId: String? = null
        var prioId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A delivery_options key that is present but null throws unexpectedNull here,
                // while an absent key is caught by missingProperty after the loop; an empty array
                // is accepted.
                0 -> deliveryOptions = listOfDeliveryOptionDtoAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("deliveryOptions", "delivery_options", reader)
                1 -> asapId = nullableStringAdapter.fromJson(reader)
                2 -> prioId = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // asapId and prioId stay null when their keys are absent or null, since no defaults are
        // declared.
        return CheckoutDeliveryOptionsDto(
            deliveryOptions = deliveryOptions ?: throw Util.missingProperty("deliveryOptions", "delivery_options", reader),
            asapId = asapId,
            prioId = prioId
        )
    }

    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryOptionsDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_options")
        listOfDeliveryOptionDtoAdapter.toJson(writer, value.deliveryOptions)
        writer.name("asap_id")
        nullableStringAdapter.toJson(writer, value.asapId)
        writer.name("prio_id")
        nullableStringAdapter.toJson(writer, value.prioId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutDeliveryOptionsDto)"
    }
}
