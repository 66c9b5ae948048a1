/*
 * Reads and writes CheckoutDeliveryOptionsDtoV2 as a JSON object. Each nested option object and
 * the selected slot go to adapters that the given Moshi instance supplies at construction.
 * fromJson collects fields in any order, skips unknown keys, and checks that asap and planned were
 * present only after the closing brace. toJson emits the four keys in a fixed order.
 */
package com.melvotec.consumer.library.velvalor.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CheckoutDeliveryOptionsDtoV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryOptionsDtoV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("asap", "planned", "asap_id",
        "selected_slot")
    /**
     * One adapter serves both asap and planned because they share a type. Parsing recurses into
     * it, so a bad nested title or state fails the whole object.
     */
    private val checkoutDeliveryOptionDtoV2Adapter: JsonAdapter<CheckoutDeliveryOptionDtoV2> =
            moshi.adapter(CheckoutDeliveryOptionDtoV2::class.java, emptySet(), "asap")
    private val asapIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "asapId")
    private val selectedSlotAdapter: JsonAdapter<UpdatedTimeSlotDto?> =
            moshi.adapter(UpdatedTimeSlotDto::class.java, emptySet(), "selectedSlot")

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CheckoutDeliveryOptionsDtoV2").append(')')
    }

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionsDtoV2 {
        var asap: CheckoutDeliveryOptionDtoV2? = null
        var planned: CheckoutDeliveryOptionDtoV2? = null
        var asapId: String? = null
        var selectedSlot: UpdatedTimeSlotDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null here throws at once, while an absent key throws only when the object
                // is built below. If a key repeats, the last value wins.
                0 -> asap = checkoutDeliveryOptionDtoV2Adapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("asap", "asap", reader)
                1 -> planned = checkoutDeliveryOptionDtoV2Adapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("planned", "planned", reader)
                2 -> asapId = asapIdAdapter.fromJson(reader)
                3 -> selectedSlot = selectedSlotAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckoutDeliveryOptionsDtoV2(
            asap = asap ?: throw Util.missingProperty("asap", "asap", reader),
            planned = planned ?: throw Util.missingProperty("planned", "planned", reader),
            asapId = asapId,
            selectedSlot = selectedSlot
        )
    }

    /**
     * Optional fields are still passed to the writer when null. Whether a null pair appears in the
     * output follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: CheckoutDeliveryOptionsDtoV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("asap")
        checkoutDeliveryOptionDtoV2Adapter.toJson(writer, value_.asap)
        writer.name("planned")
        checkoutDeliveryOptionDtoV2Adapter.toJson(writer, value_.planned)
        writer.name("asap_id")
        asapIdAdapter.toJson(writer, value_.asapId)
        writer.name("selected_slot")
        selectedSlotAdapter.toJson(writer, value_.selectedSlot)
        writer.endObject()
    }
}
