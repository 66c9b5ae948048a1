/*
 * Maps HomeDto to and from a JSON object whose only key, "sections", is required. Its list of
 * DynamicHomeSectionDto is read and written by an adapter Moshi resolves for the DtoList
 * parameterized type. Unknown top-level keys are skipped, so extra fields in a response do not
 * break reading.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json.adapter.DtoList

internal class HomeDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val sectionsAdapter: JsonAdapter<DtoList<DynamicHomeSectionDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java,
      DynamicHomeSectionDto::class.java), emptySet(), "sections")

  override fun fromJson(reader: JsonReader): HomeDto {
    var sections: DtoList<DynamicHomeSectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for sections fails here via unexpectedNull. If the key appears twice, the
        // later value replaces the earlier.
        0 -> sections = sectionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("sections", "sections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reached only after the whole object is consumed. A missing "sections" key surfaces here as a
    // missingProperty error.
    return HomeDto(
        sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: HomeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    sectionsAdapter.toJson(writer, value.sections)
    writer.endObject()
  }

  /**
   * The capacity 29 is 21 characters for "GeneratedJsonAdapter(", 7 for "HomeDto" and 1 for ")".
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("HomeDto").append(')') }
}
