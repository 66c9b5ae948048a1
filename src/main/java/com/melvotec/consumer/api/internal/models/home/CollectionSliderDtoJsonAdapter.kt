/*
 * Maps CollectionSliderDto to and from a JSON object holding "layoutTrackingId", "title" and
 * "collections". The collections value is a list of CollectionDto read through a DtoList adapter
 * obtained from Moshi. Only "title" may be null or missing. The other two keys fail the read when
 * null (immediately) or absent (after the object closes). toJson always writes all three keys in
 * this order.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json.adapter.DtoList

internal class CollectionSliderDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionSliderDto>() {
  /**
   * Indexes 0, 1 and 2 here are the when branches in fromJson. Changing the order would swap which
   * field a value lands in.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("layoutTrackingId", "title",
      "collections")

  private val requiredStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "layoutTrackingId")

  /**
   * Used only for title, the sole key left null without error when absent or null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val collectionsAdapter: JsonAdapter<DtoList<CollectionDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, CollectionDto::class.java),
      emptySet(), "collections")

  override fun fromJson(reader: JsonReader): CollectionSliderDto {
    var layoutTrackingId: String? = null
    var title: String? = null
    var collections: DtoList<CollectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> layoutTrackingId = requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("layoutTrackingId", "layoutTrackingId", reader)
        1 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit "collections": null throws here. An empty JSON array is not rejected by this
        // check.
        2 -> collections = collectionsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("collections", "collections", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // layoutTrackingId is checked before collections, so an object lacking both reports
    // layoutTrackingId.
    return CollectionSliderDto(
        layoutTrackingId = layoutTrackingId ?: throw Util.missingProperty("layoutTrackingId",
            "layoutTrackingId", reader),
        title = title,
        collections = collections ?: throw Util.missingProperty("collections", "collections",
            reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionSliderDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("layoutTrackingId")
    requiredStringAdapter.toJson(writer, value.layoutTrackingId)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("collections")
    collectionsAdapter.toJson(writer, value.collections)
    writer.endObject()
  }

  /**
   * The capacity 41 is 21 characters for "GeneratedJsonAdapter(", 19 for "CollectionSliderDto" and
   * 1 for ")".
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CollectionSliderDto").append(')') }
}
