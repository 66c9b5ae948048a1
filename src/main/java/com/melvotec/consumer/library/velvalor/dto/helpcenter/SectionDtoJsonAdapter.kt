/*
 * Converts SectionDto to and from JSON with Moshi's streaming reader and writer. fromJson reads
 * the object's keys once and keeps each known value in a local variable, then builds the DTO after
 * the closing brace. toJson writes both keys in a fixed order. The title adapter and the
 * List<TopicDto> adapter are looked up once, at construction, and reused for every call.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SectionDtoJsonAdapter(moshi: Moshi) : JsonAdapter<SectionDto>() {
  /**
   * Indices must match the when branches in fromJson: 0 is title and 1 is topics. Renaming a key
   * means changing this list and the matching name in toJson.
   */
  val options = JsonReader.Options.of("title", "topics")

  val titleAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

  val topicsAdapter = moshi.adapter<List<TopicDto>>(Types.newParameterizedType(List::class.java,
      TopicDto::class.java), emptySet(), "topics")

  override fun fromJson(reader: JsonReader): SectionDto {
    var title: String? = null
    var topics: List<TopicDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = titleAdapter.fromJson(reader)
        // A JSON null for topics throws here at once, while an absent topics key fails only after
        // the loop. If a key repeats, the last value wins.
        1 -> topics = topicsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("topics", "topics",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SectionDto(
        title = title,
        topics = topics ?: throw Util.missingProperty("topics", "topics", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: SectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    titleAdapter.toJson(writer, value.title)
    writer.name("topics")
    topicsAdapter.toJson(writer, value.topics)
    writer.endObject()
  }

  /**
   * Capacity 32 is the exact length of GeneratedJsonAdapter(SectionDto): 21 + 10 + 1 characters.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("SectionDto").append(')') }
}
