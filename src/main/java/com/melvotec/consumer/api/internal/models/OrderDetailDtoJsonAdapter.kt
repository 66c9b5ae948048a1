/*
 * Converts between JSON order-detail objects and OrderDetailDto, using one Moshi adapter per
 * distinct value type; the constructor resolves each adapter once and every call reuses it.
 * fromJson routes each key through the options table into a typed local, then checks that every
 * required local was filled before it calls the constructor. toJson writes all sixteen keys in a
 * fixed order. Each key's spelling appears in options, in the error calls and in toJson, so
 * renaming a JSON key means changing all three places along with the @Json annotation on
 * OrderDetailDto.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetailDto>() {
    /**
     * The order of these names sets the integers that selectName returns: "id" is 0 and
     * "cancellation" is 15. Inserting or moving a name shifts every later index, so the when
     * branches in fromJson must be renumbered in the same edit.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "number",
            "created",
            "tracking_client_id",
            "status",
            "subtotal",
            "shipping_price",
            "discount",
            "rider_tip",
            "recycling_deposit",
            "total",
            "lines",
            "shipping_address",
            "hub_details",
            "delivery_state",
            "cancellation",
        )

    /**
     * One String adapter serves id, number, created, tracking_client_id, status and
     * delivery_state; the label passed here is simply the first of those properties. Each branch
     * that reads a String turns a JSON null from this adapter into an error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "id",
        )

    /**
     * This adapter is shared by the four required prices: subtotal, shipping_price, discount and
     * total. optionalPriceAdapter resolves the same PriceDto type, but its callers accept null
     * instead of throwing.
     */
    private val priceAdapter: JsonAdapter<PriceDto> =
        moshi.adapter<PriceDto>(
            PriceDto::class.java,
            emptySet(),
            "subtotal",
        )

    private val optionalPriceAdapter: JsonAdapter<PriceDto?> =
        moshi.adapter<PriceDto?>(
            PriceDto::class.java,
            emptySet(),
            "riderTip",
        )

    /**
     * The list type is built with Types.newParameterizedType so that Moshi finds an adapter for
     * List<ProductWrapperDto>; the plain List class would not carry the element type.
     */
    private val productWrappersAdapter: JsonAdapter<List<ProductWrapperDto>> =
        moshi.adapter<List<ProductWrapperDto>>(
            Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java),
            emptySet(),
            "productWrappers",
        )

    private val shippingAddressAdapter: JsonAdapter<AddressDto> =
        moshi.adapter<AddressDto>(
            AddressDto::class.java,
            emptySet(),
            "shippingAddress",
        )

    private val hubDetailsAdapter: JsonAdapter<OrderDetailHubInfoDto> =
        moshi.adapter<OrderDetailHubInfoDto>(
            OrderDetailHubInfoDto::class.java,
            emptySet(),
            "hubDetails",
        )

    private val cancellationAdapter: JsonAdapter<OrderCancellationDto?> =
        moshi.adapter<OrderCancellationDto?>(
            OrderCancellationDto::class.java,
            emptySet(),
            "cancellation",
        )

    override fun toString(): String = "GeneratedJsonAdapter(OrderDetailDto)"

    /**
     * Each property starts as a nullable local, so a field not yet seen can be told apart from a
     * decoded value. Required fields are checked only after the whole object has been read, so key
     * order in the input does not matter.
     */
    override fun fromJson(reader: JsonReader): OrderDetailDto {
        var id: String? = null
        var number: String? = null
        var created: String? = null
        var trackingClientID: String? = null
        var status: String? = null
        var subtotal: PriceDto? = null
        var shippingPrice: PriceDto? = null
        var discount: PriceDto? = null
        var riderTip: PriceDto? = null
        var recyclingDeposit: PriceDto? = null
        var total: PriceDto? = null
        var productWrappers: List<ProductWrapperDto>? = null
        var shippingAddress: AddressDto? = null
        var hubDetails: OrderDetailHubInfoDto? = null
        var deliveryState: String? = null
        var cancellation: OrderCancellationDto? = null
        // This call fails if the next token is not an object. The matching endObject below leaves
        // the reader just past the closing brace, so an enclosing list adapter can continue from
        // there.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null in a required field fails at once with unexpectedNull, which
                    // names both the Kotlin property and the JSON key. It does not wait for the
                    // missing-property check after the loop.
                    id =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                }
                1 -> {
                    number =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "number",
                            "number",
                            reader,
                        )
                }
                2 -> {
                    created =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "created",
                            "created",
                            reader,
                        )
                }
                3 -> {
                    trackingClientID =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "trackingClientID",
                            "tracking_client_id",
                            reader,
                        )
                }
                4 -> {
                    status =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "status",
                            "status",
                            reader,
                        )
                }
                5 -> {
                    subtotal =
                        this.priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "subtotal",
                            "subtotal",
                            reader,
                        )
                }
                6 -> {
                    shippingPrice =
                        this.priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shippingPrice",
                            "shipping_price",
                            reader,
                        )
                }
                7 -> {
                    discount =
                        this.priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "discount",
                            "discount",
                            reader,
                        )
                }
                8 -> {
                    // rider_tip and recycling_deposit may be null or absent; in either case the
                    // local stays null and the DTO receives null.
                    riderTip = this.optionalPriceAdapter.fromJson(reader)
                }
                9 -> {
                    recyclingDeposit = this.optionalPriceAdapter.fromJson(reader)
                }
                10 -> {
                    total =
                        this.priceAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "total",
                            "total",
                            reader,
                        )
                }
                11 -> {
                    // The JSON key is lines but the property is productWrappers, which is why the
                    // two names passed to unexpectedNull differ.
                    productWrappers =
                        this.productWrappersAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "productWrappers",
                            "lines",
                            reader,
                        )
                }
                12 -> {
                    shippingAddress =
                        this.shippingAddressAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "shippingAddress",
                            "shipping_address",
                            reader,
                        )
                }
                13 -> {
                    hubDetails =
                        this.hubDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "hubDetails",
                            "hub_details",
                            reader,
                        )
                }
                14 -> {
                    deliveryState =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryState",
                            "delivery_state",
                            reader,
                        )
                }
                15 -> {
                    // cancellation is optional. When present, its object is decoded by the adapter
                    // resolved for OrderCancellationDto.
                    cancellation = this.cancellationAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key, so an unknown entry such as "notes": {...} is dropped without error. If
                    // failOnUnknown is set on the reader, these skip calls raise an error instead.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the loop, a required local that is still null means its key never appeared, and
        // missingProperty reports that. For example, an input without total fails here even though
        // every other field was read. The named arguments tie each local to its constructor
        // parameter.
        return OrderDetailDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            number = number ?: throw Util.missingProperty("number", "number", reader),
            created = created ?: throw Util.missingProperty("created", "created", reader),
            trackingClientID =
                trackingClientID ?: throw Util.missingProperty(
                    "trackingClientID",
                    "tracking_client_id",
                    reader,
                ),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            subtotal = subtotal ?: throw Util.missingProperty("subtotal", "subtotal", reader),
            shippingPrice =
                shippingPrice ?: throw Util.missingProperty(
                    "shippingPrice",
                    "shipping_price",
                    reader,
                ),
            discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
            riderTip = riderTip,
            recyclingDeposit = recyclingDeposit,
            total = total ?: throw Util.missingProperty("total", "total", reader),
            productWrappers =
                productWrappers ?: throw Util.missingProperty(
                    "productWrappers",
                    "lines",
                    reader,
                ),
            shippingAddress =
                shippingAddress ?: throw Util.missingProperty(
                    "shippingAddress",
                    "shipping_address",
                    reader,
                ),
            hubDetails =
                hubDetails ?: throw Util.missingProperty(
                    "hubDetails",
                    "hub_details",
                    reader,
                ),
            deliveryState =
                deliveryState ?: throw Util.missingProperty(
                    "deliveryState",
                    "delivery_state",
                    reader,
                ),
            cancellation = cancellation,
        )
    }

    /**
     * Writes every property, including the optional ones. A null riderTip, recyclingDeposit or
     * cancellation passes through its adapter as null, and when serializeNulls is off, Moshi's
     * writer drops that key together with the null.
     */
    override fun toJson(
        writer: JsonWriter,
        value: OrderDetailDto?,
    ) {
        // A null DTO is refused rather than written as JSON null; callers that need JSON null must
        // wrap the adapter with nullSafe(), as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value.id)
        writer.name("number")
        this.stringAdapter.toJson(writer, value.number)
        writer.name("created")
        this.stringAdapter.toJson(writer, value.created)
        writer.name("tracking_client_id")
        this.stringAdapter.toJson(writer, value.trackingClientID)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("subtotal")
        this.priceAdapter.toJson(writer, value.subtotal)
        writer.name("shipping_price")
        this.priceAdapter.toJson(writer, value.shippingPrice)
        writer.name("discount")
        this.priceAdapter.toJson(writer, value.discount)
        writer.name("rider_tip")
        this.optionalPriceAdapter.toJson(writer, value.riderTip)
        writer.name("recycling_deposit")
        this.optionalPriceAdapter.toJson(writer, value.recyclingDeposit)
        writer.name("total")
        this.priceAdapter.toJson(writer, value.total)
        // The property productWrappers is written back under the JSON key lines, which matches
        // what fromJson reads.
        writer.name("lines")
        this.productWrappersAdapter.toJson(writer, value.productWrappers)
        writer.name("shipping_address")
        this.shippingAddressAdapter.toJson(writer, value.shippingAddress)
        writer.name("hub_details")
        this.hubDetailsAdapter.toJson(writer, value.hubDetails)
        writer.name("delivery_state")
        this.stringAdapter.toJson(writer, value.deliveryState)
        writer.name("cancellation")
        this.cancellationAdapter.toJson(writer, value.cancellation)
        writer.endObject()
    }
}
