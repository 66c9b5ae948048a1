/*
 * Converts between a JSON object with eligible, fab, monthlyBadges and translations keys and
 * BadgesResponseDataDto, using delegate adapters taken from the Moshi instance at construction.
 * fromJson routes each recognised key to its delegate and skips the rest. A bitmask records
 * whether fab and translations appeared, and that mask picks between the primary constructor and a
 * cached reflective default-argument constructor. toJson writes a non-null value as one JSON
 * object through the same delegates.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.BooleanFieldBinder

public class BadgesResponseDataDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BadgesResponseDataDto>() {
  /**
   * selectName returns the index in this list, so the when-branches in fromJson depend on this
   * order: 0 eligible, 1 fab, 2 monthlyBadges, 3 translations.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("eligible", "fab",
      "monthlyBadges", "translations")

  private val eligibleAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "eligible")

  private val fabAdapter: JsonAdapter<PelleRenDto?> = moshi.adapter(PelleRenDto::class.java,
      emptySet(), "fab")

  /**
   * The parameterized List<BadgeDto> type lets Moshi choose the BadgeDto adapter for the list
   * elements.
   */
  private val monthlyBadgesAdapter: JsonAdapter<List<BadgeDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BadgeDto::class.java), emptySet(),
      "monthlyBadges")

  private val translationsAdapter: JsonAdapter<BadgeTranslationsDto?> =
      moshi.adapter(BadgeTranslationsDto::class.java, emptySet(), "translations")

  @Volatile
  private var constructorRef: Constructor<BadgesResponseDataDto>? = null

  /**
   * Capacity 43 is the 21 prefix characters plus the 21-character class name plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BadgesResponseDataDto").append(')') }

  override fun fromJson(reader: JsonReader): BadgesResponseDataDto {
    var eligible: Boolean? = null
    var fab: PelleRenDto? = null
    var monthlyBadges: List<BadgeDto>? = null
    var translations: BadgeTranslationsDto? = null
    // All bits start set; reading fab clears bit value 2 and reading translations clears bit value
    // 8.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for eligible throws a JsonDataException at once instead of being
          // stored.
          eligible = eligibleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eligible",
              "eligible", reader)
        }
        1 -> {
          fab = fabAdapter.fromJson(reader)
          mask = mask and 2.inv()
        }
        // monthlyBadges clears no bit, so whether it appears never changes the construction path.
        2 -> monthlyBadges = monthlyBadgesAdapter.fromJson(reader)
        3 -> {
          translations = translationsAdapter.fromJson(reader)
          mask = mask and 8.inv()
        }
        -1 -> {
          // selectName gave -1 for an unknown name, so both the name and its whole value, however
          // nested, are skipped.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -11 is -1 with bits 2 and 8 cleared, so both fab and translations were read. An object
    // holding only eligible leaves mask at -1 and takes the else path.
    if (mask == -11) {
      return BadgesResponseDataDto(
            eligible = eligible ?: throw Util.missingProperty("eligible", "eligible", reader),
            fab = fab,
            monthlyBadges = monthlyBadges,
            translations = translations
        )
    } else {
      // The Kotlin default-argument constructor takes the four properties, the mask and a marker.
      // For any parameter whose mask bit is still set, it uses the declared default instead of the
      // null passed here.
      val localConstructor: Constructor<BadgesResponseDataDto> = this.constructorRef ?:
          BadgesResponseDataDto::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          PelleRenDto::class.java, List::class.java, BadgeTranslationsDto::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // eligible is required on both paths: a missing key throws missingProperty before any object
      // is built.
      return localConstructor.newInstance(
          eligible ?: throw Util.missingProperty("eligible", "eligible", reader),
          fab,
          monthlyBadges,
          translations,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: BadgesResponseDataDto?) {
    // Null values are rejected; a caller that needs null support wraps this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")}
    writer.beginObject()
    writer.name("eligible")
    // Writes the flag, then the name of the following "fab" field
    BooleanFieldBinder.bind(
        value_.eligible,
        this.eligibleAdapter,
        writer,
        "fab")
    this.fabAdapter.toJson(writer, value_.fab)
    writer.name("monthlyBadges")
    this.monthlyBadgesAdapter.toJson(writer, value_.monthlyBadges)
    writer.name("translations")
    this.translationsAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
