/*
 * Reads and writes VoucherApplyResponseDto with Moshi. fromJson tracks in a bit mask whether
 * free_products was seen. If it was, fromJson calls the constructor directly. Otherwise it calls
 * Kotlin's default-argument constructor by reflection, so the declared default applies. That
 * constructor is looked up once and then cached.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class VoucherApplyResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherApplyResponseDto>() {

    private val options: JsonReader.Options = JsonReader.Options.of("free_products")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "freeProducts"
    )

    @Volatile
    private var constructorRef: Constructor<VoucherApplyResponseDto>? = null

    override fun toString(): String { return buildString(45) { append("GeneratedJsonAdapter(").append("VoucherApplyResponseDto").append(')') } }

    override fun fromJson(reader: JsonReader): VoucherApplyResponseDto {
        var freeProducts: List<String>?
        var mask: Int

        reader.beginObject()
        freeProducts = null
        // All bits start set. Bit 0 stands for freeProducts and is cleared once the key is read,
        // even if its value is null.
        mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    freeProducts = listOfStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()
        // With {"free_products":["a"]}, -1 and 0xfffffffe gives 0xfffffffe, so the direct path
        // runs. With {}, the mask stays -1, so the reflective path runs with bit 0 set.
        if (mask == 0xfffffffe.toInt()) {
            return VoucherApplyResponseDto(freeProducts = freeProducts)
        } else {
            // The constructor takes the list, the Int mask and the marker; null is passed as the
            // marker.
            val declaredConstructor = this.constructorRef ?: VoucherApplyResponseDto::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return declaredConstructor.newInstance(freeProducts, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: VoucherApplyResponseDto?) {
        if (value == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }

        writer.beginObject()
        writer.name("free_products")
        listOfStringAdapter.toJson(writer, value.freeProducts)
        writer.endObject()
    }

}
