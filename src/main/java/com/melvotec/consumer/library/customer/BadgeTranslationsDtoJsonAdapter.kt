/*
 * Converts BadgeTranslationsDto to and from JSON. fromJson collects the eleven optional strings in
 * any order, skips unknown keys, and always calls the constructor directly, because no field is
 * required and none has a default. toJson writes the eleven keys in the same fixed order that
 * options declares. Neither direction throws for a missing or null property; only a null top-level
 * value passed to toJson fails.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class BadgeTranslationsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeTranslationsDto>() {
  /**
   * Index order here must match the when branches in fromJson, from 0 for listHeader through 10
   * for fabViewNow.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("listHeader", "listDescription",
      "remainingTime", "emptyHeader", "emptyDescription", "emptyButton", "faq", "faqClickablePart",
      "faqLink", "fabViewDetails", "fabViewNow")

  /**
   * One nullable adapter serves every property, since all eleven are String?.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "listHeader")

  public override fun fromJson(reader: JsonReader): BadgeTranslationsDto {
    var listHeader: String? = null
    var listDescription: String? = null
    var remainingTime: String? = null
    var emptyHeader: String? = null
    var emptyDescription: String? = null
    var emptyButton: String? = null
    var faq: String? = null
    var faqClickablePart: String? = null
    var faqLink: String? = null
    var fabViewDetails: String? = null
    var fabViewNow: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys return -1 and are skipped. A repeated key overwrites the earlier value, so
      // the last one wins.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> listHeader = nullableStringAdapter.fromJson(reader)
        1 -> listDescription = nullableStringAdapter.fromJson(reader)
        2 -> remainingTime = nullableStringAdapter.fromJson(reader)
        3 -> emptyHeader = nullableStringAdapter.fromJson(reader)
        4 -> emptyDescription = nullableStringAdapter.fromJson(reader)
        5 -> emptyButton = nullableStringAdapter.fromJson(reader)
        6 -> faq = nullableStringAdapter.fromJson(reader)
        7 -> faqClickablePart = nullableStringAdapter.fromJson(reader)
        8 -> faqLink = nullableStringAdapter.fromJson(reader)
        9 -> fabViewDetails = nullableStringAdapter.fromJson(reader)
        10 -> fabViewNow = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Fields whose keys never appeared are passed as null. No presence mask or missingProperty
    // check is needed.
    return BadgeTranslationsDto(
        listHeader = listHeader,
        listDescription = listDescription,
        remainingTime = remainingTime,
        emptyHeader = emptyHeader,
        emptyDescription = emptyDescription,
        emptyButton = emptyButton,
        faq = faq,
        faqClickablePart = faqClickablePart,
        faqLink = faqLink,
        fabViewDetails = fabViewDetails,
        fabViewNow = fabViewNow
    )
  }

  /**
   * Writes every key even when its value is null, leaving null handling to the writer's
   * serializeNulls setting. A null top-level value is refused in favour of nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: BadgeTranslationsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("listHeader")
    nullableStringAdapter.toJson(writer, value.listHeader)
    writer.name("listDescription")
    nullableStringAdapter.toJson(writer, value.listDescription)
    writer.name("remainingTime")
    nullableStringAdapter.toJson(writer, value.remainingTime)
    writer.name("emptyHeader")
    nullableStringAdapter.toJson(writer, value.emptyHeader)
    writer.name("emptyDescription")
    nullableStringAdapter.toJson(writer, value.emptyDescription)
    writer.name("emptyButton")
    nullableStringAdapter.toJson(writer, value.emptyButton)
    writer.name("faq")
    nullableStringAdapter.toJson(writer, value.faq)
    writer.name("faqClickablePart")
    nullableStringAdapter.toJson(writer, value.faqClickablePart)
    writer.name("faqLink")
    nullableStringAdapter.toJson(writer, value.faqLink)
    writer.name("fabViewDetails")
    nullableStringAdapter.toJson(writer, value.fabViewDetails)
    writer.name("fabViewNow")
    nullableStringAdapter.toJson(writer, value.fabViewNow)
    writer.endObject()
  }

  /**
   * Capacity 42 fits "GeneratedJsonAdapter(BadgeTranslationsDto)" exactly: 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BadgeTranslationsDto").append(')')
     }
}
