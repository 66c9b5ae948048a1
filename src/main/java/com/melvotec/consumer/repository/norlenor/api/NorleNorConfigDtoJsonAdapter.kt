/*
 * Moshi adapter that turns NorleNorConfigDto into JSON objects with the keys enabled and fees, and
 * back. fromJson walks the keys and puts each field into a nullable local, then builds the DTO.
 * Both keys are required, and neither may be JSON null. toJson writes the fields back in the same
 * order.
 */
package com.melvotec.consumer.repository.norlenor.api

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.BooleanFieldBinder
import unnamed.ScaleUpdater

/**
 * [JsonAdapter] for [NorleNorConfigDto].
 */
class NorleNorConfigDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<NorleNorConfigDto>() {
  /**
   * The order matters: selectName returns 0 for enabled and 1 for fees, which matches the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled", "fees")

  private val enabledAdapter: JsonAdapter<Boolean> = moshi.adapter(
    Boolean::class.javaPrimitiveType, emptySet(),
    "enabled")

  private val feesAdapter: JsonAdapter<List<NorleNorDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NorleNorDto::class.java),
      emptySet(), "fees")

  override fun toString(): String = ScaleUpdater.buildString(43, "GeneratedJsonAdapter(NorleNorConfigDto)")

  override fun fromJson(reader: JsonReader): NorleNorConfigDto {
    var enabled: Boolean? = null
    var fees: List<NorleNorDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys give -1 and are skipped. A repeated key overwrites the earlier value, so an
      // object with two fees entries keeps the second.
      when (reader.selectName(options)) {
        0 -> {
          enabled = enabledAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled",
              "enabled", reader)
        }
        1 -> {
          fees = feesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fees", "fees", reader)
         }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This check runs only after endObject, so {"fees":[]} fails here because enabled is missing.
    return NorleNorConfigDto(
        enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        fees = fees ?: throw Util.missingProperty("fees", "fees", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NorleNorConfigDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    BooleanFieldBinder.bind(value_.enabled, enabledAdapter, writer, "fees")
    feesAdapter.toJson(writer, value_.fees)
    writer.endObject()
  }
}
