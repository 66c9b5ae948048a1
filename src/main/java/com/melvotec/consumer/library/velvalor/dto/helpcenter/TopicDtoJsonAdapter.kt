/*
 * Reads and writes TopicDto JSON, requiring title and action and leaving action_data optional. One
 * String adapter serves both required strings. The nested action_data object goes to whichever
 * adapter Moshi resolves for ActionDataDto. fromJson collects values in local variables and checks
 * for missing keys only after endObject, so the error carries the reader's path.
 */
package com.melvotec.consumer.library.velvalor.dto.helpcenter

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopicDtoJsonAdapter(moshi: Moshi) : JsonAdapter<TopicDto>() {
  val options = JsonReader.Options.of("title", "action", "action_data")

  /**
   * Shared by title and action. The "title" argument only labels this lookup and does not limit
   * which field the adapter reads.
   */
  val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

  val actionDataAdapter = moshi.adapter<ActionDataDto?>(ActionDataDto::class.java, emptySet(),
      "actionData")

  override fun fromJson(reader: JsonReader): TopicDto {
    var title: String? = null
    var action: String? = null
    var actionData: ActionDataDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // title and action reject an explicit null right away. actionData is different: it accepts
        // null and stays null in the result.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> action = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("action", "action",
            reader)
        2 -> actionData = actionDataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"title":"Help"} with no action key throws a missing-property error that names
    // action.
    return TopicDto(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        action = action ?: throw Util.missingProperty("action", "action", reader),
        actionData = actionData
    )
  }

  override fun toJson(writer: JsonWriter, value: TopicDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("action")
    stringAdapter.toJson(writer, value.action)
    writer.name("action_data")
    actionDataAdapter.toJson(writer, value.actionData)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TopicDto").append(')') }
}
