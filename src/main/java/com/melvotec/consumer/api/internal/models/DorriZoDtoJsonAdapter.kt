/*
 * Streams DorriZoDto to and from JSON, handing the whole list to a List<DeliveryTierDto> adapter
 * obtained from Moshi. The list itself must be present and non-null; how each element is parsed is
 * left to that element adapter.
 */
package com.melvotec.consumer.api.internal.models

import com.melvotec.consumer.repository.dorrizo.impl.DeliveryTierDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DorriZoDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DorriZoDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("dorriZo")

  /**
   * Types.newParameterizedType keeps the element type, which List::class.java alone would lose, so
   * Moshi can choose the element adapter.
   */
  private val dorriZoAdapter: JsonAdapter<List<DeliveryTierDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryTierDto::class.java),
      emptySet(), "dorriZo")

  override fun fromJson(reader: JsonReader): DorriZoDto {
    var dorriZo: List<DeliveryTierDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array is accepted and gives an empty list; only a null or an absent key fails.
        0 -> dorriZo = dorriZoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("dorriZo", "dorriZo", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DorriZoDto(
        dorriZo = dorriZo ?: throw Util.missingProperty("dorriZo",
            "dorriZo", reader)
    )
  }

  /**
   * Throws for a null DTO; to write a nullable one, wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DorriZoDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dorriZo")
    dorriZoAdapter.toJson(writer, value_.dorriZo)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DorriZoDto").append(')') }
}
