/*
 * Converts CartDto to and from JSON with Moshi's streaming API. fromJson walks the object once: it
 * maps each key through the option table to an index, stores values in nullable locals and skips
 * unknown keys. Only after endObject does it check that the eight required fields arrived and
 * build the CartDto. The five optional fields pass through unchecked, so an absent key and an
 * explicit null both become null. toJson writes all thirteen keys in table order and hands the
 * nested prices, the address, the line list and the order to their own adapters.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class CartDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartDto>() {
    /**
     * The index order here drives the when branches in fromJson: email is 0 and hub_slug is 12, so
     * adding a key anywhere but the end means renumbering every later branch.
     */
    private val options: JsonReader.Options= JsonReader.Options.of("email",
    "id", "shipping_address", "lines", "shipping_price", "discount", "rider_tip", "recycling_deposit",
    "sub_total_price", "total_price",
        "voucher_code", "order", "hub_slug")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "email")

    private val addressDtoAdapter: JsonAdapter<AddressDto> =
            moshi.adapter(AddressDto::class.java, emptySet(), "shippingAddress")

    private val simplifiedProductWrappersAdapter: JsonAdapter<List<SimplifiedProductWrapperDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    SimplifiedProductWrapperDto::class.java), emptySet(), "simplifiedProductWrappers")

    /**
     * priceDtoAdapter and nullablePriceDtoAdapter are requested the same way apart from the field
     * name. Only the null checks in fromJson make the four required prices strict.
     */
    private val priceDtoAdapter: JsonAdapter<PriceDto> =
            moshi.adapter(PriceDto::class.java, emptySet(), "shippingPrice")

    private val nullablePriceDtoAdapter: JsonAdapter<PriceDto?> =
            moshi.adapter(PriceDto::class.java, emptySet(), "riderTip")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "voucherCode")

    /**
     * Its declared type is nullable, so fromJson stores its result for order without a null check.
     */
    private val cartOrderDtoAdapter: JsonAdapter<CartOrderDto?> =
        moshi.adapter(CartOrderDto::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): CartDto {
        var email: String? = null
        var id: String? = null
        var shippingAddress: AddressDto? = null
        var simplifiedProductWrappers: List<SimplifiedProductWrapperDto>? = null
        var shippingPrice: PriceDto? = null
        var discount: PriceDto? = null
        var riderTip: PriceDto? = null
        var recyclingDeposit: PriceDto? = null
        var subtotalPrice: PriceDto? = null
        var totalPrice: PriceDto? = null
        var voucherCode: String? = null
        var cartOrderDto: CartOrderDto? = null
        var hubSlugDto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required key throws at once through Util.unexpectedNull,
                // before the rest of the object is read; a duplicate key overwrites the earlier
                // value.
                0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                        "email", reader)

                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)

                2 -> shippingAddress = addressDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingAddress", "shipping_address", reader)

                3 -> simplifiedProductWrappers = simplifiedProductWrappersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("simplifiedProductWrappers",
                        "lines", reader)

                4 -> shippingPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shippingPrice", "shipping_price", reader)

                5 -> discount = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)

                // Optional prices keep whatever the adapter returns, so "rider_tip": null and a
                // missing rider_tip both leave riderTip null.
                6 -> riderTip = nullablePriceDtoAdapter.fromJson(reader)

                7 -> recyclingDeposit = nullablePriceDtoAdapter.fromJson(reader)

                8 -> subtotalPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subtotalPrice", "sub_total_price", reader)

                9 -> totalPrice = priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)

                // Voucher code, order and hub slug are also stored without checks; one nullable
                // string adapter serves both optional string fields.
                10 -> voucherCode = nullableStringAdapter.fromJson(reader)
                11 -> cartOrderDto = cartOrderDtoAdapter.fromJson(reader)
                12 -> hubSlugDto = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, however deeply nested, so an unknown
                    // object or array does not derail the key loop.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required local still null here means its key never appeared. For example, a cart
        // object without total_price throws through Util.missingProperty, naming totalPrice and
        // total_price, even if every other key parsed.
        return CartDto(
                email = email ?: throw Util.missingProperty("email", "email", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                shippingAddress = shippingAddress ?: throw Util.missingProperty(
                    "shippingAddress", "shipping_address", reader
                ),
                simplifiedProductWrappers = simplifiedProductWrappers
                        ?: throw Util.missingProperty("simplifiedProductWrappers", "lines", reader),
                shippingPrice = shippingPrice ?: throw Util.missingProperty("shippingPrice", "shipping_price", reader),
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                riderTip = riderTip,
                recyclingDeposit = recyclingDeposit,
                subtotalPrice = subtotalPrice ?: throw Util.missingProperty("subtotalPrice", "sub_total_price", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice",
                        "total_price", reader),
                voucherCode = voucherCode,
                order = cartOrderDto,
                hubSlug = hubSlugDto,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, optional ones included; for a null riderTip, the writer's
        // serializeNulls setting decides whether rider_tip appears as null or is left out.
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("shipping_address")
        addressDtoAdapter.toJson(writer, value.shippingAddress)
        writer.name("lines")
        simplifiedProductWrappersAdapter.toJson(writer, value.simplifiedProductWrappers)
        writer.name("shipping_price")
        priceDtoAdapter.toJson(writer, value.shippingPrice)
        writer.name("discount")
        priceDtoAdapter.toJson(writer, value.discount)
        writer.name("rider_tip")
        nullablePriceDtoAdapter.toJson(writer, value.riderTip)
        writer.name("recycling_deposit")
        nullablePriceDtoAdapter.toJson(writer, value.recyclingDeposit)
        writer.name("sub_total_price")
        priceDtoAdapter.toJson(writer, value.subtotalPrice)
        writer.name("total_price")
        priceDtoAdapter.toJson(writer, value.totalPrice)
        writer.name("voucher_code")
        nullableStringAdapter.toJson(writer, value.voucherCode)
        writer.name("order")
        cartOrderDtoAdapter.toJson(writer, value.order)
        writer.name("hub_slug")
        nullableStringAdapter.toJson(writer, value.hubSlug)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CartDto)"
}
