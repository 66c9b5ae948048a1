/*
 * Converts between a JSON voucher object and VoucherDto with Moshi. Four adapters, fetched once,
 * cover the field kinds: required strings, the required flag, nullable strings and the nullable
 * flag. fromJson keeps one nullable local per field and fills it as keys match options, skipping
 * unknown keys. After the object closes, it throws for any required field that never appeared,
 * while optional fields stay null. toJson writes all eight keys in options order.
 */
package com.melvotec.consumer.library.api.vouchers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class VoucherDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VoucherDto>() {

    /**
     * Each name's position is its branch number in fromJson, from 0x0000 for code to 0x0007 for
     * is_oos. Adding or reordering a name means changing the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code",
        "is_applicable",
        "title",
        "sub_title",
        "rejection_reason",
        "terms",
        "expires_at",
        "is_oos",
    )

    /**
     * Shared by code, title, subtitle and terms, even though it is requested under the name code.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    /**
     * Uses the primitive boolean type for the required is_applicable, in contrast to the boxed
     * type used for the nullable isOOS.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "isApplicable",
    )

    /**
     * Typed String? and used only for rejection_reason and expires_at, whose nulls are kept.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rejectionReason",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isOOS",
    )

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(").append("VoucherDto").append(')') }

    /**
     * Take {"code":"X","is_applicable":true,"title":"T","sub_title":"S","terms":"R","extra":1}. It
     * yields a VoucherDto with the three optional fields null, and extra is skipped. Leaving out
     * terms instead throws a missing-property error after endObject.
     */
    override fun fromJson(reader: JsonReader): VoucherDto {
        var code: String? = null
        var isApplicable: Boolean? = null
        var title: String? = null
        var subtitle: String? = null
        var rejectionReason: String? = null
        var terms: String? = null
        var expiresAt: String? = null
        var isOOS: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0x0000 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails here, while reading, naming
                    // both the property and the key.
                    if (code == null) {
                        throw Util.unexpectedNull(
                            "code",
                            "code",
                            reader,
                        )
                    }
                }

                0x0001 -> {
                    isApplicable = booleanAdapter.fromJson(reader)
                    if (isApplicable == null) {
                        throw Util.unexpectedNull(
                            "isApplicable",
                            "is_applicable",
                            reader,
                        )
                    }
                }

                0x0002 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader,
                        )
                    }
                }

                0x0003 -> {
                    subtitle = stringAdapter.fromJson(reader)
                    if (subtitle == null) {
                        throw Util.unexpectedNull(
                            "subtitle",
                            "sub_title",
                            reader,
                        )
                    }
                }

                // Optional fields have no null check, so a JSON null and an absent key both leave
                // the value null.
                0x0004 -> {
                    rejectionReason = nullableStringAdapter.fromJson(reader)
                }

                0x0005 -> {
                    terms = stringAdapter.fromJson(reader)
                    if (terms == null) {
                        throw Util.unexpectedNull(
                            "terms",
                            "terms",
                            reader,
                        )
                    }
                }

                0x0006 -> {
                    expiresAt = nullableStringAdapter.fromJson(reader)
                }

                0x0007 -> {
                    isOOS = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so the name must
                    // be skipped before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only here, after the whole object is read. A missing key is
        // reported as missing rather than as null, and a repeated key keeps its last value.
        return VoucherDto(
            code = code ?: throw Util.missingProperty(
                "code",
                "code",
                reader,
            ),
            isApplicable = isApplicable ?: throw Util.missingProperty(
                "isApplicable",
                "is_applicable",
                reader,
            ),
            title = title ?: throw Util.missingProperty(
                "title",
                "title",
                reader,
            ),
            subtitle = subtitle ?: throw Util.missingProperty(
                "subtitle",
                "sub_title",
                reader,
            ),
            rejectionReason = rejectionReason,
            terms = terms ?: throw Util.missingProperty(
                "terms",
                "terms",
                reader,
            ),
            expiresAt = expiresAt,
            isOOS = isOOS,
        )
    }

    override fun toJson(writer: JsonWriter, value: VoucherDto?) {
        // A null voucher is rejected rather than written; wrapping the adapter with nullSafe()
        // allows it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Optional fields are written through the nullable adapters, which accept a null property.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(
            writer,
            value.code,
        )

        writer.name("is_applicable")
        booleanAdapter.toJson(
            writer,
            value.isApplicable,
        )

        writer.name("title")
        stringAdapter.toJson(
            writer,
            value.title,
        )

        writer.name("sub_title")
        stringAdapter.toJson(
            writer,
            value.subtitle,
        )

        writer.name("rejection_reason")
        nullableStringAdapter.toJson(
            writer,
            value.rejectionReason,
        )

        writer.name("terms")
        stringAdapter.toJson(
            writer,
            value.terms,
        )

        writer.name("expires_at")
        nullableStringAdapter.toJson(
            writer,
            value.expiresAt,
        )

        writer.name("is_oos")
        nullableBooleanAdapter.toJson(
            writer,
            value.isOOS,
        )
        writer.endObject()
    }
}
