/*
 * Converts EnhancedSwimlaneDto to and from a JSON object with Moshi's streaming reader and writer.
 * The field adapters are looked up once from the given Moshi instance in the constructor, and both
 * directions reuse them. fromJson gathers each known key into a local variable and checks the
 * required fields only after the whole object is read. toJson writes all twelve keys in a fixed
 * order. layoutTrackingId, id, isHighlighted and previewProducts must be present and non-null; the
 * other eight fields may be absent or null.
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

internal class EnhancedSwimlaneDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EnhancedSwimlaneDto>() {
    /**
     * The position of each name here is the index selectName returns, so the case labels in
     * fromJson depend on this order; inserting a name shifts every later case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "id", "title", "subtitle",
        "titleColor", "subtitleColor", "backgroundColor", "isHighlighted", "thumbnailImageUrl",
        "previewProducts", "button", "trackingType")

    /**
     * One String adapter instance serves both layoutTrackingId and id, the two required string
     * keys.
     */
    private val layoutTrackingIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "layoutTrackingId")

    /**
     * Reused for all eight optional string fields, from title through trackingType; nothing after
     * these reads checks for null, so whatever the adapter returns is kept.
     */
    private val titleAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val isHighlightedAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isHighlighted")

    /**
     * Built as a parameterized type so Moshi can resolve the element type; the DtoList adapter
     * itself is whatever this Moshi instance has registered.
     */
    private val previewProductsAdapter: JsonAdapter<DtoList<ProductDto>> =
        moshi.adapter(Types.newParameterizedType(DtoList::class.java, ProductDto::class.java),
            emptySet(), "previewProducts")

    private val buttonAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java,
        emptySet(), "button")

    /**
     * Every local starts as null, so after the loop a null required field means its key was
     * absent; a repeated key overwrites the earlier value, so the last occurrence wins.
     */
    public override fun fromJson(reader: JsonReader): EnhancedSwimlaneDto {
        var layoutTrackingId: String? = null
        var id: String? = null
        var title: String? = null
        var subtitle: String? = null
        var titleColor: String? = null
        var subtitleColor: String? = null
        var backgroundColor: String? = null
        var isHighlighted: Boolean? = null
        var thumbnailImageUrl: String? = null
        var previewProducts: DtoList<ProductDto>? = null
        var button: ButtonDto? = null
        var trackingType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    layoutTrackingId = layoutTrackingIdAdapter.fromJson(reader)
                    // A null here means the key was present with a null value, reported as
                    // unexpectedNull with the reader's path; an absent key is caught later as
                    // missingProperty.
                    if(layoutTrackingId == null) {
                        throw Util.unexpectedNull("layoutTrackingId", "layoutTrackingId", reader)
                    }
                }
                1 -> {
                    id = layoutTrackingIdAdapter.fromJson(reader)
                    if(id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                2 -> title = titleAdapter.fromJson(reader)
                3 -> subtitle = titleAdapter.fromJson(reader)
                4 -> titleColor = titleAdapter.fromJson(reader)
                5 -> subtitleColor = titleAdapter.fromJson(reader)
                6 -> backgroundColor = titleAdapter.fromJson(reader)
                7 -> {
                    isHighlighted = isHighlightedAdapter.fromJson(reader)
                    if(isHighlighted == null) {
                        throw Util.unexpectedNull("isHighlighted", "isHighlighted", reader)
                    }
                }
                8 -> thumbnailImageUrl = titleAdapter.fromJson(reader)
                9 -> {
                    previewProducts = previewProductsAdapter.fromJson(reader)
                    if(previewProducts == null) {
                        throw Util.unexpectedNull("previewProducts", "previewProducts", reader)
                    }
                }
                10 -> button = buttonAdapter.fromJson(reader)
                11 -> trackingType = titleAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the name, so the name must be
                    // skipped before its value; unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run only after the whole object is consumed, so key order never matters;
        // for example, {"id":"a"} passes the loop and then fails here on layoutTrackingId.
        if(layoutTrackingId == null) {
            throw Util.missingProperty("layoutTrackingId", "layoutTrackingId", reader)
        }
        if(id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if(isHighlighted == null) {
            throw Util.missingProperty("isHighlighted", "isHighlighted", reader)
        }
        if(previewProducts == null) {
            throw Util.missingProperty("previewProducts", "previewProducts", reader)
        }

        // After the null checks, smart casts pass the required values as non-null; the optional
        // ones pass through exactly as read, possibly null.
        return EnhancedSwimlaneDto(layoutTrackingId, id, title, subtitle, titleColor, subtitleColor,
            backgroundColor, isHighlighted, thumbnailImageUrl, previewProducts, button,
            trackingType)
    }

    public override fun toJson(writer: JsonWriter, value: EnhancedSwimlaneDto?) {
        // A null DTO never reaches the writer here, so callers that may hold null must go through
        // a nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including optional ones whose value is null; each value goes to
        // its field adapter, which decides how a null is emitted.
        writer.beginObject()
        writer.name("layoutTrackingId")
        layoutTrackingIdAdapter.toJson(writer, value.layoutTrackingId)
        writer.name("id")
        layoutTrackingIdAdapter.toJson(writer, value.id)
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        titleAdapter.toJson(writer, value.subtitle)
        writer.name("titleColor")
        titleAdapter.toJson(writer, value.titleColor)
        writer.name("subtitleColor")
        titleAdapter.toJson(writer, value.subtitleColor)
        writer.name("backgroundColor")
        titleAdapter.toJson(writer, value.backgroundColor)
        writer.name("isHighlighted")
        isHighlightedAdapter.toJson(writer, value.isHighlighted)
        writer.name("thumbnailImageUrl")
        titleAdapter.toJson(writer, value.thumbnailImageUrl)
        writer.name("previewProducts")
        previewProductsAdapter.toJson(writer, value.previewProducts)
        writer.name("button")
        buttonAdapter.toJson(writer, value.button)
        writer.name("trackingType")
        titleAdapter.toJson(writer, value.trackingType)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("EnhancedSwimlaneDto").append(')')
    }
}
