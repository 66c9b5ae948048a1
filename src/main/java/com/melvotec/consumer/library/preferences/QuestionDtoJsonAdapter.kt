/*
 * Converts QuestionDto to and from JSON through Moshi, using one String adapter for both slug and
 * title and one Int adapter for step. fromJson gathers the four fields into nullable locals as the
 * keys arrive in any order. It builds the DTO only once all four are set. toJson writes them back
 * in the order slug, title, step, groups.
 */
package com.melvotec.consumer.library.preferences

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

@Suppress("UNCHECKED_CAST")
class QuestionDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QuestionDto>() {
    /**
     * Indices 0 to 3 here match the when branches below. Reordering this list without reordering
     * the branches would send values to the wrong fields.
     */
    val options: JsonReader.Options =
        JsonReader.Options.of("slug", "title", "step", "groups")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "slug")

    val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "step")

    /**
     * The element type is built with Types so that Moshi resolves an adapter for OptionGroupDto
     * items rather than for a raw list.
     */
    val groupsAdapter: JsonAdapter<List<OptionGroupDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, OptionGroupDto::class.java), emptySet(), "groups")

    override fun fromJson(reader: JsonReader): QuestionDto {
        reader.beginObject()
        var slug: String? = null
        var title: String? = null
        var step: Int? = null
        var groups: List<OptionGroupDto>? = null
        while (reader.hasNext()) {
            // Each field rejects an explicit JSON null at once and reports the reader's path. A
            // key that never appears is reported only after endObject; for example
            // {"slug":"a","title":"b","step":1} fails for groups.
            when (reader.selectName(options)) {
                0 -> {
                    slug = stringAdapter.fromJson(reader)
                    if (slug == null) throw Util.unexpectedNull("slug", "slug", reader)
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    step = intAdapter.fromJson(reader)
                    if (step == null) throw Util.unexpectedNull("step", "step", reader)
                }
                3 -> {
                    groups = groupsAdapter.fromJson(reader)
                    if (groups == null) throw Util.unexpectedNull("groups", "groups", reader)
                }
                -1 -> {
                    // skipName followed by skipValue drops an unrecognised key together with its
                    // whole value, including any nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return QuestionDto(
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            step = step ?: throw Util.missingProperty("step", "step", reader),
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: QuestionDto?) {
        if (value == null) throw NullPointerException("value" + "_" + " was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("slug")
        stringAdapter.toJson(writer, value.slug)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("step")
        intAdapter.toJson(writer, value.step)
        writer.name("groups")
        groupsAdapter.toJson(writer, value.groups)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionDto)"
}
