/*
 * Same single nullable voucher_code parameter as the redemption event; only the name string
 * differs.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

data class VoucherRemovalAttemptedTrackEvent(
  val voucherCode: String?
) : TrackingEvent {
  /**
   * Body property, excluded from the generated equals.
   */
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "voucherRemovalAttempted"

  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "voucher_code" to voucherCode
    ))
}
