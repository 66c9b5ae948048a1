/*
 * Maps OrderStatusResponseDto to and from JSON, where status holds a list of events and three
 * coordinate objects share one adapter. delay and is_cancelled may be null or absent, and
 * is_stacked and show_map fall back to the DTO's default of false. fromJson collects values into
 * locals and tracks in an int mask which of the defaulted keys were read. If both were read, it
 * calls the primary constructor; otherwise it calls a reflective constructor that takes the mask
 * and applies Kotlin's defaults for the missing keys, and it caches that constructor in
 * constructorRef. toJson writes all ten keys.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.CoordinateDto
import com.melvotec.consumer.library.velvalor.dto.DeliveryTimeDto
import java.lang.reflect.Constructor

public class OrderStatusResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderStatusResponseDto>() {
    val booleanAdapter: JsonAdapter<Boolean>
    @Volatile
    var constructorRef: Constructor<OrderStatusResponseDto>? = null
    val coordinateAdapter: JsonAdapter<CoordinateDto>
    /**
     * The element type is nullable, and fromJson stores whatever this adapter returns with no null
     * check.
     */
    val delayAdapter: JsonAdapter<DelayDto?>
    val deliveryTimeAdapter: JsonAdapter<DeliveryTimeDto>
    val isCancelledAdapter: JsonAdapter<Boolean?>
    val options: JsonReader.Options
    val stateAdapter: JsonAdapter<String>
    val statusEventsAdapter: JsonAdapter<List<OrderStatusEventDto>>

    init {
        val options = JsonReader.Options.of(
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
        this.options = options
        // Builds List<OrderStatusEventDto> as a Type so that Moshi supplies a list adapter that
        // reads each element as an event.
        val parameterizedTypes = Types.newParameterizedType(List::class.java, OrderStatusEventDto::class.java)
        val annotations = emptySet<Annotation>()
        val adapter = moshi.adapter<List<OrderStatusEventDto>>(parameterizedTypes, annotations, "statusEvents")
        this.statusEventsAdapter = adapter
        // One CoordinateDto adapter serves the user, hub and rider coordinates.
        val adapter2 = moshi.adapter<CoordinateDto>(CoordinateDto::class.java, annotations, "customerCoordinate")
        this.coordinateAdapter = adapter2
        val adapter3 = moshi.adapter<DeliveryTimeDto>(DeliveryTimeDto::class.java, annotations, "deliveryTime")
        this.deliveryTimeAdapter = adapter3
        val adapter4 = moshi.adapter<DelayDto?>(DelayDto::class.java, annotations, "delay")
        this.delayAdapter = adapter4
        // javaObjectType requests the boxed Boolean so a null can be carried, unlike the primitive
        // Boolean::class.java used for isStacked and showMap.
        val adapter5 =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, annotations, "isCancelled")
        this.isCancelledAdapter = adapter5
        val adapter6 = moshi.adapter<String>(String::class.java, annotations, "state")
        this.stateAdapter = adapter6
        val adapter7 = moshi.adapter<Boolean>(Boolean::class.java, annotations, "isStacked")
        this.booleanAdapter = adapter7
    }

    override fun fromJson(reader: JsonReader): OrderStatusResponseDto {
        // false matches the DTO default. If is_stacked is absent, this value is still passed, but
        // the mask tells the constructor to use its own default instead.
        var isStacked = false
        reader.beginObject()
        var customerCoordinate: CoordinateDto? = null
        // Starts as false, copied from isStacked before any key is read, and serves as a
        // placeholder in the same way.
        var showMap = isStacked
        var statusEvents: List<OrderStatusEventDto>? = null
        var riderCoordinate: CoordinateDto? = null
        var deliveryTime: DeliveryTimeDto? = null
        var delay: DelayDto? = null
        var isCancelled: Boolean? = null
        var state: String? = null
        // Bit set for every defaulted parameter that was not present in the JSON
        var mask = -1
        var hubCoordinate: CoordinateDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    statusEvents = this.statusEventsAdapter.fromJson(reader)
                    if (statusEvents == null) {
                        throw Util.unexpectedNull("statusEvents", "status", reader)
                    }
                }

                1 -> {
                    customerCoordinate = this.coordinateAdapter.fromJson(reader)
                    if (customerCoordinate == null) {
                        throw Util.unexpectedNull(
                            "customerCoordinate",
                            "user_coordinate",
                            reader
                        )
                    }
                }

                2 -> {
                    hubCoordinate = this.coordinateAdapter.fromJson(reader)
                    if (hubCoordinate == null) {
                        throw Util.unexpectedNull("hubCoordinate", "hub_coordinate", reader)
                    }
                }

                3 -> {
                    riderCoordinate = this.coordinateAdapter.fromJson(reader)
                    if (riderCoordinate == null) {
                        throw Util.unexpectedNull(
                            "riderCoordinate",
                            "rider_coordinate",
                            reader
                        )
                    }
                }

                4 -> {
                    deliveryTime = this.deliveryTimeAdapter.fromJson(reader)
                    if (deliveryTime == null) {
                        throw Util.unexpectedNull("deliveryTime", "delivery_time", reader)
                    }
                }

                // Whatever the delay adapter returns, null included, is kept, and an absent key
                // simply leaves delay null, which the DTO allows.
                5 -> delay = this.delayAdapter.fromJson(reader)
                6 -> isCancelled = this.isCancelledAdapter.fromJson(reader)
                7 -> {
                    state = this.stateAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }

                8 -> {
                    // The elvis throw stops a null result from the adapter here, so it cannot pass
                    // as false.
                    isStacked = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isStacked", "is_stacked", reader)
                    // Clears bit 8 (0x100) to record that is_stacked was read; for example, -1
                    // becomes -257.
                    mask = mask and 0x100.inv()
                }

                9 -> {
                    showMap = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("showMap", "show_map", reader)
                    // Clears bit 9 (0x200); once both keys have been read, the mask is -1 with
                    // 0x300 cleared, which is -769.
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()

        // Both defaulted parameters were present: call the primary constructor directly
        if (mask == -769) {
            // The required keys are checked after the object is closed, in parameter order, so the
            // first absent one is reported.
            if (statusEvents == null) {
                throw Util.missingProperty("statusEvents", "status", reader)
            }
            if (customerCoordinate == null) {
                throw Util.missingProperty("customerCoordinate", "user_coordinate", reader)
            }
            if (hubCoordinate == null) {
                throw Util.missingProperty("hubCoordinate", "hub_coordinate", reader)
            }
            if (riderCoordinate == null) {
                throw Util.missingProperty("riderCoordinate", "rider_coordinate", reader)
            }
            if (deliveryTime == null) {
                throw Util.missingProperty("deliveryTime", "delivery_time", reader)
            }
            if (state == null) {
                throw Util.missingProperty("state", "state", reader)
            }
            return OrderStatusResponseDto(
                statusEvents,
                customerCoordinate,
                hubCoordinate,
                riderCoordinate,
                deliveryTime,
                delay,
                isCancelled,
                state,
                isStacked,
                showMap
            )
        }

        // Otherwise use the synthetic constructor that fills in the Kotlin default values
        var constructor = this.constructorRef
        if (constructor == null) {
            // This is the signature of Kotlin's default-argument constructor: the ten declared
            // parameter types, then an Int mask and a marker parameter. The boxed Boolean stands
            // for isCancelled and the primitive one for isStacked and showMap, as in the DTO.
            constructor = OrderStatusResponseDto::class.java.getDeclaredConstructor(
                List::class.java,
                CoordinateDto::class.java,
                CoordinateDto::class.java,
                CoordinateDto::class.java,
                DeliveryTimeDto::class.java,
                DelayDto::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                Boolean::class.java,
                Boolean::class.java,
                Int::class.java,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // These are the same required checks as on the direct path; delay and isCancelled are
        // skipped because both are nullable.
        if (statusEvents == null) {
            throw Util.missingProperty("statusEvents", "status", reader)
        }
        if (customerCoordinate == null) {
            throw Util.missingProperty("customerCoordinate", "user_coordinate", reader)
        }
        if (hubCoordinate == null) {
            throw Util.missingProperty("hubCoordinate", "hub_coordinate", reader)
        }
        if (riderCoordinate == null) {
            throw Util.missingProperty("riderCoordinate", "rider_coordinate", reader)
        }
        if (deliveryTime == null) {
            throw Util.missingProperty("deliveryTime", "delivery_time", reader)
        }
        if (state == null) {
            throw Util.missingProperty("state", "state", reader)
        }
        // mask selects which defaults apply, and the trailing null fills the marker parameter. For
        // example, is_stacked read with show_map absent gives -257: bit 8 is clear, so the read
        // isStacked is kept, and bit 9 is set, so showMap takes its default of false.
        return constructor!!.newInstance(
            statusEvents,
            customerCoordinate,
            hubCoordinate,
            riderCoordinate,
            deliveryTime,
            delay,
            isCancelled,
            state,
            isStacked,
            showMap,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderStatusResponseDto?) {
        if (value == null) {
            // A null response throws instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // All ten keys are written in options order under fromJson's names, so the defaulted
            // booleans always appear explicitly.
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
            writer.name("is_stacked")
            booleanAdapter.toJson(writer, value.isStacked)
            writer.name("show_map")
            booleanAdapter.toJson(writer, value.showMap)
            writer.endObject()
        }
    }

    override fun toString(): String {
        // The capacity of 44 is the exact length of the debugging label.
        return buildString(44) { append("GeneratedJsonAdapter(OrderStatusResponseDto)") }
    }
}
