/*
 * Maps a JSON object to RecentOrdersDto and back, delegating nested values to adapters fetched
 * from Moshi at construction. Only title and orders are required; trackingType and button may be
 * null or absent. The JSON key orders corresponds to the recentOrders property, so error messages
 * name both. Each nested order is decoded by whatever adapter Moshi resolves for RecentOrderDto.
 */
package com.melvotec.consumer.library.orderagain

import app.json.adapter.DtoList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.melvotec.consumer.api.internal.models.home.swimlane.ButtonDto

/**
 * GeneratedJsonAdapter for [RecentOrdersDto].
 */
public class RecentOrdersDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecentOrdersDto>() {
  /**
   * Position in this list fixes the selectName case number handled in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("trackingType", "title", "orders",
      "button")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "trackingType")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val ordersAdapter: JsonAdapter<DtoList<RecentOrderDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, RecentOrderDto::class.java),
      emptySet(), "recentOrders")

  private val buttonAdapter: JsonAdapter<ButtonDto> = moshi.adapter(ButtonDto::class.java,
      emptySet(), "button")

  /**
   * 37 is the exact result length: 21 for the prefix, 15 for RecentOrdersDto and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RecentOrdersDto").append(')') }

  public override fun fromJson(reader: JsonReader): RecentOrdersDto {
    var trackingType: String? = null
    var title: String? = null
    var orders: DtoList<RecentOrderDto>? = null
    var button: ButtonDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Assigned without a null check, so a JSON null leaves trackingType null just as a missing
        // key does.
        0 -> trackingType = stringAdapter.fromJson(reader)
        1 -> {
            title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                reader)
        }
        2 -> {
            // Error helpers take the property name first and the JSON key second, here
            // recentOrders then orders.
            orders = ordersAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentOrders",
                "orders", reader)
        }
        // Optional: a null or absent button stays null in the DTO.
        3 -> button = buttonAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing title is reported before missing orders because of argument order.
    return RecentOrdersDto(
      trackingType = trackingType,
      title = title ?: throw Util.missingProperty("title", "title", reader),
      recentOrders = orders ?: throw Util.missingProperty("recentOrders", "orders", reader),
      button = button
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: RecentOrdersDto?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackingType")
    stringAdapter.toJson(writer, `value`.trackingType)
    writer.name("title")
    titleAdapter.toJson(writer, `value`.title)
    // Written under the JSON key orders so fromJson reads it back into recentOrders.
    writer.name("orders")
    ordersAdapter.toJson(writer, `value`.recentOrders)
    writer.name("button")
    buttonAdapter.toJson(writer, `value`.button)
    writer.endObject()
  }
}
