/*
 * Models the failed-voucher analytics event: the error message and voucher code are sent under
 * snake_case keys through toEventParams. equals, hashCode and toString are hand-written over those
 * same two values.
 */
package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.toEventParams

class VoucherAppliedFailedTrackEvent(
  val errorMessage: String?,
  val voucherCode: String?
) : TrackingEvent {
  override val name: String = "voucherAppliedFailed"

  override val isSampled: Boolean = false

  override val isEnabled: Boolean = false

  override val parameters: Map<String, Any?>
    get() = mapOf(
      "error_message" to errorMessage,
	  "voucher_code" to voucherCode
	).toEventParams()

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VoucherAppliedFailedTrackEvent) return false
    if (errorMessage != other.errorMessage) return false
    if (voucherCode != other.voucherCode) return false
    return true
  }

  /**
   * A null value contributes 0; for example, errorMessage "a" with a null voucherCode gives 97 *
   * 31 + 0 = 3007.
   */
  override fun hashCode(): Int {
    var result = errorMessage.hashCode()
    result = 31 * result + voucherCode.hashCode()
    return result
  }

  override fun toString(): String =
    "VoucherAppliedFailedTrackEvent(errorMessage=" + errorMessage + ", voucherCode=" + voucherCode + ")"
}
