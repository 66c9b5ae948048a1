/*
 * Converts the order-tracking-viewed event payload between JSON and
 * OrderTrackingViewedUserEventDto. All three fields are nullable strings read through one shared
 * adapter, and none is required, so fromJson never throws for a missing key. Each field that is
 * read clears its mask bit. The mask then picks the direct constructor or a cached reflected
 * default-argument one.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTrackingViewedUserEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderTrackingViewedUserEventDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "eta_timeslot_start",
        "eta_timeslot_end",
        "delivery_eta"
    )
    /**
     * One String? adapter serves all three fields, so each of them accepts a JSON null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "etaTimeslotStart"
    )

    @Volatile
    private var constructorRef: Constructor<OrderTrackingViewedUserEventDto>? = null
    override fun fromJson(reader: JsonReader): OrderTrackingViewedUserEventDto {
        var etaTimeslotStart: String? = null
        var etaTimeslotEnd: String? = null
        var deliveryEta: String? = null
        // Bits 0, 1 and 2 track eta_timeslot_start, eta_timeslot_end and delivery_eta; a cleared
        // bit means the key was present.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    etaTimeslotStart = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    etaTimeslotEnd = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    deliveryEta = stringAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFF8 means all three bits were cleared. For example, {"delivery_eta": "x"} leaves
        // mask at 0xFFFFFFFB, so the reflective constructor sees bits 0 and 1 set and the two
        // timeslot fields take their null defaults; an empty object keeps mask at -1.
        if (mask == 0xFFFFFFF8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return OrderTrackingViewedUserEventDto(
                etaTimeslotStart = etaTimeslotStart,
                etaTimeslotEnd = etaTimeslotEnd,
                deliveryEta = deliveryEta
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<OrderTrackingViewedUserEventDto>?
        localConstructor = this.constructorRef;
        if (localConstructor == null) {
                // Three String parameters in constructor order, then the mask Int and the marker
                // that pick the default-argument constructor; the result is cached in
                // constructorRef.
                localConstructor =
                    OrderTrackingViewedUserEventDto::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                etaTimeslotStart, etaTimeslotEnd, deliveryEta,
                mask, null
            )
        }
    }

    /**
     * Writes all three keys in a fixed order; a null value argument is refused.
     */
    override fun toJson(writer: JsonWriter, value: OrderTrackingViewedUserEventDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("eta_timeslot_start")
        stringAdapter.toJson(writer, value.etaTimeslotStart)
        writer.name("eta_timeslot_end")
        stringAdapter.toJson(writer, value.etaTimeslotEnd)
        writer.name("delivery_eta")
        stringAdapter.toJson(writer, value.deliveryEta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderTrackingViewedUserEventDto)"
}
