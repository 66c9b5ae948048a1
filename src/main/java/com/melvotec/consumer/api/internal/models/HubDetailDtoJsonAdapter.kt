/*
 * Converts JSON objects with snake_case keys to HubDetailDto values and back through Moshi.
 * fromJson accepts keys in any order and hands each value to a delegate adapter chosen by the
 * key's index. It keeps the results in locals and checks for absent required keys only after the
 * object closes. toJson writes all eight keys in one fixed order with the same delegates, which
 * are looked up once at construction and hold no per-call state.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.ScaleUpdater

internal class HubDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HubDetailDto>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson are
     * numbered to match, so reordering keys here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_closed",
        "closing",
        "opening",
        "minimum_order_value",
        "shipping_fee",
        "intercom_number",
        "closed_message",
        "closure",
    )

    /**
     * The third lookup argument is only the property name Moshi reports if the lookup fails.
     * Delegates are shared by type: stringAdapter serves closing, opening and intercom_number, and
     * priceDtoAdapter serves both prices.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "closed")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "closingTime")
    private val priceDtoAdapter: JsonAdapter<PriceDto> =
        moshi.adapter(PriceDto::class.java, emptySet(), "minimumOrderAmount")
    /**
     * Nullable delegates let closed_message and closure accept JSON null, which the required
     * fields reject.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "closedMessage")
    private val hubClosureDtoAdapter: JsonAdapter<HubClosureDto?> =
        moshi.adapter(HubClosureDto::class.java, emptySet(), "closure")

    override fun fromJson(reader: JsonReader): HubDetailDto {
        // A local that is still null after the loop means its key never appeared, and a repeated
        // key overwrites the earlier value.
        var closed: Boolean? = null
        var closingTime: String? = null
        var openingTime: String? = null
        var minimumOrderAmount: PriceDto? = null
        var deliveryFee: PriceDto? = null
        var phoneNumber: String? = null
        var closedMessage: String? = null
        var closure: HubClosureDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required field fails at once with unexpectedNull, naming
                    // the Kotlin property and the JSON key.
                    closed =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "closed", "is_closed", reader
                        )
                }

                1 -> {
                    closingTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "closingTime", "closing", reader
                        )
                }

                2 -> {
                    openingTime =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "openingTime", "opening", reader
                        )
                }

                3 -> {
                    minimumOrderAmount =
                        priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "minimumOrderAmount", "minimum_order_value", reader
                        )
                }

                4 -> {
                    deliveryFee =
                        priceDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "deliveryFee", "shipping_fee", reader
                        )
                }

                5 -> {
                    phoneNumber =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "phoneNumber", "intercom_number", reader
                        )
                }

                // For these optional fields, an explicit null and an absent key both leave null.
                6 -> closedMessage = nullableStringAdapter.fromJson(reader)
                7 -> closure = hubClosureDtoAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and then its
                    // whole value, however nested, are skipped before the next hasNext.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Arguments are evaluated in order, so the first absent required key names the error:
        // {"is_closed": true, "extra": 5} skips extra and throws missingProperty for closingTime.
        return HubDetailDto(
            isClosed = closed ?: throw Util.missingProperty("closed", "is_closed", reader),
            closingTime = closingTime
                ?: throw Util.missingProperty("closingTime", "closing", reader),
            openingTime = openingTime
                ?: throw Util.missingProperty("openingTime", "opening", reader),
            minimumOrderAmount = minimumOrderAmount
                ?: throw Util.missingProperty("minimumOrderAmount", "minimum_order_value", reader),
            deliveryFee = deliveryFee
                ?: throw Util.missingProperty("deliveryFee", "shipping_fee", reader),
            phoneNumber = phoneNumber
                ?: throw Util.missingProperty("phoneNumber", "intercom_number", reader),
            closedMessage = closedMessage,
            closure = closure,
        )
    }

    /**
     * A null value is refused, and callers wrap this adapter with nullSafe to write null. Optional
     * fields are always named, and the writer's own null handling decides what is emitted for
     * them.
     */
    override fun toJson(writer: JsonWriter, value: HubDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("is_closed")
        booleanAdapter.toJson(writer, value.isClosed)
        writer.name("closing")
        stringAdapter.toJson(writer, value.closingTime)
        writer.name("opening")
        stringAdapter.toJson(writer, value.openingTime)
        writer.name("minimum_order_value")
        priceDtoAdapter.toJson(writer, value.minimumOrderAmount)
        writer.name("shipping_fee")
        priceDtoAdapter.toJson(writer, value.deliveryFee)
        writer.name("intercom_number")
        stringAdapter.toJson(writer, value.phoneNumber)
        writer.name("closed_message")
        nullableStringAdapter.toJson(writer, value.closedMessage)
        writer.name("closure")
        hubClosureDtoAdapter.toJson(writer, value.closure)
        writer.endObject()
    }

    override fun toString(): String =
        ScaleUpdater.buildString(34, "GeneratedJsonAdapter(HubDetailDto)")
}
