/*
 * Converts an out_of_stock object between JSON and OutOfStockDto. Both fields are optional. Each
 * key that is read clears its mask bit, and after the object closes the mask selects the direct
 * constructor or a cached reflected default-argument constructor. toJson writes products first,
 * then voucher_code.
 */
package unnamed

import com.melvotec.consumer.api.internal.models.SimplifiedProductWrapperDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class OutOfStockDtoJsonAdapter(moshi: Moshi) : JsonAdapter<OutOfStockDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("products", "voucher_code")

    /**
     * Built from a parameterized List type so moshi returns an adapter that reads each element as
     * SimplifiedProductWrapperDto; the List? type lets a JSON null through.
     */
    private val productsAdapter: JsonAdapter<List<SimplifiedProductWrapperDto>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SimplifiedProductWrapperDto::class.java
            ),
            emptySet(),
            "products"
        )

    private val voucherCodeAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "voucherCode"
    )

    @Volatile
    private var constructorRef: Constructor<OutOfStockDto>? = null

    override fun fromJson(reader: JsonReader): OutOfStockDto {
        var products: List<SimplifiedProductWrapperDto>? = null
        var voucherCode: String? = null
        // Bit 0 tracks products and bit 1 tracks voucher_code; a cleared bit means the key was
        // seen.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    products = productsAdapter.fromJson(reader)
                    // Cleared even when products is an explicit null, so that null is passed
                    // rather than the default.
                    mask = mask and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    voucherCode = voucherCodeAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFD.toInt()
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xFFFFFFFC means both bits were cleared. For example, {"voucher_code": "A"} gives
        // 0xFFFFFFFD, so the reflective constructor sees bit 0 set and products takes its null
        // default.
        if (mask == 0xFFFFFFFC.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            return OutOfStockDto(
                products = products,
                voucherCode = voucherCode
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<OutOfStockDto>?
        localConstructor = this.constructorRef;
        if (localConstructor == null) {
                // MutableList::class.java resolves to java.util.List, the erased type of the List
                // parameter, so it matches the constructor signature.
                localConstructor = OutOfStockDto::class.java.getDeclaredConstructor(
                    MutableList::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                this.constructorRef = localConstructor
            }
            return localConstructor.newInstance(products, voucherCode, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: OutOfStockDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("voucher_code")
        voucherCodeAdapter.toJson(writer, value.voucherCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(OutOfStockDto)"
}
