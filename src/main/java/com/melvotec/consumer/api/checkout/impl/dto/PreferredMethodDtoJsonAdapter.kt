/*
 * Reads and writes PreferredMethodDto as a JSON object with the required keys brand, enforceSave
 * and type. fromJson reads the two strings through stringAdapter and the flag through
 * booleanAdapter. It throws at once on an explicit null, and throws after the object closes on any
 * absent key. toJson writes brand directly, passes the flag to BooleanFieldBinder.bind, then
 * writes type with stringAdapter.
 */
package com.melvotec.consumer.api.checkout.impl.dto

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.BooleanFieldBinder
import unnamed.ScaleUpdater

internal class PreferredMethodDtoJsonAdapter(moshi: Moshi) : JsonAdapter<PreferredMethodDto>() {

    /**
     * The branch numbers are brand 0, enforceSave 1, type 2. Renumber the when branches if this
     * list changes.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("brand", "enforceSave", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "brand")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "enforceSave")

    override fun fromJson(
        reader: JsonReader
    ): PreferredMethodDto {
        // enforceSave is held as a nullable Boolean so that null can mean the key was never seen.
        reader.beginObject()
        var brand: String? = null
        var enforceSave: Boolean? = null
        var type: String? = null

        while (reader.hasNext()) {
            val index: Int = reader.selectName(options)
            // An unknown key gives -1 and is skipped with its value. A repeated key overwrites the
            // earlier value.
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    brand = stringAdapter.fromJson(reader)
                    if (brand == null) {
                        throw Util.unexpectedNull(
                            "brand",
                            "brand",
                            reader
                        )
                    }
                }

                1 -> {
                    enforceSave = booleanAdapter.fromJson(reader)
                    // A JSON null for enforceSave fails here rather than being read as false.
                    if (enforceSave == null) {
                        throw Util.unexpectedNull(
                            "enforceSave",
                            "enforceSave",
                            reader
                        )
                    }
                }

                2 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
            }
        }
        reader.endObject()
        // The checks run brand, enforceSave, type in turn, so an object holding only {"type": "t"}
        // reports brand as missing.
        if (brand == null) {
            throw Util.missingProperty("brand", "brand", reader)
        } else {
            if (enforceSave == null) {
                throw Util.missingProperty(
                    "enforceSave",
                    "enforceSave",
                    reader
                )
            } else {
                // Copying to a non-null Boolean hands the constructor a plain value after the null
                // check.
                val enforceSaveValue: Boolean = enforceSave
                if (type != null) {
                    return PreferredMethodDto(
                        brand,
                        enforceSaveValue,
                        type
                    )
                } else {
                    throw Util.missingProperty("type", "type", reader)
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreferredMethodDto?
    ) {
        if (value != null) {
            writer.beginObject()
            writer.name("brand")
            this.stringAdapter.toJson(
                writer, value.brand
            )
            writer.name("enforceSave")
            BooleanFieldBinder.bind(
                value.enforceSave, this.booleanAdapter, writer, "type"
            )
            this.stringAdapter.toJson(
                writer, value.type
            )
            writer.endObject()
        } else {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
    }

    override fun toString(): String {
        return ScaleUpdater.buildString(
            40,
            "GeneratedJsonAdapter(PreferredMethodDto)"
        )
    }
}
