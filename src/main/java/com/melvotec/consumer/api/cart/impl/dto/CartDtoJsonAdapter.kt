/*
 * Converts the cart JSON object to and from CartDto. The constructor resolves one adapter per
 * distinct value type, and fields with the same type share it. fromJson collects every key into
 * nullable locals, skipping unknown ones, then builds CartDto: the six required properties throw
 * if missing, and the eleven optional ones pass through as read, null included. toJson writes all
 * seventeen keys in the order of options, optional ones included.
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
 * Adaptador JSON para [CartDto].
 */
class CartDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CartDto>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson depend on it.
     * Inserting a name shifts every later index; for example, adding one before "savings" would
     * move it from 16 to 17.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "shippingAddress",
        "lines",
        "fees",
        "discount",
        "riderTip",
        "recyclingDeposit",
        "subTotalPrice",
        "totalPrice",
        "voucherCode",
        "order",
        "hubSlug",
        "additionalInfo",
        "state",
        "promotions",
        "discountedDeliveryFee",
        "savings",
    )

    /**
     * Resolved once when the adapter is built. Every later fromJson and toJson call reuses these
     * instances.
     */
    val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    val shippingAddressAdapter: JsonAdapter<CartAddressV3Dto> =
        moshi.adapter(CartAddressV3Dto::class.java, emptySet(), "shippingAddress")

    @Suppress("RemoveExplicitTypeArguments")
    val linesAdapter: JsonAdapter<List<CartLinesDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartLinesDto::class.java),
        emptySet(),
        "lines",
    )

    @Suppress("RemoveExplicitTypeArguments")
    val feesAdapter: JsonAdapter<List<CartFeeDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartFeeDto::class.java),
        emptySet(),
        "fees",
    )

    /**
     * Shared by every optional price field: discount, riderTip, recyclingDeposit and
     * discountedDeliveryFee.
     */
    val discountAdapter: JsonAdapter<CartPriceDto> =
        moshi.adapter(CartPriceDto::class.java, emptySet(), "discount")

    /**
     * Shared by the two required price fields, subTotalPrice and totalPrice; a null from it is
     * turned into an error in fromJson.
     */
    val subTotalPriceAdapter: JsonAdapter<CartPriceDto> =
        moshi.adapter(CartPriceDto::class.java, emptySet(), "subTotalPrice")

    /**
     * Shared by the optional strings voucherCode, hubSlug and state, which keep whatever it
     * returns, null included.
     */
    val voucherCodeAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "voucherCode")

    val orderAdapter: JsonAdapter<CartOrderDto> =
        moshi.adapter(CartOrderDto::class.java, emptySet(), "order")

    @Suppress("RemoveExplicitTypeArguments")
    val additionalInfoAdapter: JsonAdapter<List<CartAdditionalInfoDto>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CartAdditionalInfoDto::class.java),
        emptySet(),
        "additionalInfo",
    )

    val promotionsAdapter: JsonAdapter<CartPromotionsDto> =
        moshi.adapter(CartPromotionsDto::class.java, emptySet(), "promotions")

    val savingsAdapter: JsonAdapter<Savings> =
        moshi.adapter(Savings::class.java, emptySet(), "savings")

    override fun fromJson(reader: JsonReader): CartDto {
        // Each local stays null until its key is read. For nullable fields, an absent key and an
        // explicit JSON null both end as null and cannot be told apart later.
        var id: String? = null
        var shippingAddress: CartAddressV3Dto? = null
        var lines: List<CartLinesDto>? = null
        var fees: List<CartFeeDto>? = null
        var discount: CartPriceDto? = null
        var riderTip: CartPriceDto? = null
        var recyclingDeposit: CartPriceDto? = null
        var subTotalPrice: CartPriceDto? = null
        var totalPrice: CartPriceDto? = null
        var voucherCode: String? = null
        var order: CartOrderDto? = null
        var hubSlug: String? = null
        var additionalInfo: List<CartAdditionalInfoDto>? = null
        var state: String? = null
        var promotions: CartPromotionsDto? = null
        var discountedDeliveryFee: CartPriceDto? = null
        var savings: Savings? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required keys throw unexpectedNull at once when the JSON value is null; a
                // duplicate key overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> shippingAddress = shippingAddressAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shippingAddress", "shippingAddress", reader)
                2 -> lines = linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lines", "lines", reader)
                3 -> fees = feesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fees", "fees", reader)
                // Optional keys store the adapter result directly, so "discount": null is accepted
                // and leaves discount null.
                4 -> discount = discountAdapter.fromJson(reader)
                5 -> riderTip = discountAdapter.fromJson(reader)
                6 -> recyclingDeposit = discountAdapter.fromJson(reader)
                // Same CartPriceDto type as discount, but required: a null here fails at once
                // instead of being stored.
                7 -> subTotalPrice = subTotalPriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("subTotalPrice", "subTotalPrice", reader)
                8 -> totalPrice = subTotalPriceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("totalPrice", "totalPrice", reader)
                // No null check, since voucherCode, hubSlug and state are nullable in CartDto.
                9 -> voucherCode = voucherCodeAdapter.fromJson(reader)
                10 -> order = orderAdapter.fromJson(reader)
                11 -> hubSlug = voucherCodeAdapter.fromJson(reader)
                12 -> additionalInfo = additionalInfoAdapter.fromJson(reader)
                13 -> state = voucherCodeAdapter.fromJson(reader)
                14 -> promotions = promotionsAdapter.fromJson(reader)
                15 -> discountedDeliveryFee = discountAdapter.fromJson(reader)
                16 -> savings = savingsAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options return -1; both the name and its value, however deeply
                    // nested, are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject must come after the loop has consumed every name/value pair; only then are the
        // required checks below run.
        reader.endObject()

        // Required fields are checked in constructor-argument order, so the first missing one is
        // reported. For example, a body with only "id" throws missingProperty for shippingAddress.
        return CartDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            shippingAddress = shippingAddress ?: throw Util.missingProperty("shippingAddress", "shippingAddress", reader),
            lines = lines ?: throw Util.missingProperty("lines", "lines", reader),
            fees = fees ?: throw Util.missingProperty("fees", "fees", reader),
            discount = discount,
            riderTip = riderTip,
            recyclingDeposit = recyclingDeposit,
            subTotalPrice = subTotalPrice ?: throw Util.missingProperty("subTotalPrice", "subTotalPrice", reader),
            totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "totalPrice", reader),
            voucherCode = voucherCode,
            order = order,
            hubSlug = hubSlug,
            additionalInfo = additionalInfo,
            state = state,
            promotions = promotions,
            discountedDeliveryFee = discountedDeliveryFee,
            savings = savings,
        )
    }

    override fun toJson(writer: JsonWriter, value: CartDto?) {
        // A null CartDto throws at once; wrap the adapter with nullSafe() to write a JSON null
        // instead.
        val v = value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, v.id)
        writer.name("shippingAddress")
        shippingAddressAdapter.toJson(writer, v.shippingAddress)
        writer.name("lines")
        linesAdapter.toJson(writer, v.lines)
        writer.name("fees")
        feesAdapter.toJson(writer, v.fees)
        writer.name("discount")
        // Nullable fields are passed to their adapters as-is, with no check here, and the key is
        // always written before them.
        discountAdapter.toJson(writer, v.discount)
        writer.name("riderTip")
        discountAdapter.toJson(writer, v.riderTip)
        writer.name("recyclingDeposit")
        discountAdapter.toJson(writer, v.recyclingDeposit)
        writer.name("subTotalPrice")
        // subTotalPrice and totalPrice are written through the same adapter instance used to read
        // them.
        subTotalPriceAdapter.toJson(writer, v.subTotalPrice)
        writer.name("totalPrice")
        subTotalPriceAdapter.toJson(writer, v.totalPrice)
        writer.name("voucherCode")
        voucherCodeAdapter.toJson(writer, v.voucherCode)
        writer.name("order")
        orderAdapter.toJson(writer, v.order)
        writer.name("hubSlug")
        voucherCodeAdapter.toJson(writer, v.hubSlug)
        writer.name("additionalInfo")
        additionalInfoAdapter.toJson(writer, v.additionalInfo)
        writer.name("state")
        voucherCodeAdapter.toJson(writer, v.state)
        writer.name("promotions")
        promotionsAdapter.toJson(writer, v.promotions)
        writer.name("discountedDeliveryFee")
        discountAdapter.toJson(writer, v.discountedDeliveryFee)
        // savings is the last key, matching its position at the end of options.
        writer.name("savings")
        savingsAdapter.toJson(writer, v.savings)
        writer.endObject()
    }

    override fun toString(): String = ScaleUpdater.buildString(29, "GeneratedJsonAdapter(CartDto)")
}
