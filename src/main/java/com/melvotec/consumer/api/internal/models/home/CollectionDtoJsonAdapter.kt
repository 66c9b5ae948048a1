/*
 * Maps CollectionDto to and from a JSON object of eleven keys. fromJson reads the object in one
 * pass and routes each key, by its index in options, to one of three adapters fetched from Moshi
 * at construction. Values are held in locals until the DTO is built. Only "id" and "headlineTitle"
 * are required. An explicit null on either fails as soon as it is read, while absence fails after
 * the object closes. toJson writes all eleven keys in the fixed options order, whatever order they
 * were read in.
 */
package com.melvotec.consumer.api.internal.models.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.json.adapter.DtoList

internal class CollectionDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CollectionDto>() {
  /**
   * Each name's position is the index matched by a branch in fromJson. Inserting or reordering
   * names here would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "slug", "thumbnailTitle",
      "thumbnailTitleColor", "thumbnailBackgroundColor", "shortTitle", "headlineTitle",
      "description", "thumbnailImageUrl", "heroImageUrl", "subCollections")

  /**
   * Serves the required keys "id" and "headlineTitle". It is looked up by the same String type as
   * nullableStringAdapter, so non-null is enforced by the ?: throw checks in fromJson, not by the
   * adapter.
   */
  private val requiredStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "slug")

  private val subCollectionsAdapter: JsonAdapter<DtoList<SubCollectionDto>> =
      moshi.adapter(Types.newParameterizedType(DtoList::class.java, SubCollectionDto::class.java),
      emptySet(), "subCollections")

  override fun fromJson(reader: JsonReader): CollectionDto {
    // All locals start null. After the loop, null on an optional field means absent or explicit
    // null; on a required field it can only mean absent, because an explicit null has already
    // thrown.
    var id: String? = null
    var slug: String? = null
    var thumbnailTitle: String? = null
    var thumbnailTitleColor: String? = null
    var thumbnailBackgroundColor: String? = null
    var shortTitle: String? = null
    var headlineTitle: String? = null
    var description: String? = null
    var thumbnailImageUrl: String? = null
    var heroImageUrl: String? = null
    var subCollections: DtoList<SubCollectionDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"id":null,...} throws here at once with a message naming id, before later
        // keys are read. A missing id is caught only after endObject.
        0 -> id = requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("id", "id", reader)
        1 -> slug = nullableStringAdapter.fromJson(reader)
        2 -> thumbnailTitle = nullableStringAdapter.fromJson(reader)
        3 -> thumbnailTitleColor = nullableStringAdapter.fromJson(reader)
        4 -> thumbnailBackgroundColor = nullableStringAdapter.fromJson(reader)
        5 -> shortTitle = nullableStringAdapter.fromJson(reader)
        // Unlike the neighbouring optional titles, headlineTitle goes through the required adapter
        // and the null check, so it follows the same rules as id.
        6 -> headlineTitle = requiredStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("headlineTitle", "headlineTitle", reader)
        7 -> description = nullableStringAdapter.fromJson(reader)
        8 -> thumbnailImageUrl = nullableStringAdapter.fromJson(reader)
        9 -> heroImageUrl = nullableStringAdapter.fromJson(reader)
        // Whatever the list adapter returns is stored as is, so subCollections may end up null,
        // like the other optional fields.
        10 -> subCollections = subCollectionsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order. An object that lacks both id and
    // headlineTitle therefore reports id.
    return CollectionDto(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        slug = slug,
        thumbnailTitle = thumbnailTitle,
        thumbnailTitleColor = thumbnailTitleColor,
        thumbnailBackgroundColor = thumbnailBackgroundColor,
        shortTitle = shortTitle,
        headlineTitle = headlineTitle ?: throw Util.missingProperty("headlineTitle",
            "headlineTitle", reader),
        description = description,
        thumbnailImageUrl = thumbnailImageUrl,
        heroImageUrl = heroImageUrl,
        subCollections = subCollections,
    )
  }

  override fun toJson(writer: JsonWriter, value: CollectionDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    requiredStringAdapter.toJson(writer, value.id)
    writer.name("slug")
    nullableStringAdapter.toJson(writer, value.slug)
    writer.name("thumbnailTitle")
    nullableStringAdapter.toJson(writer, value.thumbnailTitle)
    writer.name("thumbnailTitleColor")
    nullableStringAdapter.toJson(writer, value.thumbnailTitleColor)
    writer.name("thumbnailBackgroundColor")
    nullableStringAdapter.toJson(writer, value.thumbnailBackgroundColor)
    writer.name("shortTitle")
    nullableStringAdapter.toJson(writer, value.shortTitle)
    writer.name("headlineTitle")
    requiredStringAdapter.toJson(writer, value.headlineTitle)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("thumbnailImageUrl")
    nullableStringAdapter.toJson(writer, value.thumbnailImageUrl)
    writer.name("heroImageUrl")
    nullableStringAdapter.toJson(writer, value.heroImageUrl)
    writer.name("subCollections")
    subCollectionsAdapter.toJson(writer, value.subCollections)
    writer.endObject()
  }

  /**
   * The capacity 35 is 21 characters for "GeneratedJsonAdapter(", 13 for "CollectionDto" and 1 for
   * ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CollectionDto").append(')') }
}
