/*
 * Maps DealsVoucherDto to a flat JSON object with snake_case keys and back. Reading walks the
 * object once and stores each recognized key in a nullable local. It then checks that the five
 * non-null fields were seen before calling the constructor, and the three nullable fields stay
 * null when absent. Writing emits all eight keys in a fixed order, passing null values to the
 * nullable adapters. Four adapters from the supplied Moshi are built once and shared by all fields
 * of the same type.
 */
package com.melvotec.consumer.library.deals

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes [DealsVoucherDto]; unknown names are skipped when reading.
 */
class DealsVoucherDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DealsVoucherDto>() {
    /**
     * The index of each name is its branch number in fromJson, so both must change together; for
     * example, is_oos at index 7 feeds isOOS.
     */
    private val options = JsonReader.Options.of("code", "is_applicable", "title", "sub_title", "rejection_reason", "terms", "expires_at", "is_oos")
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "code")
    private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.java, emptySet(), "isApplicable")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "rejectionReason")
    /**
     * Looked up with the boxed Boolean type so that a JSON null reads as null rather than failing.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isOOS")

    override fun fromJson(reader: JsonReader): DealsVoucherDto {
        var code: String? = null
        var isApplicable: Boolean? = null
        var title: String? = null
        var subTitle: String? = null
        var rejectionReason: String? = null
        var terms: String? = null
        var expiresAt: String? = null
        var isOOS: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code", reader)
                }

                1 -> {
                    isApplicable = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isApplicable", "is_applicable", reader)
                }

                2 -> {
                    title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                }

                3 -> {
                    subTitle = stringAdapter.fromJson(reader) ?: throw unexpectedNull("subtitle", "sub_title", reader)
                }

                4 -> {
                    // No null check here: a null value and a missing key both leave
                    // rejectionReason null, and the same holds for expiresAt and isOOS.
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    terms = stringAdapter.fromJson(reader) ?: throw unexpectedNull("terms", "terms", reader)
                }

                6 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    isOOS = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so the name is consumed before
                    // its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A required field that never appeared throws missingProperty naming both the Kotlin
        // property and the JSON key, for example subtitle and sub_title.
        return DealsVoucherDto(
            code = code ?: throw missingProperty("code", "code", reader),
            isApplicable = isApplicable ?: throw missingProperty("isApplicable", "is_applicable", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            subtitle = subTitle ?: throw missingProperty("subtitle", "sub_title", reader),
            rejectionReason = rejectionReason,
            terms = terms ?: throw missingProperty("terms", "terms", reader),
            expiresAt = expiresAt,
            isOOS = isOOS
        )
    }

    override fun toJson(writer: JsonWriter, value: DealsVoucherDto?) {
        // Only non-null values are written; the message points callers to nullSafe for writing
        // nullable values.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("is_applicable")
        booleanAdapter.toJson(writer, value.isApplicable)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("sub_title")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("rejection_reason")
        nullableStringAdapter.toJson(writer, value.rejectionReason)
        writer.name("terms")
        stringAdapter.toJson(writer, value.terms)
        writer.name("expires_at")
        nullableStringAdapter.toJson(writer, value.expiresAt)
        writer.name("is_oos")
        nullableBooleanAdapter.toJson(writer, value.isOOS)
        writer.endObject()
    }

    /**
     * The capacity 37 is 21 for the prefix, 15 for DealsVoucherDto and 1 for the closing
     * parenthesis.
     */
    override fun toString() = buildString(37) { append("GeneratedJsonAdapter(").append("DealsVoucherDto").append(')') }
}
