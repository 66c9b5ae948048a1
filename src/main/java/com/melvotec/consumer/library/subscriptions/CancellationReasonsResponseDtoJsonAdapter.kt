/*
 * Converts CancellationReasonsResponseDto to and from a JSON object through Moshi's streaming
 * reader and writer. fromJson walks the object key by key into nullable locals, then checks
 * required fields before building the DTO. toJson writes both keys in fixed order, and nested
 * values go through adapters fetched once from Moshi at construction.
 */
package com.melvotec.consumer.library.subscriptions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class CancellationReasonsResponseDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CancellationReasonsResponseDto>() {
  /**
   * Capacity 52 is the exact length: a 21-character prefix, a 30-character class name and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("CancellationReasonsResponseDto").append(')')
  }


  /**
   * The index order here sets the when branches below: 0 is reasons and 1 is content.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reasons", "content")

  private val reasonsAdapter: JsonAdapter<List<CancellationReasonDto>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      CancellationReasonDto::class.java), emptySet(), "reasons")

  private val contentAdapter: JsonAdapter<CancellationReasonsContentDto?> = moshi.adapter(CancellationReasonsContentDto::class.java, emptySet(), "content")

  public override fun fromJson(reader: JsonReader): CancellationReasonsResponseDto {
    var reasons: List<CancellationReasonDto>? = null
    var content: CancellationReasonsContentDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A later duplicate key overwrites an earlier one, and a null result fails at once.
        0 -> reasons = reasonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reasons",
            "reasons", reader)
        1 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reasons is required, so an object without it throws, while an absent content just stays
    // null.
    return CancellationReasonsResponseDto(
      reasons = reasons ?: throw Util.missingProperty("reasons", "reasons", reader),
      content = content
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: CancellationReasonsResponseDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reasons")
    reasonsAdapter.toJson(writer, value.reasons)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
