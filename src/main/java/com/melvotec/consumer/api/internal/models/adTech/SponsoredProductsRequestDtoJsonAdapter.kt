/*
 * Converts SponsoredProductsRequestDto to and from a JSON object through Moshi's streaming API.
 * Three delegates cover the field types: a nullable String adapter for userId and searchTerm, a
 * String adapter for the five required text fields, and an int adapter for maxAmount. fromJson
 * collects values into nullable locals and checks the required ones only after the closing brace.
 * toJson writes all eight keys in declaration order.
 */
package com.melvotec.consumer.api.internal.models.adTech

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

internal class SponsoredProductsRequestDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SponsoredProductsRequestDto>() {

    /**
     * Positions must line up with the when branches in fromJson; index 7 is maxAmount, the only
     * non-string field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "userId",
        "eventId",
        "client",
        "categoryKey",
        "searchTerm",
        "hubSlug",
        "anonymousId",
        "maxAmount",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "eventId")
    /**
     * Requested as the primitive int type, so a JSON value such as 3.5, or a number beyond Int
     * range, is rejected by the reader's nextInt rather than truncated.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "maxAmount")

    override fun toString() = buildString(49) { append("GeneratedJsonAdapter(").append("SponsoredProductsRequestDto").append(')') }

    override fun fromJson(reader: JsonReader): SponsoredProductsRequestDto {
        var userId: String? = null
        var eventId: String? = null
        var client: String? = null
        var categoryKey: String? = null
        var searchTerm: String? = null
        var hubSlug: String? = null
        var anonymousId: String? = null
        // Held as Int? so that null can mark a key never seen; the constructed object gets a plain
        // Int.
        var maxAmount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> userId = nullableStringAdapter.fromJson(reader)

                // Each required string rejects an explicit JSON null at once; for example,
                // "client":null fails here even when every other field is valid.
                1 -> eventId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventId", "eventId", reader)
                2 -> client = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("client", "client", reader)
                3 -> categoryKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("categoryKey", "categoryKey", reader)
                4 -> searchTerm = nullableStringAdapter.fromJson(reader)
                5 -> hubSlug = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hubSlug", "hubSlug", reader)
                6 -> anonymousId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("anonymousId", "anonymousId", reader)
                7 -> maxAmount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("maxAmount", "maxAmount", reader)
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so when both eventId and hubSlug are
        // missing, the reported error names eventId.
        return SponsoredProductsRequestDto(
            userId = userId,
            eventId = eventId ?: throw Util.missingProperty("eventId", "eventId", reader),
            client = client ?: throw Util.missingProperty("client", "client", reader),
            categoryKey = categoryKey ?: throw Util.missingProperty("categoryKey", "categoryKey", reader),
            searchTerm = searchTerm,
            hubSlug = hubSlug ?: throw Util.missingProperty("hubSlug", "hubSlug", reader),
            anonymousId = anonymousId ?: throw Util.missingProperty("anonymousId", "anonymousId", reader),
            maxAmount = maxAmount ?: throw Util.missingProperty("maxAmount", "maxAmount", reader),
        )
    }

    /**
     * Null userId or searchTerm values go through the nullable delegate, and the writer's
     * serializeNulls setting decides whether those keys are emitted.
     */
    override fun toJson(writer: JsonWriter, value_: SponsoredProductsRequestDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("eventId")
        stringAdapter.toJson(writer, value_.eventId)
        writer.name("client")
        stringAdapter.toJson(writer, value_.client)
        writer.name("categoryKey")
        stringAdapter.toJson(writer, value_.categoryKey)
        writer.name("searchTerm")
        nullableStringAdapter.toJson(writer, value_.searchTerm)
        writer.name("hubSlug")
        stringAdapter.toJson(writer, value_.hubSlug)
        writer.name("anonymousId")
        stringAdapter.toJson(writer, value_.anonymousId)
        writer.name("maxAmount")
        intAdapter.toJson(writer, value_.maxAmount)
        writer.endObject()
    }
}
