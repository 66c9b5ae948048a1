/*
 * Converts a delivery schedule response between JSON and DeliveryScheduleResponseDto. Each of its
 * five members is handed to a nested adapter taken from the supplied Moshi. While reading, names
 * are matched through the options table, unknown keys are skipped, and a repeated key keeps its
 * last value. Only "home" and "schedule" are required; the rest may be null or absent. Writing
 * emits the same five names in a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

import unnamed.ScaleUpdater

class DeliveryScheduleResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryScheduleResponseDto>() {
    /**
     * The position of a name in this table is the index selectName returns, so reordering it
     * without renumbering the when branches below would send values to the wrong adapter.
     */
    val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("meta", "home", "checkout", "schedule", "selected_slot"))
    /**
     * All nested adapters are resolved here, so a type Moshi cannot handle fails when this adapter
     * is built, not during parsing.
     */
    val metaAdapter: JsonAdapter<DeliveryScheduleMetaDto> = moshi.adapter(DeliveryScheduleMetaDto::class.java, emptySet(), "meta")
    val homeDeliveryOptionsAdapter: JsonAdapter<HomeDeliveryOptionsDto> = moshi.adapter(HomeDeliveryOptionsDto::class.java, emptySet(), "homeDeliveryOptions")
    val checkoutDeliveryOptionsAdapter: JsonAdapter<CheckoutDeliveryOptionsDto> = moshi.adapter(CheckoutDeliveryOptionsDto::class.java, emptySet(), "checkoutDeliveryOptions")
    val deliveryScheduleDtoAdapter: JsonAdapter<DeliveryScheduleDto> = moshi.adapter(DeliveryScheduleDto::class.java, emptySet(), "deliveryScheduleDto")
    val selectedTimeSlotDtoAdapter: JsonAdapter<SelectedTimeSlotDto> = moshi.adapter(SelectedTimeSlotDto::class.java, emptySet(), "selectedTimeSlotDto")

    override fun fromJson(reader: JsonReader): DeliveryScheduleResponseDto {
        reader.beginObject()
        var deliveryScheduleMetaDto: DeliveryScheduleMetaDto? = null
        var homeDeliveryOptionsDto: HomeDeliveryOptionsDto? = null
        var checkoutDeliveryOptionsDto: CheckoutDeliveryOptionsDto? = null
        var deliveryScheduleDto: DeliveryScheduleDto? = null
        var selectedTimeSlotDto: SelectedTimeSlotDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deliveryScheduleMetaDto = metaAdapter.fromJson(reader)
                1 -> {
                    homeDeliveryOptionsDto = homeDeliveryOptionsAdapter.fromJson(reader)
                    // An explicit {"home": null} fails here with the reader's path, before the
                    // missing-property checks run.
                    if (homeDeliveryOptionsDto == null) {
                        throw Util.unexpectedNull("homeDeliveryOptions", "home", reader)
                    }
                }
                2 -> checkoutDeliveryOptionsDto = checkoutDeliveryOptionsAdapter.fromJson(reader)
                3 -> {
                    deliveryScheduleDto = deliveryScheduleDtoAdapter.fromJson(reader)
                    if (deliveryScheduleDto == null) {
                        throw Util.unexpectedNull("deliveryScheduleDto", "schedule", reader)
                    }
                }
                4 -> selectedTimeSlotDto = selectedTimeSlotDtoAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Required members are checked home first, then schedule, so an object lacking both
        // reports only homeDeliveryOptions/home.
        if (homeDeliveryOptionsDto == null) {
            throw Util.missingProperty("homeDeliveryOptions", "home", reader)
        } else if (deliveryScheduleDto != null) {
            return DeliveryScheduleResponseDto(
                deliveryScheduleMetaDto,
                homeDeliveryOptionsDto,
                checkoutDeliveryOptionsDto,
                deliveryScheduleDto,
                selectedTimeSlotDto
            )
        } else {
            throw Util.missingProperty("deliveryScheduleDto", "schedule", reader)
        }
    }

    /**
     * Only a null root is refused; each member, null ones included, is passed unchanged to its own
     * adapter.
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryScheduleResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("home")
        homeDeliveryOptionsAdapter.toJson(writer, value_.homeDeliveryOptions)
        writer.name("checkout")
        checkoutDeliveryOptionsAdapter.toJson(writer, value_.checkoutDeliveryOptions)
        writer.name("schedule")
        deliveryScheduleDtoAdapter.toJson(writer, value_.deliveryScheduleDto)
        writer.name("selected_slot")
        selectedTimeSlotDtoAdapter.toJson(writer, value_.selectedTimeSlotDto)
        writer.endObject()
    }

    /**
     * The numeric argument equals the literal's length: 21 characters for "GeneratedJsonAdapter(",
     * 27 for the type name and 1 for ")" give 49.
     */
    override fun toString(): String {
        return ScaleUpdater.buildString(49, "GeneratedJsonAdapter(DeliveryScheduleResponseDto)")
    }
}
