/*
 * Reads and writes OrderDetailDto as JSON while honouring the default value of refundable.
 * fromJson collects id, number, lines and refundable into locals, and mask records whether
 * refundable was present. If it was, the primary constructor is called directly. If not, Kotlin's
 * synthetic default-argument constructor is found by reflection, cached in constructor and invoked
 * with the mask, so refundable takes its declared default. toJson writes all four keys in every
 * case.
 */
package com.melvotec.consumer.library.velvalor.dto

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OrderDetailDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "number", "lines", "refundable"
    )
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val linesAdapter: JsonAdapter<List<ProductWrapperDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java),
            emptySet(),
            "productWrappers",
        )
    private val refundableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "refundable")

    @Volatile
    private var constructor: Constructor<OrderDetailDto>? =
        null

    override fun fromJson(reader: JsonReader): OrderDetailDto {
        reader.beginObject()
        var id: String? = null
        var number: String? = null
        var lineItems: List<ProductWrapperDto>? = null
        var refundable: Boolean = false
        // Each set bit in mask tells the synthetic constructor to use the default for that
        // parameter position. -1 sets every bit, but this only affects refundable, the one
        // parameter that declares a default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    number = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("number", "number", reader)
                }

                2 -> lineItems = linesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productWrappers", "lines", reader)

                3 -> {
                    refundable = refundableAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundable", "refundable", reader)
                    // Clears bit 3, the position of refundable: -1 is all ones, and clearing the 8
                    // bit gives -9. The synthetic constructor would then use the value read here
                    // rather than the default.
                    mask = -9
                }
            }
        }
        reader.endObject()
        // mask equals -9 only when "refundable" was read. In that case every value is known, and
        // the primary constructor is called without reflection.
        return if (mask == -9) {
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (number == null) throw Util.missingProperty("number", "number", reader)
            if (lineItems == null) {
                throw Util.missingProperty("productWrappers", "lines", reader)
            }

            OrderDetailDto(
                id,
                number,
                lineItems,
                refundable,
            )
        } else {
            // The synthetic constructor takes the four properties, then the int mask, then a
            // marker argument, matching the parameter types listed here.
            val localConstructor = this.constructor
                ?: OrderDetailDto::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                )
                    .also { this.constructor = it }
            if (id == null) throw Util.missingProperty("id", "id", reader)
            if (number == null) throw Util.missingProperty("number", "number", reader)
            if (lineItems == null) {
                throw Util.missingProperty("productWrappers", "lines", reader)
            }

            // With mask still -1, the refundable value passed here is ignored and the declared
            // default false is used. The trailing null fills the marker parameter.
            localConstructor.newInstance(
                id,
                number,
                lineItems,
                refundable,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: OrderDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("number")
        idAdapter.toJson(writer, value_.number)
        writer.name("lines")
        linesAdapter.toJson(writer, value_.productWrappers)
        writer.name("refundable")
        refundableAdapter.toJson(writer, value_.refundable)
        writer.endObject()
    }


    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("OrderDetailDto")
            append(')')
        }
    }
}
