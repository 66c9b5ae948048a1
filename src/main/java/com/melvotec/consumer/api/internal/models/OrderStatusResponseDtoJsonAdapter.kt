/*
 * Converts the order-status JSON object to and from OrderStatusResponseDto with Moshi, mapping
 * snake_case keys such as user_coordinate onto Kotlin properties and the key status onto
 * statusEvents. The constructor asks the Moshi instance for one delegate adapter per value type,
 * and both fromJson and toJson route each field through these delegates. Reading collects fields
 * into local nullable variables, accepting keys in any order, and checks the required ones only
 * once the object has closed. Writing emits all eight keys in a fixed order.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class OrderStatusResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderStatusResponseDto>() {
    /**
     * Key order matters here: selectName returns the position of the matched key, so index 0 is
     * status and 7 is state, and each when branch in fromJson relies on that numbering. Adding or
     * reordering keys means renumbering those branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "user_coordinate",
            "hub_coordinate",
            "rider_coordinate",
            "delivery_time",
            "delay",
            "is_cancelled",
            "state",
        )

    /**
     * Types.newParameterizedType builds the List<OrderStatusEventDto> type, so Moshi can resolve
     * an element adapter at runtime despite generic erasure.
     */
    private val statusEventsAdapter: JsonAdapter<List<OrderStatusEventDto>> =
        moshi.adapter<List<OrderStatusEventDto>>(
            Types.newParameterizedType(List::class.java, OrderStatusEventDto::class.java),
            emptySet<Annotation>(),
            "statusEvents",
        )

    // Shared by the customer, hub and rider coordinates.
    private val coordinateAdapter: JsonAdapter<CoordinateDto> =
        moshi.adapter(CoordinateDto::class.java, emptySet(), "customerCoordinate")

    private val deliveryTimeAdapter: JsonAdapter<DeliveryTimeDto> =
        moshi.adapter(DeliveryTimeDto::class.java, emptySet(), "deliveryTime")

    /**
     * delay and isCancelled are the only optional fields, so fromJson stores whatever these two
     * delegates return, null included, without a check.
     */
    private val delayAdapter: JsonAdapter<DelayDto?> =
        moshi.adapter(DelayDto::class.java, emptySet(), "delay")

    /**
     * javaObjectType requests the boxed Boolean rather than the primitive, so a JSON null can be
     * held as a Kotlin null.
     */
    private val isCancelledAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCancelled")

    private val stateAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "state")

    /**
     * Each required value is checked twice. An explicit JSON null throws at once through
     * unexpectedNull. A key that never appears is caught after the loop through missingProperty.
     * Both errors name the Kotlin property and the JSON key.
     */
    override fun fromJson(reader: JsonReader): OrderStatusResponseDto {
        reader.beginObject()
        var statusEvents: List<OrderStatusEventDto>? = null
        var customerCoordinate: CoordinateDto? = null
        var hubCoordinate: CoordinateDto? = null
        var riderCoordinate: CoordinateDto? = null
        var deliveryTime: DeliveryTimeDto? = null
        var delay: DelayDto? = null
        var isCancelled: Boolean? = null
        var state: String? = null

        while (reader.hasNext()) {
            // If a key occurs twice, the later value overwrites the earlier one, since each branch
            // simply reassigns its variable.
            when (reader.selectName(options)) {
                0 -> statusEvents =
                    statusEventsAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "statusEvents",
                        "status",
                        reader,
                    )
                1 -> customerCoordinate =
                    coordinateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "customerCoordinate",
                        "user_coordinate",
                        reader,
                    )
                2 -> hubCoordinate =
                    coordinateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "hubCoordinate",
                        "hub_coordinate",
                        reader,
                    )
                3 -> riderCoordinate =
                    coordinateAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "riderCoordinate",
                        "rider_coordinate",
                        reader,
                    )
                4 -> deliveryTime =
                    deliveryTimeAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "deliveryTime",
                        "delivery_time",
                        reader,
                    )
                // For example, "delay": null leaves delay null and decoding continues, whereas
                // "state": null throws at once.
                5 -> delay = delayAdapter.fromJson(reader)
                6 -> isCancelled = isCancelledAdapter.fromJson(reader)
                7 -> state = stateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "state",
                    "state",
                    reader,
                )

                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue; together they discard an unknown key and its whole value, nested
                    // objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before the required-field checks run; the reader is passed
        // to missingProperty so the error can report its path.
        reader.endObject()
        return OrderStatusResponseDto(
            statusEvents = statusEvents ?: throw missingProperty("statusEvents", "status", reader),
            customerCoordinate =
                customerCoordinate
                    ?: throw missingProperty("customerCoordinate", "user_coordinate", reader),
            hubCoordinate =
                hubCoordinate ?: throw missingProperty("hubCoordinate", "hub_coordinate", reader),
            riderCoordinate =
                riderCoordinate
                    ?: throw missingProperty("riderCoordinate", "rider_coordinate", reader),
            deliveryTime =
                deliveryTime ?: throw missingProperty("deliveryTime", "delivery_time", reader),
            delay = delay,
            isCancelled = isCancelled,
            state = state ?: throw missingProperty("state", "state", reader),
        )
    }

    /**
     * Writes every property, nullable ones included, under the same key names that fromJson reads.
     */
    override fun toJson(
        writer: JsonWriter,
        value: OrderStatusResponseDto?,
    ) {
        // A null top-level value is rejected rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusEventsAdapter.toJson(writer, value.statusEvents)
        writer.name("user_coordinate")
        coordinateAdapter.toJson(writer, value.customerCoordinate)
        writer.name("hub_coordinate")
        coordinateAdapter.toJson(writer, value.hubCoordinate)
        writer.name("rider_coordinate")
        coordinateAdapter.toJson(writer, value.riderCoordinate)
        writer.name("delivery_time")
        deliveryTimeAdapter.toJson(writer, value.deliveryTime)
        writer.name("delay")
        delayAdapter.toJson(writer, value.delay)
        writer.name("is_cancelled")
        isCancelledAdapter.toJson(writer, value.isCancelled)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderStatusResponseDto)"
}
