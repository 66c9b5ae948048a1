/*
 * Maps PreviewTileDto to and from a JSON object with four keys. title and subtitle are optional
 * strings read through one shared adapter. products and button are both required: fromJson throws
 * if either is null or absent. toJson always writes all four keys in the same order as options,
 * and the adapters are created once per instance from the supplied Moshi.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import app.json.adapter.DtoList
import com.melvotec.consumer.api.internal.models.ProductDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PreviewTileDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PreviewTileDto>() {
    val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle", "products", "button")

    /**
     * One nullable String adapter covers both title and subtitle.
     */
    val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    val productsAdapter: JsonAdapter<DtoList<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
            emptySet(), "products")

    /**
     * fromJson checks this adapter's result for null, which makes button a required key.
     */
    val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java, emptySet(), "button")

    public override fun fromJson(reader: JsonReader): PreviewTileDto {
        var title: String? = null
        var subtitle: String? = null
        var products: DtoList<ProductDto>? = null
        var button: ButtonDto? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = titleAdapter.fromJson(reader)
                1 -> subtitle = titleAdapter.fromJson(reader)
                2 -> {
                    products = productsAdapter.fromJson(reader)
                    if (products == null) {
                        throw Util.unexpectedNull("products", "products", reader)
                    }
                }
                // An explicit "button": null fails here; unlike the optional strings, a null
                // button is never stored.
                3 -> {
                    button = buttonAdapter.fromJson(reader)
                    if (button == null) {
                        throw Util.unexpectedNull("button", "button", reader)
                    }
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The checks run in this order, so an object that lacks both keys reports products.
        if (products == null) {
            throw Util.missingProperty("products", "products", reader)
        }
        if (button == null) {
            throw Util.missingProperty("button", "button", reader)
        }

        return PreviewTileDto(title, subtitle, products, button)
    }

    public override fun toJson(writer: JsonWriter, value: PreviewTileDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("products")
        productsAdapter.toJson(writer, value.products)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.endObject()
    }

    /**
     * 36 is 21 for the prefix plus 14 for the class name plus 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PreviewTileDto").append(')')
    }
}
