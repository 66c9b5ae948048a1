/*
 * Sends one voucher_code parameter, possibly null; the generated equals, hashCode and toString
 * cover only voucherCode.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class VoucherRedemptionAttemptedTrackEvent(
  val voucherCode: String?
) : TrackingEvent {
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "voucherRedemptionAttempted"

  /**
   * Rebuilt on each read.
   */
  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "voucher_code" to voucherCode
    ))
}
