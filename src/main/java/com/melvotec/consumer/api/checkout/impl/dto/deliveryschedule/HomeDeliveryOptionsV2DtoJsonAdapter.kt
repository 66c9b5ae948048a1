/*
 * Converts HomeDeliveryOptionsV2Dto to and from JSON with Moshi. fromJson reads keys into locals
 * and records in a bit mask whether top_banner appeared, since that property has a constructor
 * default. If top_banner appeared, even as null, the ordinary constructor is called. If it did
 * not, a reflective call to Kotlin's default-arguments constructor lets the class supply its own
 * default. That constructor is looked up once and cached in constructorRef, which is shared across
 * calls.
 */
package com.melvotec.consumer.api.checkout.impl.dto.deliveryschedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class HomeDeliveryOptionsV2DtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeDeliveryOptionsV2Dto>() {

    /**
     * Indices 0–4 match the when branches; index 4 (top_banner) is also the parameter position
     * that the mask bit refers to.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state",
        "is_clickable",
        "display_text",
        "selected_delivery_option",
        "top_banner",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "state")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isClickable")

    private val selectedDeliveryOptionAdapter: JsonAdapter<SelectedDeliveryOptionV2Dto?> =
        moshi.adapter(SelectedDeliveryOptionV2Dto::class.java, emptySet(), "selectedDeliveryOption")

    private val topBannerAdapter: JsonAdapter<TopBannerDto?> =
        moshi.adapter(TopBannerDto::class.java, emptySet(), "topBanner")

    @Volatile
    private var constructorRef: Constructor<HomeDeliveryOptionsV2Dto>? = null

    override fun fromJson(reader: JsonReader): HomeDeliveryOptionsV2Dto {
        var state: String? = null
        var isClickable: Boolean? = null
        var displayText: String? = null
        var selectedDeliveryOption: SelectedDeliveryOptionV2Dto? = null
        var topBanner: TopBannerDto? = null
        // Bit 4 is cleared once top_banner was read; otherwise the default-arguments constructor supplies it.
        var mask: Int = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("state", "state", reader)
                // is_clickable given as JSON null fails here instead of becoming false.
                1 -> isClickable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isClickable", "is_clickable", reader)
                2 -> displayText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("displayText", "display_text", reader)
                3 -> selectedDeliveryOption = selectedDeliveryOptionAdapter.fromJson(reader)
                4 -> {
                    topBanner = topBannerAdapter.fromJson(reader)
                    // 0xFFFFFFEF is -1 with bit 4 (value 16) cleared, which is -17. The mask is
                    // set even when top_banner is JSON null, so an explicit null is kept rather
                    // than replaced by the default.
                    mask = 0xFFFFFFEF.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A mask of -17 means the one defaulted parameter was supplied, so the plain constructor
        // is called and no reflection is needed.
        if (mask == 0xFFFFFFEF.toInt()) {
            return HomeDeliveryOptionsV2Dto(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                isClickable = isClickable ?: throw Util.missingProperty("isClickable", "is_clickable", reader),
                displayText = displayText ?: throw Util.missingProperty("displayText", "display_text", reader),
                selectedDeliveryOption = selectedDeliveryOption,
                topBanner = topBanner,
            )
        }

        // The default-arguments constructor takes the five properties in declaration order, then
        // an int mask and a DefaultConstructorMarker. A set mask bit makes it substitute that
        // parameter's default.
        val constructor = constructorRef ?: HomeDeliveryOptionsV2Dto::class.java.getDeclaredConstructor(
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            SelectedDeliveryOptionV2Dto::class.java,
            TopBannerDto::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // This point is reached only with mask -1, so bit 4 is set and the default null is used
        // for topBanner; the final null fills the marker slot. The required fields are still
        // checked before newInstance runs.
        return constructor.newInstance(
            state ?: throw Util.missingProperty("state", "state", reader),
            isClickable ?: throw Util.missingProperty("isClickable", "is_clickable", reader),
            displayText ?: throw Util.missingProperty("displayText", "display_text", reader),
            selectedDeliveryOption,
            topBanner,
            mask,
            null,
        )
    }

    /**
     * Writes all five keys in declaration order; null nested values go to their adapters like any
     * other value.
     */
    override fun toJson(writer: JsonWriter, value: HomeDeliveryOptionsV2Dto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, value.state)
        writer.name("is_clickable")
        booleanAdapter.toJson(writer, value.isClickable)
        writer.name("display_text")
        stringAdapter.toJson(writer, value.displayText)
        writer.name("selected_delivery_option")
        selectedDeliveryOptionAdapter.toJson(writer, value.selectedDeliveryOption)
        writer.name("top_banner")
        topBannerAdapter.toJson(writer, value.topBanner)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeDeliveryOptionsV2Dto)"
    }
}
