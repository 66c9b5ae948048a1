/*
 * Converts SDUIComponentEnvelopeDto to and from JSON. fromJson reads type, id and content in any
 * order, skips other keys, and records in a bit mask which defaulted parameters arrived. If either
 * is missing, it calls a cached reflective constructor that applies the defaults. toJson writes
 * all three keys and rejects a null envelope.
 */
package com.melvotec.consumer.library.sdui

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class SDUIComponentEnvelopeDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<SDUIComponentEnvelopeDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "content")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "type")
    private val contentAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(), "content")

    /**
     * The reflective defaults constructor is looked up on first need and then reused; volatile
     * makes the stored reference visible across threads.
     */
    @Volatile
    private var cachedConstructor: Constructor<SDUIComponentEnvelopeDto>? = null

    override fun fromJson(reader: JsonReader): SDUIComponentEnvelopeDto {
        var type: String? = null
        // Every bit starts set, meaning "use the default"; bit 1 stands for id and bit 2 for
        // content, and type has no bit because it has no default.
        var mask0 = -1
        var id: String? = null
        var content: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                }
                1 -> {
                    id = stringAdapter.fromJson(reader)
                    // Clearing the bit marks id as supplied, even when the JSON value was null.
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    content = contentAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -7 is -1 with bits 1 and 2 cleared, so it means both id and content were read. For
        // example, input with only type and id gives -3, which routes to the defaults constructor
        // with bit 2 still set, so content takes its default.
        if (mask0 != -7) {
            val localConstructor: Constructor<SDUIComponentEnvelopeDto> = cachedConstructor
                ?: SDUIComponentEnvelopeDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Map::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { cachedConstructor = it }
            return localConstructor.newInstance(type, id, content, mask0, null)
        }
        return SDUIComponentEnvelopeDto(type, id, content)
    }

    override fun toJson(writer: JsonWriter, value: SDUIComponentEnvelopeDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SDUIComponentEnvelopeDto)"
}
