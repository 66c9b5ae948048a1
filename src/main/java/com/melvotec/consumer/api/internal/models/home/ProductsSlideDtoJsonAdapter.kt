/*
 * Converts ProductsSlideDto to and from JSON for Moshi. fromJson matches names against options and
 * keeps each value in a local. It builds the DTO only after endObject, so required names that are
 * absent are reported once the whole object has been read. toJson writes all four names in a fixed
 * order. The field adapters come from the Moshi instance once, at construction, and are reused for
 * every call.
 */
package com.melvotec.consumer.api.internal.models.home

import com.melvotec.consumer.api.internal.models.ProductDto
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ProductsSlideDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProductsSlideDto>() {
    /**
     * selectName returns the position of a name in this list, so the branches in fromJson rely on
     * this order: slug 0, imageUrl 1, products 2, button 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slug", "imageUrl", "products",
        "button")

    /**
     * One String adapter serves both slug and imageUrl.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slug")

    private val productsAdapter: JsonAdapter<List<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ProductDto::class.java),
        emptySet(), "products")

    private val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java,
        emptySet(), "button")

    @Suppress("LocalVariableName",
            "LocalVariableName",
            "LocalVariableName") // Generated code
    public override fun fromJson(reader: JsonReader): ProductsSlideDto {
        var slug: String? = null
        var imageUrl: String? = null
        var products: List<ProductDto>? = null
        var button: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws a JsonDataException at once, before the
                // rest of the object is read.
                0 -> slug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slug",
                    "slug", reader)
                1 -> imageUrl = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                2 -> products = productsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("products", "products", reader)
                3 -> button = buttonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unknown name is skipped along with its whole value, nested content
                    // included. A repeated known name overwrites the earlier local.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"slug":"a","products":[]} imageUrl is still null here, so missingProperty throws
        // for it.
        return ProductsSlideDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
            products = products ?: throw Util.missingProperty("products", "products", reader),
            button = button
        )
    }

    @Suppress("LocalVariableName") // Generated code
    public override fun toJson(writer: JsonWriter, value_: ProductsSlideDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.name("products")
        productsAdapter.toJson(writer, value_.products)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }

    /**
     * 38 = 21 + 16 + 1, the exact length of the text built below.
     */
    public override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProductsSlideDto").append(')')
    }
}
