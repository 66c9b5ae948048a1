/*
 * Converts an order-tracking update between JSON and OrderTrackingUpdateDto, passing the nested
 * map, progress, out_of_stock and delivery objects to adapters resolved from moshi. fromJson reads
 * keys in any order into locals and clears mask bits 0, 5 and 6 for the three defaulted fields.
 * Map, progress, state and is_stacked must be present and non-null. The final mask chooses the
 * direct constructor or a cached reflected one. toJson writes all seven keys in a fixed order.
 */
package unnamed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OrderTrackingUpdateDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackingUpdateDto>() {
    /**
     * Indexes must match the when branches in fromJson, from out_of_stock at 0 to delivery at 6;
     * they also equal the mask bit positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("out_of_stock", "map", "progress", "state", "is_stacked", "pdt_in_minutes", "delivery")

    private val outOfStockDataAdapter: JsonAdapter<OutOfStockDto?> = moshi.adapter(OutOfStockDto::class.java, emptySet(), "outOfStockData")

    private val mapDataAdapter: JsonAdapter<MapDataDto> = moshi.adapter(MapDataDto::class.java, emptySet(), "mapData")

    private val progressDataAdapter: JsonAdapter<OrderProgressDto> = moshi.adapter(OrderProgressDto::class.java, emptySet(), "progressData")

    private val stateAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

    private val isStackedAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isStacked")

    /**
     * javaObjectType asks for the boxed Integer adapter, so pdt_in_minutes may be a JSON null,
     * unlike the primitive Boolean used for is_stacked.
     */
    private val pdtInMinutesAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "pdtInMinutes")

    private val deliveryDataAdapter: JsonAdapter<DeliveryDto?> = moshi.adapter(DeliveryDto::class.java, emptySet(), "deliveryData")

    @Volatile
    private var constructorRef: Constructor<OrderTrackingUpdateDto>? = null

    override fun fromJson(reader: JsonReader): OrderTrackingUpdateDto {
        var outOfStockData: OutOfStockDto? = null
        var mapData: MapDataDto? = null
        var progressData: OrderProgressDto? = null
        var state: String? = null
        // Nullable here, unlike the Boolean in OrderProgressDtoJsonAdapter, so an absent
        // is_stacked is reported by missingProperty instead of being defaulted.
        var isStacked: Boolean? = null
        var pdtInMinutes: Int? = null
        var deliveryData: DeliveryDto? = null
        // All bits set means no defaulted field has been seen yet; a cleared bit marks a field
        // that was read from JSON.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    outOfStockData = outOfStockDataAdapter.fromJson(reader)
                    // An explicit out_of_stock null still clears the bit, so null is passed as a
                    // value; with the DTO's null default the result is the same.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    mapData = mapDataAdapter.fromJson(reader)
                    // An explicit null fails here; an absent key fails after the loop.
                    if (mapData == null) {
                        throw Util.unexpectedNull("mapData", "map", reader)
                    }
                }
                2 -> {
                    progressData = progressDataAdapter.fromJson(reader)
                    if (progressData == null) {
                        throw Util.unexpectedNull("progressData", "progress", reader)
                    }
                }
                3 -> {
                    state = stateAdapter.fromJson(reader)
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader)
                    }
                }
                4 -> {
                    isStacked = isStackedAdapter.fromJson(reader)
                    if (isStacked == null) {
                        throw Util.unexpectedNull("isStacked", "is_stacked", reader)
                    }
                }
                5 -> {
                    pdtInMinutes = pdtInMinutesAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    deliveryData = deliveryDataAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFFF9E is -1 with bits 0, 5 and 6 (0x61) cleared. For example, a payload with map,
        // progress, state, is_stacked and delivery but no out_of_stock or pdt_in_minutes leaves
        // mask at 0xFFFFFFBF, so the reflective branch fills those two with their null defaults.
        if (mask == 0xFFFFFF9E.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OrderTrackingUpdateDto(
                outOfStockData = outOfStockData,
                mapData = mapData ?: throw Util.missingProperty("mapData", "map", reader),
                progressData = progressData ?: throw Util.missingProperty("progressData", "progress", reader),
                state = state ?: throw Util.missingProperty("state", "state", reader),
                isStacked = isStacked ?: throw Util.missingProperty("isStacked", "is_stacked", reader),
                pdtInMinutes = pdtInMinutes,
                deliveryData = deliveryData
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<OrderTrackingUpdateDto>?
        localConstructor = this.constructorRef;
        if (localConstructor == null) {
                // Parameter types follow constructor order, with Int::class.javaObjectType for the
                // nullable pdtInMinutes, then the mask Int and the marker that identify the
                // default-argument constructor.
                localConstructor = OrderTrackingUpdateDto::class.java.getDeclaredConstructor(
                    OutOfStockDto::class.java,
                    MapDataDto::class.java,
                    OrderProgressDto::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaObjectType,
                    DeliveryDto::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            // Required fields are null-checked while the argument list is built, so a missing one
            // throws before newInstance runs.
            return localConstructor.newInstance(
                outOfStockData,
                mapData ?: throw Util.missingProperty("mapData", "map", reader),
                progressData ?: throw Util.missingProperty("progressData", "progress", reader),
                state ?: throw Util.missingProperty("state", "state", reader),
                isStacked ?: throw Util.missingProperty("isStacked", "is_stacked", reader),
                pdtInMinutes,
                deliveryData,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: OrderTrackingUpdateDto?) {
        // Null input is refused; callers that need to write null wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("out_of_stock")
        outOfStockDataAdapter.toJson(writer, value.outOfStockData)
        writer.name("map")
        mapDataAdapter.toJson(writer, value.mapData)
        writer.name("progress")
        progressDataAdapter.toJson(writer, value.progressData)
        writer.name("state")
        stateAdapter.toJson(writer, value.state)
        writer.name("is_stacked")
        isStackedAdapter.toJson(writer, value.isStacked)
        writer.name("pdt_in_minutes")
        pdtInMinutesAdapter.toJson(writer, value.pdtInMinutes)
        writer.name("delivery")
        deliveryDataAdapter.toJson(writer, value.deliveryData)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderTrackingUpdateDto)"
}
