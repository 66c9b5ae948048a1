/*
 * Reads and writes CheckoutDeliveryOptionDto as a JSON object. fromJson walks the object once,
 * keeps each recognised value in a local and skips unknown keys. It then builds the DTO with the
 * primary constructor, or, when an optional key was absent, with the Kotlin defaults constructor,
 * which it finds by reflection and caches in constructorRef. toJson always emits all seven keys in
 * a fixed order.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CheckoutDeliveryOptionDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CheckoutDeliveryOptionDto>() {
    /**
     * selectName returns a key's index in this list, so cases 0 to 6 in fromJson depend on this
     * order; reordering it without changing the when branches would put values in the wrong
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "subtitle",
        "state",
        "type",
        "fee_description",
        "discount_description"
    )
    /**
     * The last argument is the property name Moshi puts in its error messages; this one String
     * adapter serves every nullable field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * This also reads String, but each caller treats a null result as an error, so title,
     * subtitle, state and type reject an explicit JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Set on the first call that needs defaults and reused after that. Volatile makes the cached
     * reference visible to other threads; two racing first calls may each look it up once.
     */
    @Volatile
    private var constructorRef: Constructor<CheckoutDeliveryOptionDto>? = null

    override fun fromJson(reader: JsonReader): CheckoutDeliveryOptionDto {
        // Bits stay set for parameters that were absent and should take their default values.
        var mask0 = -1
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var state: String? = null
        var type: String? = null
        var feeDescription: String? = null
        var discountDescription: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "title",
                    "title",
                    reader
                )
                2 -> subtitle = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "subtitle",
                    "subtitle",
                    reader
                )
                3 -> state = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "state",
                    "state",
                    reader
                )
                4 -> type = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "type",
                    "type",
                    reader
                )
                5 -> {
                    feeDescription = nullableStringAdapter.fromJson(reader)
                    // Bit 5 (0x20) is cleared even when the value is JSON null, so an explicit
                    // null is passed as given rather than as a default; case 6 does the same with
                    // bit 6 (0x40) for discount_description.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    discountDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffff9f is -1 with only bits 5 and 6 cleared, which means both optional keys were
        // seen, so the plain constructor can be used. For example, a body with only
        // fee_description leaves mask0 at 0xffffffdf, which fails this test and falls through to
        // the reflective path.
        if (mask0 == 0xffffff9f.toInt()) {
            return CheckoutDeliveryOptionDto(
                id = id,
                title = title ?: throw com.squareup.moshi.internal.Util.missingProperty("title", "title", reader),
                subtitle = subtitle ?: throw com.squareup.moshi.internal.Util.missingProperty("subtitle", "subtitle", reader),
                state = state ?: throw com.squareup.moshi.internal.Util.missingProperty("state", "state", reader),
                type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
                feeDescription = feeDescription,
                discountDescription = discountDescription
            )
        }
        // Some optional parameters were absent: use the synthetic defaults constructor.
        val localConstructor: Constructor<CheckoutDeliveryOptionDto> = this.constructorRef
            ?: CheckoutDeliveryOptionDto::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Required fields are checked again here so that a missing one throws missingProperty
        // instead of passing null to the constructor. The final null fills the marker parameter,
        // and each set bit in mask0 makes Kotlin apply that parameter's declared default.
        return localConstructor.newInstance(
            id,
            title ?: throw Util.missingProperty("title", "title", reader),
            subtitle ?: throw Util.missingProperty("subtitle", "subtitle", reader),
            state ?: throw Util.missingProperty("state", "state", reader),
            type ?: throw Util.missingProperty("type", "type", reader),
            feeDescription,
            discountDescription,
            mask0,
            null
        )
    }

    /**
     * A null value throws rather than being written as JSON null; whether null fields appear as
     * null entries depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: CheckoutDeliveryOptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("fee_description")
        nullableStringAdapter.toJson(writer, value.feeDescription)
        writer.name("discount_description")
        nullableStringAdapter.toJson(writer, value.discountDescription)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CheckoutDeliveryOptionDto)"
    }
}
