/*
 * Reads and writes EtaDto JSON with one nullable String adapter for both keys. Both fields are
 * optional, so an absent key and an explicit null both leave the field null. Unknown keys are
 * skipped.
 */
package com.melvotec.consumer.library.velvalor.dto.order

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EtaDtoJsonAdapter(moshi: Moshi) : JsonAdapter<EtaDto>() {
  val options = JsonReader.Options.of("title", "subtitle")

  val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): EtaDto {
    var title: String? = null
    var subtitle: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader)
        1 -> subtitle = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EtaDto(
        title = title,
        subtitle = subtitle
    )
  }

  override fun toJson(writer: JsonWriter, value: EtaDto?) {
    // Only the top-level value must be non-null. Wrapping this adapter with nullSafe lets a null
    // EtaDto be written as JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    stringAdapter.toJson(writer, value.subtitle)
    writer.endObject()
  }

  /**
   * 28 = 21 + 6 + 1 characters for GeneratedJsonAdapter(EtaDto).
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("EtaDto").append(')') }
}
