package com.melvotec.consumer.util.facebooktracking

import Yr.c_2
import Wr.l_2
import Wr.o_2
import Wr.t_2
import Wr.x_2

internal class FacebookDataJsonAdapter(
    moshi: x_2
) : l_2<FacebookData>() {

    /**
     * The position of each name must match the when index in a(). It uses the JSON key
     * "item_price", not "price".
     */
    private val options: o_2.a_2 = o_2.a_2.a(
        "id",
        "quantity",
        "item_price"
    )

    private val stringAdapter: l_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "id"
    )

    private val longAdapter: l_2<Long> = moshi.b(
        Long::class.java,
        emptySet(),
        "quantity"
    )

    private val floatAdapter: l_2<Float> = moshi.b(
        Float::class.java,
        emptySet(),
        "price"
    )

    override fun a(reader: o_2): FacebookData {
        var id: String? = null
        var quantity: Long? = null
        var price: Float? = null

        reader.f()

        while (reader.C()) {
            when (reader.M(options)) {
                -1 -> {
                    reader.O()
                    reader.R()
                }

                0 -> id = stringAdapter.a(reader) ?: throw c_2.l("id", "id", reader)

                1 -> quantity = longAdapter.a(reader) ?: throw c_2.l(
                    "quantity",
                    "quantity",
                    reader
                )

                // The error names both the property (price) and the JSON key (item_price).
                2 -> price = floatAdapter.a(reader) ?: throw c_2.l(
                    "price",
                    "item_price",
                    reader
                )
            }
        }
        reader.h()

        // A missing key throws only after the loop. A null value already threw inside it.
        return FacebookData(
            id = id ?: throw c_2.g("id", "id", reader),
            quantity = quantity ?: throw c_2.g("quantity", "quantity", reader),
            price = price ?: throw c_2.g("price", "item_price", reader)
        )
    }

    override fun e(writer: t_2, value_: FacebookData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.f()
        writer.D("id")
        stringAdapter.e(writer, value_.id)
        writer.D("quantity")
        longAdapter.e(writer, value_.quantity)
        // Writes under item_price, so the output reads back through options unchanged.
        writer.D("item_price")
        floatAdapter.e(writer, value_.price)
        writer.q()
    }

    override fun toString(): String {
        // 34 is the exact length: 21 for "GeneratedJsonAdapter(", 12 for "FacebookData" and 1 for
        // ")".
        return buildString(34) {
            append("GeneratedJsonAdapter(FacebookData)")
        }
    }
}
