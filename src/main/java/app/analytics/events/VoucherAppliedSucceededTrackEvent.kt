/*
 * Hand-written hashCode and toString put the code before the value, the reverse of constructor
 * order, while the generated equals still compares both properties.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class VoucherAppliedSucceededTrackEvent(
  val voucherValue: Double?,
  val voucherCode: String?
) : TrackingEvent {
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "voucherAppliedSucceeded"

  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "voucher_code" to voucherCode,
      "voucher_value" to voucherValue
    ))

  /**
   * Code hash times 31 plus value hash, with nulls as 0: code "A" (hash 65) with a null value
   * gives 2015.
   */
  override fun hashCode(): Int =
    (voucherCode?.hashCode() ?: 0) * 31 + (voucherValue?.hashCode() ?: 0)

  override fun toString(): String =
    "VoucherAppliedSucceededTrackEvent(voucherCode=$voucherCode, voucherValue=$voucherValue)"
}
