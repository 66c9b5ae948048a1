package com.melvotec.consumer.library.customer

import Wr.l_2
import Wr.o_2
import Wr.t_2
import Wr.x_2

public class BadgeTranslationsDtoJsonAdapter(moshi: x_2) : l_2<BadgeTranslationsDto>() {
  /**
   * List position is the when index: 0 is "listHeader" and 10 is "fabViewNow". The list and the
   * branches must stay aligned.
   */
  private val options: o_2.a_2 = o_2.a_2.a("listHeader", "listDescription",
      "remainingTime", "emptyHeader", "emptyDescription", "emptyButton", "faq", "faqClickablePart",
      "faqLink", "fabViewDetails", "fabViewNow")

  private val nullableStringAdapter: l_2<String?> = moshi.b(String::class.java, emptySet(),
      "listHeader")

  /**
   * Content never makes this fail. A missing key or a null value leaves the field null, and a
   * repeated key keeps its last value.
   */
  public override fun a(reader: o_2): BadgeTranslationsDto {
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
    reader.f()
    while (reader.C()) {
      when (reader.M(options)) {
        -1 -> {
          reader.O()
          reader.R()
        }
        0 -> listHeader = nullableStringAdapter.a(reader)
        1 -> listDescription = nullableStringAdapter.a(reader)
        2 -> remainingTime = nullableStringAdapter.a(reader)
        3 -> emptyHeader = nullableStringAdapter.a(reader)
        4 -> emptyDescription = nullableStringAdapter.a(reader)
        5 -> emptyButton = nullableStringAdapter.a(reader)
        6 -> faq = nullableStringAdapter.a(reader)
        7 -> faqClickablePart = nullableStringAdapter.a(reader)
        8 -> faqLink = nullableStringAdapter.a(reader)
        9 -> fabViewDetails = nullableStringAdapter.a(reader)
        10 -> fabViewNow = nullableStringAdapter.a(reader)
      }
    }
    reader.h()
    // No mask or reflective constructor is needed here, because no parameter has a default.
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
   * All eleven fields go through the writer in declaration order, whatever their value. A null
   * object is rejected.
   */
  public override fun e(writer: t_2, value: BadgeTranslationsDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.D("listHeader")
    nullableStringAdapter.e(writer, value.listHeader)
    writer.D("listDescription")
    nullableStringAdapter.e(writer, value.listDescription)
    writer.D("remainingTime")
    nullableStringAdapter.e(writer, value.remainingTime)
    writer.D("emptyHeader")
    nullableStringAdapter.e(writer, value.emptyHeader)
    writer.D("emptyDescription")
    nullableStringAdapter.e(writer, value.emptyDescription)
    writer.D("emptyButton")
    nullableStringAdapter.e(writer, value.emptyButton)
    writer.D("faq")
    nullableStringAdapter.e(writer, value.faq)
    writer.D("faqClickablePart")
    nullableStringAdapter.e(writer, value.faqClickablePart)
    writer.D("faqLink")
    nullableStringAdapter.e(writer, value.faqLink)
    writer.D("fabViewDetails")
    nullableStringAdapter.e(writer, value.fabViewDetails)
    writer.D("fabViewNow")
    nullableStringAdapter.e(writer, value.fabViewNow)
    writer.q()
  }

  /**
   * Capacity 42 is the exact length of "GeneratedJsonAdapter(BadgeTranslationsDto)": 21 + 20 + 1.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("BadgeTranslationsDto").append(')')
     }
}
