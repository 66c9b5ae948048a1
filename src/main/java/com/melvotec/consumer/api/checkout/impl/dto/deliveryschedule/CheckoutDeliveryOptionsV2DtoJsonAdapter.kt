/*
 * Reads and writes CheckoutDeliveryOptionsV2Dto with Moshi. The list adapter hands each element to
 * whatever adapter Moshi resolves for CheckoutDeliveryOptionV2Dto. Any element that fails its own
 * required-field checks therefore aborts the whole parse. fromJson collects both keys into locals
 * and demands delivery_options only after endObject; toJson emits both keys in order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CheckoutDeliveryOptionsV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutDeliveryOptionsV2Dto>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_options",
        "selected_delivery_option",
    )

    /**
     * newParameterizedType keeps the element type, so Moshi looks up a List adapter for
     * CheckoutDeliveryOptionV2Dto rather than for a raw List.
     */
    private val deliveryOptionsAdapter: JsonAdapter<List<CheckoutDeliveryOptionV2Dto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CheckoutDeliveryOptionV2Dto::class.java,
            ),
            emptySet(),
            "deliveryOptions",
        )

    private val selectedDeliveryOptionAdapter: JsonAdapter<SelectedDeliveryOptionV2Dto?> =
        moshi.adapter(SelectedDeliveryOptionV2Dto::class.java, emptySet(), "selectedDeliveryOption")

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionsV2Dto {
        var deliveryOptions: List<CheckoutDeliveryOptionV2Dto>? = null
        var selectedDeliveryOption: SelectedDeliveryOptionV2Dto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array becomes an empty list; only JSON null or a missing key is an
                // error. selected_delivery_option may be null or absent, and in both cases it
                // stays null.
                0 -> deliveryOptions = deliveryOptionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryOptions", "delivery_options", reader)
                1 -> selectedDeliveryOption = selectedDeliveryOptionAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CheckoutDeliveryOptionsV2Dto(
            deliveryOptions = deliveryOptions
                ?: throw Util.missingProperty("deliveryOptions", "delivery_options", reader),
            selectedDeliveryOption = selectedDeliveryOption,
        )
    }

    /**
     * Throws on a null DTO itself; nested values, null or not, go to the delegated adapters.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryOptionsV2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_options")
        deliveryOptionsAdapter.toJson(writer, value.deliveryOptions)
        writer.name("selected_delivery_option")
        selectedDeliveryOptionAdapter.toJson(writer, value.selectedDeliveryOption)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutDeliveryOptionsV2Dto)"
    }
}
