/*
 * Converts OrderInfoDto to and from a JSON object of nine snake_case keys, all optional and
 * nullable. fromJson starts every field at null and fills only the keys it meets. It accepts
 * explicit JSON nulls and skips unknown keys, so missing data never makes it throw. Three adapters
 * are shared: one for boxed ints, one reused for all seven string fields and one for the thumbnail
 * list. toJson writes every key in declared order, including null ones.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderInfoDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderInfoDto>() {
    /**
     * Indices 0 to 8 follow this order and must stay aligned with the when branches in fromJson;
     * for example "currency" is index 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "item_count",
            "item_count_description",
            "order_number",
            "thumbnails",
            "total_price",
            "currency",
            "order_value",
            "voucher_code",
            "created_at"
        )

    /**
     * The boxed Integer type makes Moshi supply an adapter that reads JSON null as null instead of
     * failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "itemCount")

    /**
     * Shared by all seven string fields, although the name passed here is that of only one of
     * them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "itemCountDescription")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "thumbnails"
        )

    override fun fromJson(reader: JsonReader): OrderInfoDto {
        reader.beginObject()
        var itemCount: Int? = null
        var itemCountDescription: String? = null
        var orderNumber: String? = null
        var thumbnails: List<String>? = null
        var totalPrice: String? = null
        var currency: String? = null
        var orderValue: String? = null
        var voucherCode: String? = null
        var createdAt: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A non-numeric or fractional value makes the int adapter throw rather than
                    // yield null.
                    itemCount = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    itemCountDescription = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    orderNumber = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    thumbnails = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    totalPrice = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    currency = nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    orderValue = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    voucherCode = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the JSON reach the constructor as null, the same as explicit nulls.
        return OrderInfoDto(
            itemCount = itemCount,
            itemCountDescription = itemCountDescription,
            orderNumber = orderNumber,
            thumbnails = thumbnails,
            totalPrice = totalPrice,
            currency = currency,
            orderValue = orderValue,
            voucherCode = voucherCode,
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether null values appear in the output depends on the writer's serializeNulls setting;
        // with it off, the key and its null are dropped.
        writer.name("item_count")
        nullableIntAdapter.toJson(writer, value.itemCount)
        writer.name("item_count_description")
        nullableStringAdapter.toJson(writer, value.itemCountDescription)
        writer.name("order_number")
        nullableStringAdapter.toJson(writer, value.orderNumber)
        writer.name("thumbnails")
        nullableListOfStringAdapter.toJson(writer, value.thumbnails)
        writer.name("total_price")
        nullableStringAdapter.toJson(writer, value.totalPrice)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value.currency)
        writer.name("order_value")
        nullableStringAdapter.toJson(writer, value.orderValue)
        writer.name("voucher_code")
        nullableStringAdapter.toJson(writer, value.voucherCode)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    /**
     * Capacity 34: 21 prefix characters, 12 for the type name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("OrderInfoDto").append(')')
    }
}
