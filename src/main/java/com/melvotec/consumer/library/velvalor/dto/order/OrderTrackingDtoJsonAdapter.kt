/*
 * Converts OrderTrackingDto to and from a JSON object whose delivery_details and order_details
 * members are passed to adapters for DeliveryDetailsDto and OrderInfoDto, both obtained from the
 * given Moshi. fromJson reads the two members in either order, skips any other key, and throws
 * when either one is JSON null or absent. toJson writes delivery_details and then order_details.
 * The JSON name order_details maps to the property orderInfo.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OrderTrackingDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderTrackingDto>() {
    public final val deliveryDetailsAdapter: JsonAdapter<DeliveryDetailsDto>
    public final val options: JsonReader.Options
    public final val orderInfoAdapter: JsonAdapter<OrderInfoDto>

    init {
        // Index 0 is delivery_details and index 1 is order_details, and the when branches in
        // fromJson depend on this order.
        val options = JsonReader.Options.of("delivery_details", "order_details")
        this.options = options
        val annotations = emptySet<Annotation>()
        val adapter =
            moshi.adapter<DeliveryDetailsDto>(DeliveryDetailsDto::class.java, annotations, "deliveryDetails")
        this.deliveryDetailsAdapter = adapter
        val adapter2 = moshi.adapter<OrderInfoDto>(OrderInfoDto::class.java, annotations, "orderInfo")
        this.orderInfoAdapter = adapter2
    }

    override fun fromJson(reader: JsonReader): OrderTrackingDto {
        reader.beginObject()
        var deliveryDetails: DeliveryDetailsDto? = null
        var orderInfo: OrderInfoDto? = null
        while (reader.hasNext()) {
            // The member adapters consume each nested value whole, so this loop stays at the level
            // of this object; a repeated key is read again and replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    deliveryDetails = deliveryDetailsAdapter.fromJson(reader)
                    if (deliveryDetails == null) {
                        throw Util.unexpectedNull(
                            "deliveryDetails",
                            "delivery_details",
                            reader
                        )
                    }
                }

                1 -> {
                    orderInfo = orderInfoAdapter.fromJson(reader)
                    if (orderInfo == null) {
                        throw Util.unexpectedNull(
                            "orderInfo",
                            "order_details",
                            reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // An empty object {} fails here on delivery_details, since it is checked first.
        if (deliveryDetails == null) {
            throw Util.missingProperty("deliveryDetails", "delivery_details", reader)
        }
        if (orderInfo == null) {
            throw Util.missingProperty("orderInfo", "order_details", reader)
        }
        return OrderTrackingDto(deliveryDetails, orderInfo)
    }

    override fun toJson(writer: JsonWriter, value: OrderTrackingDto?) {
        // Null is refused, so a call site that allows null needs this adapter wrapped.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_details")
        deliveryDetailsAdapter.toJson(writer, value.deliveryDetails)
        writer.name("order_details")
        orderInfoAdapter.toJson(writer, value.orderInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 38 is the label's exact length.
        return buildString(38) { append("GeneratedJsonAdapter(OrderTrackingDto)") }
    }
}
