package com.melvotec.consumer.library.customer

import Wr.l_2
import Wr.o_2
import Wr.t_2
import Wr.x_2
import Yr.c_2

public class PelleRenDtoJsonAdapter(moshi: x_2) : l_2<PelleRenDto>() {
  private val options: o_2.a_2 = o_2.a_2.a("enabled")

  private val booleanAdapter: l_2<Boolean> = moshi.b(Boolean::class.javaPrimitiveType!!,
      emptySet(), "enabled")

  /**
   * enabled is required: a null value aborts inside the loop, and a missing key aborts after it.
   * No parameter has a default, so the constructor is called directly.
   */
  public override fun a(reader: o_2): PelleRenDto {
    var enabled: Boolean? = null
    reader.f()
    while (reader.C()) {
      when (reader.M(options)) {
        -1 -> {
          reader.O()
          reader.R()
        }
        0 -> {
          enabled = booleanAdapter.a(reader)
          if (enabled == null) {
            throw c_2.l("enabled", "enabled", reader)
          }
        }
      }
    }
    reader.h()
    if (enabled == null) {
      throw c_2.g("enabled", "enabled", reader)
    }
    return PelleRenDto(
        enabled = enabled
    )
  }

  public override fun e(writer: t_2, value: PelleRenDto?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.f()
    writer.D("enabled")
    booleanAdapter.e(writer, value.enabled)
    writer.q()
  }

  /**
   * Capacity 33 fits "GeneratedJsonAdapter(PelleRenDto)" exactly: 21 + 11 + 1.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("PelleRenDto").append(')')
     }
}
