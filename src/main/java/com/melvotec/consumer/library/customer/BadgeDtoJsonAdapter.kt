package com.melvotec.consumer.library.customer

import Wr.l_2
import Wr.o_2
import Wr.t_2
import Wr.x_2
import Yr.c_2
import java.lang.reflect.Constructor

public class BadgeDtoJsonAdapter(moshi: x_2) : l_2<BadgeDto>() {
  /**
   * Position in this list is the index the when below matches on: 0 is "slug" and 16 is
   * "voucherCode". Reordering or inserting a name without renumbering the branches puts values
   * into the wrong fields.
   */
  private val options: o_2.a_2 = o_2.a_2.a("slug", "title", "imageUrl",
      "description", "descriptionShort", "descriptionCompleted", "descriptionFab", "progress",
      "target", "progressText", "ctaInProgress", "ctaCompleted", "ctaExpired", "ctaRedeemed",
      "ctaClose", "voucherState", "voucherCode")

  private val stringAdapter: l_2<String> = moshi.b(String::class.java, emptySet(),
      "slug")

  /**
   * Used for descriptionFab, voucherState and voucherCode, the only fields whose value may be
   * null.
   */
  private val nullableStringAdapter: l_2<String?> = moshi.b(String::class.java, emptySet(),
      "descriptionFab")

  private val intAdapter: l_2<Int> = moshi.b(Int::class.javaPrimitiveType!!, emptySet(),
      "progress")

  /**
   * This is filled on the first use of the defaults path. Two threads arriving together may each
   * look up and store the same constructor, which only repeats the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<BadgeDto>? = null

  public override fun a(reader: o_2): BadgeDto {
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
    // Bit i stands for constructor parameter i, and a set bit asks the synthetic constructor to
    // use that parameter's default. It starts as all ones, so every defaulted parameter counts as
    // absent until its key is read.
    var mask0 = -1
    reader.f()
    // A repeated key overwrites the earlier value, and a cleared mask bit stays cleared.
    while (reader.C()) {
      when (reader.M(options)) {
        -1 -> {
          reader.O()
          reader.R()
        }
        0 -> {
          slug = stringAdapter.a(reader)
          // A null value for a required key aborts at once. A key that never appears is caught
          // after the loop instead.
          if (slug == null) {
            throw c_2.l("slug", "slug", reader)
          }
        }
        1 -> {
          title = stringAdapter.a(reader)
          if (title == null) {
            throw c_2.l("title", "title", reader)
          }
        }
        2 -> {
          imageUrl = stringAdapter.a(reader)
          if (imageUrl == null) {
            throw c_2.l("imageUrl", "imageUrl", reader)
          }
        }
        3 -> {
          description = stringAdapter.a(reader)
          if (description == null) {
            throw c_2.l("description", "description", reader)
          }
        }
        4 -> {
          descriptionShort = stringAdapter.a(reader)
          if (descriptionShort == null) {
            throw c_2.l("descriptionShort", "descriptionShort", reader)
          }
        }
        5 -> {
          descriptionCompleted = stringAdapter.a(reader)
          if (descriptionCompleted == null) {
            throw c_2.l("descriptionCompleted", "descriptionCompleted", reader)
          }
        }
        6 -> {
          // descriptionFab has no default and no mask bit, so an absent key leaves it null.
          descriptionFab = nullableStringAdapter.a(reader)
        }
        7 -> {
          progress = intAdapter.a(reader)
          if (progress == null) {
            throw c_2.l("progress", "progress", reader)
          }
        }
        8 -> {
          target = intAdapter.a(reader)
          if (target == null) {
            throw c_2.l("target", "target", reader)
          }
        }
        9 -> {
          progressText = stringAdapter.a(reader)
          if (progressText == null) {
            throw c_2.l("progressText", "progressText", reader)
          }
        }
        10 -> {
          ctaInProgress = stringAdapter.a(reader)
          if (ctaInProgress == null) {
            throw c_2.l("ctaInProgress", "ctaInProgress", reader)
          }
        }
        11 -> {
          ctaCompleted = stringAdapter.a(reader)
          if (ctaCompleted == null) {
            throw c_2.l("ctaCompleted", "ctaCompleted", reader)
          }
        }
        12 -> {
          ctaExpired = stringAdapter.a(reader)
          if (ctaExpired == null) {
            throw c_2.l("ctaExpired", "ctaExpired", reader)
          }
        }
        13 -> {
          ctaRedeemed = stringAdapter.a(reader)
          if (ctaRedeemed == null) {
            throw c_2.l("ctaRedeemed", "ctaRedeemed", reader)
          }
        }
        14 -> {
          ctaClose = stringAdapter.a(reader)
          if (ctaClose == null) {
            throw c_2.l("ctaClose", "ctaClose", reader)
          }
        }
        15 -> {
          voucherState = nullableStringAdapter.a(reader)
          // voucherState is parameter 15, so clearing bit 15 marks it as supplied, even when the
          // value read is null.
          mask0 = mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          voucherCode = nullableStringAdapter.a(reader)
          // voucherCode is parameter 16, and 0xfffeffff clears bit 16.
          mask0 = mask0 and 0xfffeffff.toInt()
        }
      }
    }
    reader.h()
    // 0xfffe7fff is all ones with bits 15 and 16 cleared. This value is reached only when both
    // voucher keys appeared. Any other value means at least one default is needed, so the
    // reflective path is taken.
    if (mask0 == 0xfffe7fff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (slug == null) {
        throw c_2.g("slug", "slug", reader)
      }
      if (title == null) {
        throw c_2.g("title", "title", reader)
      }
      if (imageUrl == null) {
        throw c_2.g("imageUrl", "imageUrl", reader)
      }
      if (description == null) {
        throw c_2.g("description", "description", reader)
      }
      if (descriptionShort == null) {
        throw c_2.g("descriptionShort", "descriptionShort", reader)
      }
      if (descriptionCompleted == null) {
        throw c_2.g("descriptionCompleted", "descriptionCompleted", reader)
      }
      if (progress == null) {
        throw c_2.g("progress", "progress", reader)
      }
      if (target == null) {
        throw c_2.g("target", "target", reader)
      }
      if (progressText == null) {
        throw c_2.g("progressText", "progressText", reader)
      }
      if (ctaInProgress == null) {
        throw c_2.g("ctaInProgress", "ctaInProgress", reader)
      }
      if (ctaCompleted == null) {
        throw c_2.g("ctaCompleted", "ctaCompleted", reader)
      }
      if (ctaExpired == null) {
        throw c_2.g("ctaExpired", "ctaExpired", reader)
      }
      if (ctaRedeemed == null) {
        throw c_2.g("ctaRedeemed", "ctaRedeemed", reader)
      }
      if (ctaClose == null) {
        throw c_2.g("ctaClose", "ctaClose", reader)
      }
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
          Int::class.javaPrimitiveType, c_2.c).also {
        // The parameter list is the 17 fields, then the Int mask, then one trailing parameter. It
        // must track every change to BadgeDto's parameters, or the lookup fails.
        this.constructorRef = it
      }
      // Required fields have no defaults, so they are checked on this path too. The mask only
      // covers the two voucher fields.
      if (slug == null) {
        throw c_2.g("slug", "slug", reader)
      }
      if (title == null) {
        throw c_2.g("title", "title", reader)
      }
      if (imageUrl == null) {
        throw c_2.g("imageUrl", "imageUrl", reader)
      }
      if (description == null) {
        throw c_2.g("description", "description", reader)
      }
      if (descriptionShort == null) {
        throw c_2.g("descriptionShort", "descriptionShort", reader)
      }
      if (descriptionCompleted == null) {
        throw c_2.g("descriptionCompleted", "descriptionCompleted", reader)
      }
      if (progress == null) {
        throw c_2.g("progress", "progress", reader)
      }
      if (target == null) {
        throw c_2.g("target", "target", reader)
      }
      if (progressText == null) {
        throw c_2.g("progressText", "progressText", reader)
      }
      if (ctaInProgress == null) {
        throw c_2.g("ctaInProgress", "ctaInProgress", reader)
      }
      if (ctaCompleted == null) {
        throw c_2.g("ctaCompleted", "ctaCompleted", reader)
      }
      if (ctaExpired == null) {
        throw c_2.g("ctaExpired", "ctaExpired", reader)
      }
      if (ctaRedeemed == null) {
        throw c_2.g("ctaRedeemed", "ctaRedeemed", reader)
      }
      if (ctaClose == null) {
        throw c_2.g("ctaClose", "ctaClose", reader)
      }
      // Example: if only voucherState is present, mask0 = 0xffff7fff, and bit 16 is still set, so
      // voucherCode takes its default null. The trailing null fills the last constructor slot.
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
   * All 17 fields go through the writer in declaration order, nullable ones included. A null
   * BadgeDto is rejected rather than written.
   */
  public override fun e(writer: t_2, value: BadgeDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.D("slug")
    stringAdapter.e(writer, value.slug)
    writer.D("title")
    stringAdapter.e(writer, value.title)
    writer.D("imageUrl")
    stringAdapter.e(writer, value.imageUrl)
    writer.D("description")
    stringAdapter.e(writer, value.description)
    writer.D("descriptionShort")
    stringAdapter.e(writer, value.descriptionShort)
    writer.D("descriptionCompleted")
    stringAdapter.e(writer, value.descriptionCompleted)
    writer.D("descriptionFab")
    nullableStringAdapter.e(writer, value.descriptionFab)
    writer.D("progress")
    intAdapter.e(writer, value.progress)
    writer.D("target")
    intAdapter.e(writer, value.target)
    writer.D("progressText")
    stringAdapter.e(writer, value.progressText)
    writer.D("ctaInProgress")
    stringAdapter.e(writer, value.ctaInProgress)
    writer.D("ctaCompleted")
    stringAdapter.e(writer, value.ctaCompleted)
    writer.D("ctaExpired")
    stringAdapter.e(writer, value.ctaExpired)
    writer.D("ctaRedeemed")
    stringAdapter.e(writer, value.ctaRedeemed)
    writer.D("ctaClose")
    stringAdapter.e(writer, value.ctaClose)
    writer.D("voucherState")
    nullableStringAdapter.e(writer, value.voucherState)
    writer.D("voucherCode")
    nullableStringAdapter.e(writer, value.voucherCode)
    writer.q()
  }

  /**
   * Capacity 30 is the exact length of "GeneratedJsonAdapter(BadgeDto)": 21 + 8 + 1.
   */
  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("BadgeDto").append(')')
     }
}
