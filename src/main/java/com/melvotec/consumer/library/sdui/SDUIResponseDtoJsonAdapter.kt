/*
 * Converts SDUIResponseDto to and from JSON. fromJson gathers the four keys in any order, skips
 * others, and insists that components is present and not null. Only metadata has a default, so the
 * mask tracks just that one bit: if metadata appeared, the plain constructor is used, and
 * otherwise a cached reflective constructor fills in the default. toJson writes all four keys and
 * rejects a null DTO.
 */
package com.melvotec.consumer.library.sdui

import app.json.adapter.DtoList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SDUIResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SDUIResponseDto>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("schema_version", "screen_id", "metadata", "components")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "schemaVersion")
    private val metadataAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java), emptySet(), "metadata")
    private val componentsAdapter: JsonAdapter<DtoList<SDUIComponentEnvelopeDto>> =
        moshi.adapter(Types.newParameterizedType(DtoList::class.java,
            SDUIComponentEnvelopeDto::class.java), emptySet(), "components")

    @Volatile
    private var cachedConstructor: Constructor<SDUIResponseDto>? = null

    override fun fromJson(reader: JsonReader): SDUIResponseDto {

        // All bits are set at the start; bit 2 stands for metadata, the only parameter with a
        // default, and no other branch touches the mask.
        var mask0 = 0xffffffff.toInt()

        var schemaVersion: String? = null
        var screenId: String? = null
        var metadata: Map<String, String>? = null
        var components: DtoList<SDUIComponentEnvelopeDto>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> schemaVersion = stringAdapter.fromJson(reader)
                1 -> screenId = stringAdapter.fromJson(reader)
                2 -> {
                    metadata = metadataAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                // A JSON null for components throws at once, while a missing key is caught after
                // the loop; both cases fail the read.
                3 -> components =
                    componentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("components",
                        "components",
                        reader)
            }
        }
        reader.endObject()
        // 0xfffffffb is every bit except bit 2, which is -5, so this test means metadata was read.
        // Without metadata the mask stays -1 and goes to the reflective constructor, letting
        // metadata fall back to null.
        if (mask0 != 0xfffffffb.toInt()) {
            val localConstructor: Constructor<SDUIResponseDto> = cachedConstructor ?: SDUIResponseDto::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, Map::class.java, DtoList::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                cachedConstructor = it
            }

            // The missing-components check runs here as well as in the plain branch, so neither
            // constructor ever receives a null list.
            val localComponents =
                components ?: throw Util.missingProperty("components", "components", reader)

            return localConstructor.newInstance(schemaVersion, screenId, metadata, localComponents,
                mask0, null)
        } else {
            return SDUIResponseDto(schemaVersion, screenId, metadata, components
                ?: throw Util.missingProperty("components", "components", reader))
        }
    }

    /**
     * Rejects null; wrap this adapter with nullSafe() to write JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SDUIResponseDto?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys use the wire names, such as schema_version, matching the options table rather than
        // the Kotlin property names.
        writer.beginObject()
        writer.name("schema_version")
        stringAdapter.toJson(writer, value.schemaVersion)
        writer.name("screen_id")
        stringAdapter.toJson(writer, value.screenId)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value.metadata)
        writer.name("components")
        componentsAdapter.toJson(writer, value.components)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(${"SDUIResponseDto"})")
}
