/*
 * Streams OrderAlreadyExistsOrderIdWrapper to and from JSON with one optional key, "id". A missing
 * key, a null value or unrecognized keys never cause a failure here; {} gives a wrapper whose id
 * is null.
 */
package com.melvotec.consumer.api.internal.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class OrderAlreadyExistsOrderIdWrapperJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OrderAlreadyExistsOrderIdWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): OrderAlreadyExistsOrderIdWrapper {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated "id" key overwrites the earlier value, even with null.
        0 -> id = stringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return OrderAlreadyExistsOrderIdWrapper(
        id = id
    )
  }

  /**
   * Writing a null wrapper throws, but a null id inside a wrapper is passed to the string adapter
   * like any other value.
   */
  override fun toJson(writer: JsonWriter, value_: OrderAlreadyExistsOrderIdWrapper?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(").append("OrderAlreadyExistsOrderIdWrapper").append(')') }
}
