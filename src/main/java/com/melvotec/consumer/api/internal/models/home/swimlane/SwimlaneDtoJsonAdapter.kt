/*
 * Converts SwimlaneDto to and from a JSON object with seven keys. fromJson reads each known key
 * into a local named after that key and skips unknown keys. After endObject it builds the DTO,
 * sending products to productList and trackingType to swimlaneName. Four adapters cover the seven
 * fields: a String adapter for the required layoutTrackingId, one nullable String adapter shared
 * by id, title, slug and trackingType, and adapters for the product list and the button. toJson
 * writes the keys back under their JSON names in options order.
 */
package com.melvotec.consumer.api.internal.models.home.swimlane

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SwimlaneDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SwimlaneDto>() {
    /**
     * Each name's position is its branch number in fromJson, from layoutTrackingId at 0 to
     * trackingType at 6, so reordering this list means renumbering those branches.
     */
    public val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "id", "title",
        "slug",
                "products", "button", "trackingType")

    public val layoutTrackingIdAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "layoutTrackingId")

    /**
     * Shared by id, title, slug and trackingType, each of which accepts an explicit null or an
     * absent key.
     */
    public val idAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(),
                "id")

    /**
     * The last argument, "productList", is the property name that Moshi uses in its messages; the
     * JSON key stays "products".
     */
    public val productListAdapter: JsonAdapter<HomeProductListDto?> =
        moshi.adapter<HomeProductListDto?>(HomeProductListDto::class.java, emptySet(), "productList")

    public val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter<ButtonDto?>(
        ButtonDto::class.java,
        emptySet(), "button")

    public override fun fromJson(reader: JsonReader): SwimlaneDto {
        var layoutTrackingId: String? = null
        var id: String? = null
        var title: String? = null
        var slug: String? = null
        var productList: HomeProductListDto? = null
        var button: ButtonDto? = null
        var trackingType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This is the only field with a null check, which matches the single required
                // constructor parameter.
                0 -> layoutTrackingId = layoutTrackingIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("layoutTrackingId",
                    "layoutTrackingId", reader)

                1 -> id = idAdapter.fromJson(reader)
                2 -> title = idAdapter.fromJson(reader)
                3 -> slug = idAdapter.fromJson(reader)
                4 -> productList = productListAdapter.fromJson(reader)
                5 -> button = buttonAdapter.fromJson(reader)
                6 -> trackingType = idAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"layoutTrackingId":"x","trackingType":"hero"} yields a SwimlaneDto whose
        // swimlaneName is "hero" and whose other optional fields are null.
        return SwimlaneDto(
            layoutTrackingId = layoutTrackingId ?: throw Util.missingProperty("layoutTrackingId",
                "layoutTrackingId", reader),
            id = id,
            title = title,
            slug = slug,
            productList = productList,
            button = button,
            swimlaneName = trackingType
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SwimlaneDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("layoutTrackingId")
        layoutTrackingIdAdapter.toJson(writer, value_.layoutTrackingId)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("title")
        idAdapter.toJson(writer, value_.title)
        writer.name("slug")
        idAdapter.toJson(writer, value_.slug)
        writer.name("products")
        productListAdapter.toJson(writer, value_.productList)
        writer.name("button")
        buttonAdapter.toJson(writer, value_.button)
        writer.name("trackingType")
        idAdapter.toJson(writer, value_.swimlaneName)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(SwimlaneDto)"
}
