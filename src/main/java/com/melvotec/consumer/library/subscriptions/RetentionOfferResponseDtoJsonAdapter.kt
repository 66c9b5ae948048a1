/*
 * Reads and writes RetentionOfferResponseDto JSON and delegates the nested offer and content
 * objects to adapters Moshi resolves for those types. fromJson requires eligible and rejects it
 * when null. offer and content may be missing, in which case they are passed to the constructor as
 * null. toJson writes eligible through BooleanFieldBinder, which also emits the "offer" key, and
 * then writes offer and content in that order.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import unnamed.BooleanFieldBinder
import unnamed.ScaleUpdater

public class RetentionOfferResponseDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<RetentionOfferResponseDto>() {
    public val options: JsonReader.Options = JsonReader.Options.of("eligible", "offer", "content")

    public val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "eligible")

    /**
     * Nested objects are handled by whatever adapter Moshi returns for the type; this class never
     * reads their inner fields itself.
     */
    public val offerAdapter: JsonAdapter<RetentionOfferDto?> = moshi.adapter(
            RetentionOfferDto::class.java, emptySet(), "offer")

    public val contentAdapter: JsonAdapter<RetentionOfferContentDto?> = moshi.adapter(
            RetentionOfferContentDto::class.java, emptySet(), "content")

    /**
     * Declared to return a nullable type, yet every path either returns a built DTO or throws.
     */
    public override fun fromJson(reader: JsonReader): RetentionOfferResponseDto? {
        // Boxed so that an absent key stays null instead of reading as false.
        var eligible: Boolean? = null
        var offer: RetentionOfferDto? = null
        var content: RetentionOfferContentDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    eligible = this.booleanAdapter.fromJson(reader)
                    if (eligible == null) {
                        throw Util.unexpectedNull("eligible", "eligible", reader)
                    }
                }
                // An absent key leaves offer null; a repeated key overwrites the earlier value.
                1 -> offer = offerAdapter.fromJson(reader)
                2 -> content = contentAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // For example {"offer":null} fails here because eligible never appeared.
        if (eligible == null) {
            throw Util.missingProperty("eligible", "eligible", reader)
        } else {
            val result = RetentionOfferResponseDto(eligible, offer, content)
            return result
        }
    }

    public override fun toJson(writer: JsonWriter, value: RetentionOfferResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("eligible")
            // writes eligible, then the name of the next field
            BooleanFieldBinder.bind(value.eligible, this.booleanAdapter, writer,
                    "offer")

            // No name call precedes this value because the binder call above emits the "offer"
            // key, so its last argument must stay in step with this line.
            offerAdapter.toJson(writer, value.offer)
            writer.name("content")
            contentAdapter.toJson(writer, value.content)
            writer.endObject()
        }

    }

    public override fun toString(): String {
        // 47 is the length of the literal below: 21 characters of prefix and bracket, 25 of type
        // name and 1 closing bracket.
        val capacity = 47
        val description = ScaleUpdater.buildString(capacity,
                "GeneratedJsonAdapter(RetentionOfferResponseDto)")
        return description
    }
}
