/*
 * Converts between a cart campaign JSON object and CartCampaignDto with Moshi's streaming reader
 * and writer. The constructor asks Moshi once for the nested adapters. fromJson matches each key
 * to an index in options, hands the value to the matching adapter, and builds the DTO only after
 * the whole object is read. toJson writes the four keys in a fixed order, and all four are
 * required when reading.
 */
package com.melvotec.consumer.api.cart.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ScaleUpdater

/**
 * Adapter JSON do backend: `lineItems`, `id`, `label`, `savings` (objeto igual ao preço do carrinho).
 */
class CartCampaignDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartCampaignDto>() {

    /**
     * Order matters: selectName returns the position in this list, so the branches 0–3 in fromJson
     * must follow it (for example, "label" gives 2).
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "lineItems",
        "id",
        "label",
        "savings",
    )

    /**
     * Built from a parameterized List<CartCampaignLineItemDto> type, so each array element is read
     * through the line item adapter Moshi resolves.
     */
    val lineItemsAdapter: JsonAdapter<List<CartCampaignLineItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CartCampaignLineItemDto::class.java),
            emptySet(),
            "lineItems",
        )

    /**
     * Shared by id and label, since both are non-null strings.
     */
    val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    val savingsAdapter: JsonAdapter<CartPriceDto> =
        moshi.adapter(CartPriceDto::class.java, emptySet(), "savings")

    override fun fromJson(reader: JsonReader): CartCampaignDto {
        // Locals start as null to record which keys have been seen; a key that appears twice keeps
        // its last value.
        var lineItems: List<CartCampaignLineItemDto>? = null
        var id: String? = null
        var label: String? = null
        var savings: CartPriceDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull. A key
                // that is absent is only detected after the loop.
                0 -> lineItems = lineItemsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lineItems", "lineItems", reader)
                1 -> id = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                2 -> label = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("label", "label", reader)
                3 -> savings = savingsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("savings", "savings", reader)
                -1 -> {
                    // Unknown keys (-1) are skipped together with their whole value, nested
                    // objects included, so extra backend fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Any required key never seen throws missingProperty; for example,
        // {"id":"a","label":"b","savings":{...}} fails on lineItems.
        return CartCampaignDto(
            lineItems = lineItems ?: throw Util.missingProperty("lineItems", "lineItems", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            label = label ?: throw Util.missingProperty("label", "label", reader),
            savings = savings ?: throw Util.missingProperty("savings", "savings", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CartCampaignDto?) {
        // A null top-level value is rejected here; a caller that needs null must wrap the adapter
        // with nullSafe().
        val value_ = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("lineItems")
        lineItemsAdapter.toJson(writer, value_.lineItems)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("label")
        idAdapter.toJson(writer, value_.label)
        writer.name("savings")
        savingsAdapter.toJson(writer, value_.savings)
        writer.endObject()
    }

    override fun toString(): String = ScaleUpdater.buildString(37, "GeneratedJsonAdapter(CartCampaignDto)")
}
