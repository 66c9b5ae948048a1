package com.melvotec.consumer.service.mobileconfig.models.dto

import Yr.c_2
import app.mobileconfig2.ConfigUpdateType
import Wr.l_2
import Wr.o_2
import Wr.t_2
import Wr.x_2

internal class MobileConfigDtoJsonAdapter(
    moshi: x_2
) : l_2<MobileConfigDto>() {

    /**
     * The position of each name must match the when index in a(): action is 0 through link is 4.
     */
    private val options: o_2.a_2 = o_2.a_2.a(
        "action",
        "title",
        "description",
        "cta",
        "link"
    )

    private val actionAdapter: l_2<ConfigUpdateType> = moshi.b(
        ConfigUpdateType::class.java,
        emptySet(),
        "action"
    )

    /**
     * This adapter is shared by all four String fields. The "title" label comes only from its
     * first use.
     */
    private val stringAdapter: l_2<String> = moshi.b(
        String::class.java,
        emptySet(),
        "title"
    )

    override fun a(reader: o_2): MobileConfigDto {
        var action: ConfigUpdateType? = null
        var title: String? = null
        var description: String? = null
        var cta: String? = null
        var link: String? = null

        reader.f()

        // If a key repeats, its branch runs again and the last value wins.
        while (reader.C()) {
            when (reader.M(options)) {
                -1 -> {
                    reader.O()
                    reader.R()
                }

                // A null value throws at once, even if a later duplicate key would have supplied a
                // value.
                0 -> action = actionAdapter.a(reader) ?: throw c_2.l(
                    "action",
                    "action",
                    reader
                )

                1 -> title = stringAdapter.a(reader) ?: throw c_2.l(
                    "title",
                    "title",
                    reader
                )

                2 -> description = stringAdapter.a(reader) ?: throw c_2.l(
                    "description",
                    "description",
                    reader
                )

                3 -> cta = stringAdapter.a(reader) ?: throw c_2.l(
                    "cta",
                    "cta",
                    reader
                )

                4 -> link = stringAdapter.a(reader) ?: throw c_2.l(
                    "link",
                    "link",
                    reader
                )
            }
        }
        reader.h()

        // A key that never appeared throws only after the whole object is read.
        return MobileConfigDto(
            action = action ?: throw c_2.g("action", "action", reader),
            title = title ?: throw c_2.g("title", "title", reader),
            description = description ?: throw c_2.g("description", "description", reader),
            cta = cta ?: throw c_2.g("cta", "cta", reader),
            link = link ?: throw c_2.g("link", "link", reader)
        )
    }

    override fun e(writer: t_2, value_: MobileConfigDto?) {
        // A null top-level value is rejected rather than written as null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.f()
        writer.D("action")
        actionAdapter.e(writer, value_.action)
        writer.D("title")
        stringAdapter.e(writer, value_.title)
        writer.D("description")
        stringAdapter.e(writer, value_.description)
        writer.D("cta")
        stringAdapter.e(writer, value_.cta)
        writer.D("link")
        stringAdapter.e(writer, value_.link)
        writer.q()
    }

    override fun toString(): String {
        // 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "MobileConfigDto" and 1
        // for ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(MobileConfigDto)")
        }
    }
}
