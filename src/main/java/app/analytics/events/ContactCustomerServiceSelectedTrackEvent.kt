package app.analytics.events

import app.geo.model.TrackingEvent
import app.analytics.params.EventParams

/**
 * The delivery and order parameters of this event are always sent as null.
 */
data class ContactCustomerServiceSelectedTrackEvent(
  val eventOrigin: String? = null,
  val screenName: String? = null
) : TrackingEvent {
  override val isEnabled: Boolean = false

  override val isSampled: Boolean = false

  override val name: String = "contactCustomerServiceSelected"

  /**
   * Rebuilt on every read. Only event_origin and screen_name can carry a value; the other six keys
   * are fixed at null.
   */
  override val parameters: Map<String, Any>
    get() = EventParams.build(mapOf(
      "delivery_eta" to null,
      "delivery_pdt" to null,
      "event_origin" to eventOrigin,
      "last_order_number" to null,
      "order_id" to null,
      "order_number" to null,
      "order_status" to null,
      "screen_name" to screenName
    ))

  // The four always-null fields after eventOrigin each add a factor of 31 (31^5 = 28629151).
  override fun hashCode(): Int =
    (eventOrigin?.hashCode() ?: 0) * 28629151 + (screenName?.hashCode() ?: 0)

  /**
   * Lists the null delivery and order fields too, in the same order as the parameter keys.
   */
  override fun toString(): String =
    "ContactCustomerServiceSelectedTrackEvent(deliveryEta=null, deliveryPdt=null, eventOrigin=$eventOrigin, " +
      "lastOrderNumber=null, orderId=null, orderNumber=null, orderStatus=null, screenName=$screenName)"
}
