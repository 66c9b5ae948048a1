/*
 * Converts delivery-option JSON objects to CheckoutDeliveryOptionV2Dto and back. fromJson walks
 * the keys once and parks each value in a local nullable variable. It builds the DTO only after
 * endObject, which is when the required fields are checked. Two shared string adapters do all the
 * value work: one for the four required fields, whose nulls become errors, and one for the three
 * optional fields. toJson writes the same seven keys in a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CheckoutDeliveryOptionV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CheckoutDeliveryOptionV2Dto>() {

    /**
     * The order of names here fixes the indices that selectName returns. If a name is added,
     * removed or moved, the when branches in fromJson must be renumbered to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selection_key",
        "title",
        "type",
        "state",
        "subtitle",
        "fee_description",
        "discount_description",
    )

    /**
     * Serves the four required fields; any null it returns is rejected by the caller.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "selectionKey")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "subtitle")

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionV2Dto {
        // A local still null after the loop means the key never appeared, or, for the last three,
        // that it was JSON null.
        var selectionKey: String? = null
        var title: String? = null
        var type: String? = null
        var state: String? = null
        var subtitle: String? = null
        var feeDescription: String? = null
        var discountDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A required key given as JSON null fails
            // at once through unexpectedNull, while a required key that is absent fails only after
            // the loop, through missingProperty.
            when (reader.selectName(options)) {
                0 -> selectionKey = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("selectionKey", "selection_key", reader)
                1 -> title = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> type = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                3 -> state = nonNullStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                4 -> subtitle = nullableStringAdapter.fromJson(reader)
                5 -> feeDescription = nullableStringAdapter.fromJson(reader)
                6 -> discountDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"title":"A","type":"x","state":"y"} reaches here with selectionKey still null,
        // so missingProperty is thrown for selection_key.
        return CheckoutDeliveryOptionV2Dto(
            selectionKey = selectionKey ?: throw Util.missingProperty("selectionKey", "selection_key", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader),
            subtitle = subtitle,
            feeDescription = feeDescription,
            discountDescription = discountDescription,
        )
    }

    /**
     * A null DTO is rejected; callers that must write null wrap this adapter with nullSafe(). Null
     * optional fields are passed on as is, and Moshi's JsonWriter drops a name with a null value
     * unless serializeNulls is enabled.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryOptionV2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selection_key")
        nonNullStringAdapter.toJson(writer, value.selectionKey)
        writer.name("title")
        nonNullStringAdapter.toJson(writer, value.title)
        writer.name("type")
        nonNullStringAdapter.toJson(writer, value.type)
        writer.name("state")
        nonNullStringAdapter.toJson(writer, value.state)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value.subtitle)
        writer.name("fee_description")
        nullableStringAdapter.toJson(writer, value.feeDescription)
        writer.name("discount_description")
        nullableStringAdapter.toJson(writer, value.discountDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutDeliveryOptionV2Dto)"
    }
}
