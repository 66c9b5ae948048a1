/*
 * Reads and writes OrderStatusResponseDto for Moshi. fromJson collects each of the ten known keys
 * into a local slot, rejects explicit nulls for non-nullable fields and skips unknown keys.
 * Meanwhile a bit mask records which of the two defaulted flags, is_stacked and show_map, were
 * present. After the object closes, the mask chooses the path. If both flags were read, the plain
 * constructor is called. Otherwise Kotlin's synthetic defaults constructor is found by reflection,
 * cached in constructorRef and called with the mask, so absent flags take their declared default
 * of false.
 */
package com.melvotec.consumer.library.postorder.dto

import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderStatusResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResponseDto>() {
    /**
     * The index in this list drives the when branches and the mask. Indexes 8 (is_stacked) and 9
     * (show_map) match those parameters' positions in the constructor.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "user_coordinate",
        "hub_coordinate",
        "rider_coordinate",
        "delivery_time",
        "delay",
        "is_cancelled",
        "state",
        "is_stacked",
        "show_map"
    )

    private val statusEventsAdapter: JsonAdapter<List<OrderStatusEventDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            OrderStatusEventDto::class.java
        ),
        emptySet(), "statusEvents"
    )

    /**
     * This one adapter serves user_coordinate, hub_coordinate and rider_coordinate.
     */
    private val coordinateDtoAdapter: JsonAdapter<CoordinateDto> = moshi.adapter(CoordinateDto::class.java, emptySet(), "customerCoordinate")
    private val deliveryTimeDtoAdapter: JsonAdapter<DeliveryTimeDto> = moshi.adapter(DeliveryTimeDto::class.java, emptySet(), "deliveryTime")
    /**
     * delay and is_cancelled use adapters typed as nullable. A JSON null or an absent key leaves
     * the slot null without error.
     */
    private val delayDtoAdapter: JsonAdapter<DelayDto?> = moshi.adapter(DelayDto::class.java, emptySet(), "delay")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isCancelled")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isStacked")

    /**
     * Caches the reflective defaults constructor, filled by the first parse that lacks a defaulted
     * flag. Volatile makes the stored reference visible to other threads; threads that race may
     * each do the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<OrderStatusResponseDto>? = null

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
        // Both flags start at false so they are never null when passed to a constructor. When the
        // key is absent, this placeholder is still passed, but the set mask bit makes the defaults
        // constructor use the declared default instead.
        var isStacked: Boolean? = false
        var showMap: Boolean? = false
        // All bits start set, meaning every parameter takes its default. Reading is_stacked clears
        // bit 8 (0x100) and show_map clears bit 9 (0x200).
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    statusEvents = statusEventsAdapter.fromJson(reader)
                    if (statusEvents == null) {
                        throw Util.unexpectedNull("statusEvents", "status", reader)
                    }
                }

                1 -> {
                    customerCoordinate = coordinateDtoAdapter.fromJson(reader)
                    if (customerCoordinate == null) {
                        throw Util.unexpectedNull("customerCoordinate", "user_coordinate", reader)
                    }
                }

                2 -> {
                    hubCoordinate = coordinateDtoAdapter.fromJson(reader)
                    if (hubCoordinate == null) {
                        throw Util.unexpectedNull("hubCoordinate", "hub_coordinate", reader)
                    }
                }

                3 -> {
                    riderCoordinate = coordinateDtoAdapter.fromJson(reader)
                    if (riderCoordinate == null) {
                        throw Util.unexpectedNull("riderCoordinate", "rider_coordinate", reader)
                    }
                }

                4 -> {
                    deliveryTime = deliveryTimeDtoAdapter.fromJson(reader)
                    if (deliveryTime == null) {
                        throw Util.unexpectedNull("deliveryTime", "delivery_time", reader)
                    }
                }

                5 -> delay = delayDtoAdapter.fromJson(reader)
                6 -> isCancelled = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                    state = stringAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }

                8 -> {
                    isStacked = booleanAdapter.fromJson(reader)
                    if (isStacked == null) {
                        throw Util.unexpectedNull("isStacked", "is_stacked", reader)
                    }
                    // Example: -1 and 0xfffffeff gives 0xfffffeff, marking isStacked as supplied.
                    mask = mask and 0xfffffeff.toInt()
                }

                9 -> {
                    showMap = booleanAdapter.fromJson(reader)
                    if (showMap == null) {
                        throw Util.unexpectedNull("showMap", "show_map", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }

                -1 -> {
                    // An unknown key and its whole value, nested or not, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Checks for absent keys run only after this point, so the full object is read before any
        // missing property is reported.
        reader.endObject()
        val localConstructor: Constructor<OrderStatusResponseDto>? = constructorRef
        val result: OrderStatusResponseDto
        // 0xfffffcff is -1 with bits 8 and 9 cleared, so it is reached only when both flags were
        // read and no defaults are needed. Example: a body with is_stacked but no show_map leaves
        // 0xfffffeff, with bit 9 still set, so parsing takes the reflective path and showMap
        // becomes false.
        if (mask == 0xfffffcff.toInt()) {
            result = OrderStatusResponseDto(
                statusEvents = statusEvents ?: throw Util.missingProperty("statusEvents", "status", reader),
                customerCoordinate = customerCoordinate ?: throw Util.missingProperty("customerCoordinate", "user_coordinate", reader),
                hubCoordinate = hubCoordinate ?: throw Util.missingProperty("hubCoordinate", "hub_coordinate", reader),
                riderCoordinate = riderCoordinate ?: throw Util.missingProperty("riderCoordinate", "rider_coordinate", reader),
                deliveryTime = deliveryTime ?: throw Util.missingProperty("deliveryTime", "delivery_time", reader),
                delay = delay,
                isCancelled = isCancelled,
                state = state ?: throw Util.missingProperty("state", "state", reader),
                isStacked = isStacked as Boolean,
                showMap = showMap as Boolean
            )
        } else {
            // Some defaulted properties were absent: the synthetic constructor fills them in from the mask.
            val localConstructor2: Constructor<OrderStatusResponseDto>?
            if (localConstructor == null) {
                // This parameter list is the ten declared types in order, then an Int mask and the
                // marker type. It must track the DTO's constructor, or getDeclaredConstructor
                // throws NoSuchMethodException.
                localConstructor2 = OrderStatusResponseDto::class.java.getDeclaredConstructor(
                    List::class.java,
                    CoordinateDto::class.java,
                    CoordinateDto::class.java,
                    CoordinateDto::class.java,
                    DeliveryTimeDto::class.java,
                    DelayDto::class.java,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                constructorRef = localConstructor2
            } else {
                localConstructor2 = localConstructor
            }
            // Required fields are still checked on this path, so an absent status or state throws
            // here too. The trailing null fills the marker parameter.
            result = localConstructor2!!.newInstance(
                statusEvents
                    ?: throw Util.missingProperty("statusEvents", "status", reader),
                customerCoordinate
                    ?: throw Util.missingProperty("customerCoordinate", "user_coordinate", reader),
                hubCoordinate
                    ?: throw Util.missingProperty("hubCoordinate", "hub_coordinate", reader),
                riderCoordinate
                    ?: throw Util.missingProperty("riderCoordinate", "rider_coordinate", reader),
                deliveryTime
                    ?: throw Util.missingProperty("deliveryTime", "delivery_time", reader),
                delay,
                isCancelled,
                state
                    ?: throw Util.missingProperty(
                        "state",
                        "state",
                        reader
                    ),
                isStacked,
                showMap,
                mask,
                null
            )
        }
        return result
    }

    /**
     * Writes all ten keys in declaration order, including the flags when they hold false. Whether
     * keys with a null delay or isCancelled appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: OrderStatusResponseDto?) {
        if (value == null) {
            // A null DTO is rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusEventsAdapter.toJson(writer, value.statusEvents)
        writer.name("user_coordinate")
        coordinateDtoAdapter.toJson(writer, value.customerCoordinate)
        writer.name("hub_coordinate")
        coordinateDtoAdapter.toJson(writer, value.hubCoordinate)
        writer.name("rider_coordinate")
        coordinateDtoAdapter.toJson(writer, value.riderCoordinate)
        writer.name("delivery_time")
        deliveryTimeDtoAdapter.toJson(writer, value.deliveryTime)
        writer.name("delay")
        delayDtoAdapter.toJson(writer, value.delay)
        writer.name("is_cancelled")
        nullableBooleanAdapter.toJson(writer, value.isCancelled)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("is_stacked")
        booleanAdapter.toJson(writer, value.isStacked)
        writer.name("show_map")
        booleanAdapter.toJson(writer, value.showMap)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(OrderStatusResponseDto)") }
}
