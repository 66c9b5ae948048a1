/*
 * Converts OrderDetailWrapperDto to and from JSON, mapping the JSON key "lines" to productWrappers
 * and treating "refundable" as optional. fromJson gathers members into locals and records in a bit
 * mask whether "refundable" was seen. It then calls the primary constructor directly or, when the
 * default is needed, calls a reflectively found defaults constructor cached in constructorRef. id,
 * number and lines must be present and non-null, and unknown keys are skipped. toJson always
 * writes all four keys.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class OrderDetailWrapperDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OrderDetailWrapperDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "number", "lines", "refundable")

    /**
     * One String adapter serves both "id" and "number".
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val productWrappersAdapter = moshi.adapter<List<ProductWrapperDto>>(
        Types.newParameterizedType(List::class.java, ProductWrapperDto::class.java),
        emptySet(), "productWrappers"
    )

    private val refundableAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "refundable")

    @Volatile
    private var constructorRef: Constructor<OrderDetailWrapperDto>? = null

    override fun fromJson(reader: JsonReader): OrderDetailWrapperDto {
        // Starts at false so the local holds a value even when the key is absent; on the mask path
        // the constructor's default decides the real value.
        var refundable: Boolean = false
        reader.beginObject()

        var id: String? = null
        var number: String? = null
        var productWrappers: List<ProductWrapperDto>? = null
        // Bit 3 stays set while "refundable" is absent, so its default value is used
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("id", "id", reader)

                1 -> number = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "number",
                    "number",
                    reader
                )

                2 -> productWrappers = productWrappersAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "productWrappers",
                        "lines",
                        reader
                    )

                3 -> {
                    refundable = refundableAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "refundable",
                            "refundable",
                            reader
                        )
                    // Clearing bit 3 (value 8) turns -1 into 0xfffffff7, which is -9, marking the
                    // fourth parameter as supplied.
                    mask = mask and 0xfffffff7.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Equal only when "refundable" was read, so every argument is known and the plain
        // constructor suffices.
        if (mask == 0xfffffff7.toInt()) {
            return OrderDetailWrapperDto(
                id ?: throw missingProperty("id", "id", reader),
                number ?: throw missingProperty("number", "number", reader),
                productWrappers ?: throw missingProperty(
                    "productWrappers",
                    "lines",
                    reader
                ),
                refundable
            )
        }
        // The defaults constructor takes the four properties, then the mask and the marker. The
        // mask's set bit 3 makes it use the declared default for refundable.
        val constructor = constructorRef ?: OrderDetailWrapperDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            List::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Required fields are checked here too, so a missing id, number or lines throws before
        // reflection creates the object. The trailing null fills the marker parameter.
        return constructor.newInstance(
            id ?: throw missingProperty("id", "id", reader),
            number ?: throw missingProperty("number", "number", reader),
            productWrappers ?: throw missingProperty(
                "productWrappers",
                "lines",
                reader
            ),
            refundable,
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderDetailWrapperDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("number")
        stringAdapter.toJson(writer, value.number)
        writer.name("lines")
        productWrappersAdapter.toJson(writer, value.productWrappers)
        writer.name("refundable")
        refundableAdapter.toJson(writer, value.refundable)
        writer.endObject()
    }

    /**
     * Capacity 43: 21 prefix characters, 21 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("OrderDetailWrapperDto").append(')')
    }
}
