/*
 * Converts BadgeDto to and from JSON by hand so that Kotlin nullability and default values are
 * respected. fromJson reads keys in any order into nullable locals. Unknown keys are skipped, and
 * an explicit null in a required field fails at once. After the object closes, every required
 * field is checked. A bit mask records which defaulted keys were seen, and that decides between a
 * direct constructor call and a cached reflective call to the synthetic defaults constructor.
 * toJson writes all seventeen keys in a fixed order. Sub-adapters are resolved once per instance.
 */
package com.melvotec.consumer.library.customer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BadgeDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BadgeDto>() {
  /**
   * The position of each name here is the index that selectName returns, and so also the when
   * branch and the mask bit for that field. Inserting or reordering a name means renumbering the
   * branches and recomputing the mask constants.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slug", "title", "imageUrl",
      "description", "descriptionShort", "descriptionCompleted", "descriptionFab", "progress",
      "target", "progressText", "ctaInProgress", "ctaCompleted", "ctaExpired", "ctaRedeemed",
      "ctaClose", "voucherState", "voucherCode")

  /**
   * One adapter serves every non-nullable String property. A null result from it is turned into an
   * error by fromJson, not here.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "slug")

  /**
   * Used for descriptionFab, voucherState and voucherCode, where a JSON null simply becomes a
   * Kotlin null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "descriptionFab")

  /**
   * Resolved for the primitive int type and shared by progress and target.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
      "progress")

  /**
   * Lazily filled cache of the synthetic defaults constructor, so the reflective lookup happens at
   * most once per adapter in normal use. Concurrent first calls may each look it up and store it,
   * and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<BadgeDto>? = null

  /**
   * Builds a BadgeDto from the current JSON object. If a key appears more than once, the last
   * value wins, because each branch simply overwrites its local.
   */
  public override fun fromJson(reader: JsonReader): BadgeDto {
    var slug: String? = null
    var title: String? = null
    var imageUrl: String? = null
    var description: String? = null
    var descriptionShort: String? = null
    var descriptionCompleted: String? = null
    var descriptionFab: String? = null
    var progress: Int? = null
    var target: Int? = null
    var progressText: String? = null
    var ctaInProgress: String? = null
    var ctaCompleted: String? = null
    var ctaExpired: String? = null
    var ctaRedeemed: String? = null
    var ctaClose: String? = null
    var voucherState: String? = null
    var voucherCode: String? = null
    // Starts with every bit set, meaning every defaulted parameter still uses its default. Reading
    // voucherState clears bit 15 and reading voucherCode clears bit 16. The payload's key
    // presence, not its value, clears a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options, so its name and whole value are skipped
      // and the unknown key is ignored rather than rejected.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present-but-null value for a required field throws unexpectedNull right here, before
          // the rest of the object is read. An absent key is only caught later by missingProperty.
          slug = stringAdapter.fromJson(reader)
          if (slug == null) {
            throw Util.unexpectedNull("slug", "slug", reader)
          }
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        2 -> {
          imageUrl = stringAdapter.fromJson(reader)
          if (imageUrl == null) {
            throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
          }
        }
        3 -> {
          description = stringAdapter.fromJson(reader)
          if (description == null) {
            throw Util.unexpectedNull("description", "description", reader)
          }
        }
        4 -> {
          descriptionShort = stringAdapter.fromJson(reader)
          if (descriptionShort == null) {
            throw Util.unexpectedNull("descriptionShort", "descriptionShort", reader)
          }
        }
        5 -> {
          descriptionCompleted = stringAdapter.fromJson(reader)
          if (descriptionCompleted == null) {
            throw Util.unexpectedNull("descriptionCompleted", "descriptionCompleted", reader)
          }
        }
        6 -> {
          // There is no null check and no mask bit here. An absent or null descriptionFab stays
          // null and goes straight into the constructor.
          descriptionFab = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          progress = intAdapter.fromJson(reader)
          if (progress == null) {
            throw Util.unexpectedNull("progress", "progress", reader)
          }
        }
        8 -> {
          target = intAdapter.fromJson(reader)
          if (target == null) {
            throw Util.unexpectedNull("target", "target", reader)
          }
        }
        9 -> {
          progressText = stringAdapter.fromJson(reader)
          if (progressText == null) {
            throw Util.unexpectedNull("progressText", "progressText", reader)
          }
        }
        10 -> {
          ctaInProgress = stringAdapter.fromJson(reader)
          if (ctaInProgress == null) {
            throw Util.unexpectedNull("ctaInProgress", "ctaInProgress", reader)
          }
        }
        11 -> {
          ctaCompleted = stringAdapter.fromJson(reader)
          if (ctaCompleted == null) {
            throw Util.unexpectedNull("ctaCompleted", "ctaCompleted", reader)
          }
        }
        12 -> {
          ctaExpired = stringAdapter.fromJson(reader)
          if (ctaExpired == null) {
            throw Util.unexpectedNull("ctaExpired", "ctaExpired", reader)
          }
        }
        13 -> {
          ctaRedeemed = stringAdapter.fromJson(reader)
          if (ctaRedeemed == null) {
            throw Util.unexpectedNull("ctaRedeemed", "ctaRedeemed", reader)
          }
        }
        14 -> {
          ctaClose = stringAdapter.fromJson(reader)
          if (ctaClose == null) {
            throw Util.unexpectedNull("ctaClose", "ctaClose", reader)
          }
        }
        15 -> {
          voucherState = nullableStringAdapter.fromJson(reader)
          // 0xffff7fff clears only bit 15. The bit is cleared even when the value read is null, so
          // an explicit null overrides the default instead of falling back to it.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          voucherCode = nullableStringAdapter.fromJson(reader)
          // 0xfffeffff clears only bit 16.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    reader.endObject()
    // Equal only when both bits 15 and 16 are cleared. For example, with both voucher keys
    // present, -1 becomes 0xffff7fff and then 0xfffe7fff, and the direct call is used. With only
    // voucherState present, the mask stays 0xffff7fff and the reflective path runs.
    if (mask0 == 0xfffe7fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (slug == null) {
        // Each required field whose key never appeared stops construction here with
        // missingProperty, checked in declaration order, so the first absent field is the one
        // reported.
        throw Util.missingProperty("slug", "slug", reader)
      }
      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }
      if (imageUrl == null) {
        throw Util.missingProperty("imageUrl", "imageUrl", reader)
      }
      if (description == null) {
        throw Util.missingProperty("description", "description", reader)
      }
      if (descriptionShort == null) {
        throw Util.missingProperty("descriptionShort", "descriptionShort", reader)
      }
      if (descriptionCompleted == null) {
        throw Util.missingProperty("descriptionCompleted", "descriptionCompleted", reader)
      }
      if (progress == null) {
        throw Util.missingProperty("progress", "progress", reader)
      }
      if (target == null) {
        throw Util.missingProperty("target", "target", reader)
      }
      if (progressText == null) {
        throw Util.missingProperty("progressText", "progressText", reader)
      }
      if (ctaInProgress == null) {
        throw Util.missingProperty("ctaInProgress", "ctaInProgress", reader)
      }
      if (ctaCompleted == null) {
        throw Util.missingProperty("ctaCompleted", "ctaCompleted", reader)
      }
      if (ctaExpired == null) {
        throw Util.missingProperty("ctaExpired", "ctaExpired", reader)
      }
      if (ctaRedeemed == null) {
        throw Util.missingProperty("ctaRedeemed", "ctaRedeemed", reader)
      }
      if (ctaClose == null) {
        throw Util.missingProperty("ctaClose", "ctaClose", reader)
      }
      // With no default needed, the primary constructor is called directly and reflection is
      // avoided.
      return BadgeDto(
          slug = slug,
          title = title,
          imageUrl = imageUrl,
          description = description,
          descriptionShort = descriptionShort,
          descriptionCompleted = descriptionCompleted,
          descriptionFab = descriptionFab,
          progress = progress,
          target = target,
          progressText = progressText,
          ctaInProgress = ctaInProgress,
          ctaCompleted = ctaCompleted,
          ctaExpired = ctaExpired,
          ctaRedeemed = ctaRedeemed,
          ctaClose = ctaClose,
          voucherState = voucherState,
          voucherCode = voucherCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<BadgeDto> = this.constructorRef ?:
          BadgeDto::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // The constructor is stored only after a successful lookup, so a failing lookup is retried
        // on the next call.
        this.constructorRef = it
      }
      // The required fields are checked again on this path, so that a missing property is still
      // reported by name here before the reflective call runs.
      if (slug == null) {
        throw Util.missingProperty("slug", "slug", reader)
      }
      if (title == null) {
        throw Util.missingProperty("title", "title", reader)
      }
      if (imageUrl == null) {
        throw Util.missingProperty("imageUrl", "imageUrl", reader)
      }
      if (description == null) {
        throw Util.missingProperty("description", "description", reader)
      }
      if (descriptionShort == null) {
        throw Util.missingProperty("descriptionShort", "descriptionShort", reader)
      }
      if (descriptionCompleted == null) {
        throw Util.missingProperty("descriptionCompleted", "descriptionCompleted", reader)
      }
      if (progress == null) {
        throw Util.missingProperty("progress", "progress", reader)
      }
      if (target == null) {
        throw Util.missingProperty("target", "target", reader)
      }
      if (progressText == null) {
        throw Util.missingProperty("progressText", "progressText", reader)
      }
      if (ctaInProgress == null) {
        throw Util.missingProperty("ctaInProgress", "ctaInProgress", reader)
      }
      if (ctaCompleted == null) {
        throw Util.missingProperty("ctaCompleted", "ctaCompleted", reader)
      }
      if (ctaExpired == null) {
        throw Util.missingProperty("ctaExpired", "ctaExpired", reader)
      }
      if (ctaRedeemed == null) {
        throw Util.missingProperty("ctaRedeemed", "ctaRedeemed", reader)
      }
      if (ctaClose == null) {
        throw Util.missingProperty("ctaClose", "ctaClose", reader)
      }
      // The arguments follow the constructor's parameter order, then the mask, then null for the
      // marker. A set bit 15 or 16 makes the constructor substitute the declared default, here
      // null, for voucherState or voucherCode.
      return localConstructor.newInstance(
          slug,
          title,
          imageUrl,
          description,
          descriptionShort,
          descriptionCompleted,
          descriptionFab,
          progress,
          target,
          progressText,
          ctaInProgress,
          ctaCompleted,
          ctaExpired,
          ctaRedeemed,
          ctaClose,
          voucherState,
          voucherCode,
          mask0,
          null
      )
    }
  }

  /**
   * Writes the badge as one JSON object with keys in the same order as options. A value written
   * here reads back to an equal set of fields.
   */
  public override fun toJson(writer: JsonWriter, value: BadgeDto?) {
    if (value == null) {
      // A null badge is rejected here, because writing one is left to an adapter wrapped with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slug")
    stringAdapter.toJson(writer, value.slug)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value.imageUrl)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("descriptionShort")
    stringAdapter.toJson(writer, value.descriptionShort)
    writer.name("descriptionCompleted")
    stringAdapter.toJson(writer, value.descriptionCompleted)
    writer.name("descriptionFab")
    // Null fields are passed to the writer as null. Whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.descriptionFab)
    writer.name("progress")
    intAdapter.toJson(writer, value.progress)
    writer.name("target")
    intAdapter.toJson(writer, value.target)
    writer.name("progressText")
    stringAdapter.toJson(writer, value.progressText)
    writer.name("ctaInProgress")
    stringAdapter.toJson(writer, value.ctaInProgress)
    writer.name("ctaCompleted")
    stringAdapter.toJson(writer, value.ctaCompleted)
    writer.name("ctaExpired")
    stringAdapter.toJson(writer, value.ctaExpired)
    writer.name("ctaRedeemed")
    stringAdapter.toJson(writer, value.ctaRedeemed)
    writer.name("ctaClose")
    stringAdapter.toJson(writer, value.ctaClose)
    writer.name("voucherState")
    nullableStringAdapter.toJson(writer, value.voucherState)
    writer.name("voucherCode")
    nullableStringAdapter.toJson(writer, value.voucherCode)
    writer.endObject()
  }

  /**
   * Capacity 30 fits "GeneratedJsonAdapter(BadgeDto)" exactly: 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BadgeDto").append(')')
     }
}
