/*
 * Turns each help-center step into one analytics event sent through the injected Tracker. Screen
 * views become ScreenViewedTrackEvent, taps become ClickTrackEvent, and the standard contact
 * button becomes ContactCustomerServiceSelectedTrackEvent. Every event takes its screen name from
 * the private constants, so callers supply only content such as an order id, SKU or origin. The
 * methods share no state and need no call order, and each call sends exactly one event.
 */
package app.helpcenter.tracking

import app.analytics.Tracker
import app.analytics.events.ClickTrackEvent
import app.analytics.events.ContactCustomerServiceSelectedTrackEvent
import app.analytics.events.ScreenViewedTrackEvent
import app.navigation2.ActionSource

class HelpCenterTrackerImpl(private val tracker: Tracker) : HelpCenterTracker {

    override fun trackOrderFlow(eventOrigin: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                componentContent = "null",
                eventOrigin = eventOrigin,
                screenName = SCREEN_NAME_HELP_CENTER_ORDERS,
            )
        )
    }

    override fun trackOrderChosen(orderId: String, delivered: Boolean) {
        tracker.track(
            ClickTrackEvent(
                componentName = COMPONENT_NAME_HC_ORDER_CHOSEN,
                componentContent = orderId,
                componentValue = if (delivered) VALUE_DELIVERED else VALUE_LIVE,
                screenName = SCREEN_NAME_HELP_CENTER_ORDERS
            )
        )
    }

    /**
     * Returns Unit after tracking, so the nullable result is never null in this implementation.
     */
    override fun trackStandardButtonClick(): Unit? {
        tracker.track(
            ContactCustomerServiceSelectedTrackEvent(
                eventOrigin = ActionSource.STANDARD_BUTTON.value,
                screenName = SCREEN_NAME_HELP_CENTER_ORDERS
            )
        )
        return Unit
    }

    /**
     * The caller's screenName is sent as componentContent, while the event's own screen name stays
     * fixed to the order-items constant.
     */
    override fun trackOrderItems(screenName: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                componentContent = screenName,
                screenName = SCREEN_NAME_HC_ORDER_ITEMS,
            )
        )
    }

    /**
     * Sends the same component name and variant as trackItemSaveAndReport; only the screen name,
     * order items versus item photo, tells the two clicks apart.
     */
    override fun trackOrderItemsSaveAndReport() {
        tracker.track(
            ClickTrackEvent(
                componentName = COMPONENT_NAME_HC_ITEM_CTA,
                componentVariant = COMPONENT_VARIANT_SAVE_AND_REPORT,
                screenName = SCREEN_NAME_HC_ORDER_ITEMS
            )
        )
    }

    override fun trackItemChosen(productSku: String) {
        tracker.track(
            ClickTrackEvent(
                componentName = COMPONENT_NAME_HC_ITEM_CHOSEN,
                componentContent = productSku,
                screenName = SCREEN_NAME_HC_ORDER_ITEMS
            )
        )
    }

    /**
     * Has the same shape as trackOrderItems, but the event is filed under the item-reasons screen.
     */
    override fun trackItemReasons(screenName: String) {
        tracker.track(
            ScreenViewedTrackEvent(
                componentContent = screenName,
                screenName = SCREEN_NAME_HC_ITEM_REASONS,
            )
        )
    }

    override fun trackItemPhotoUploaded(
        screenName: String,
        quantity: Int,
        reason: String,
        isPhotoUploaded: Boolean
    ) {
        // componentValue is a JSON-shaped string: reason "damaged", quantity 2 and a photo gives
        // {"reason": "damaged", "quantity": "2", "is_photo_uploaded": true}, with the quantity
        // quoted and the flag left bare.
        tracker.track(
            ScreenViewedTrackEvent(
                componentContent = screenName,
                componentValue = """{"reason": "$reason", "quantity": "$quantity", "is_photo_uploaded": $isPhotoUploaded}""",
                screenName = SCREEN_NAME_HC_ITEM_PHOTO
            )
        )
    }

    override fun trackItemSaveAndReport() {
        tracker.track(
            ClickTrackEvent(
                componentName = COMPONENT_NAME_HC_ITEM_CTA,
                componentVariant = COMPONENT_VARIANT_SAVE_AND_REPORT,
                screenName = SCREEN_NAME_HC_ITEM_PHOTO
            )
        )
    }

    /**
     * Shares the CTA component name with the save-and-report clicks but uses the submit variant,
     * and is reported on the order-items screen.
     */
    override fun trackItemSubmit() {
        tracker.track(
            ClickTrackEvent(
                componentName = COMPONENT_NAME_HC_ITEM_CTA,
                componentVariant = COMPONENT_VARIANT_ITEM_SUBMIT,
                screenName = SCREEN_NAME_HC_ORDER_ITEMS
            )
        )
    }

    /**
     * Event keys shared by all the methods; changing one renames that key for every event that
     * uses it.
     */
    private companion object {
        private const val SCREEN_NAME_HELP_CENTER_ORDERS = "helpcenter_orders"
        private const val COMPONENT_NAME_HC_ITEM_CHOSEN = "helpcenter_item_chosen"
        private const val COMPONENT_NAME_HC_ORDER_CHOSEN = "helpcenter_order_chosen"
        private const val VALUE_DELIVERED = "delivered"
        private const val VALUE_LIVE = "live"
        private const val COMPONENT_VARIANT_SAVE_AND_REPORT = "save_and_report"
        private const val COMPONENT_NAME_HC_ITEM_CTA = "helpcenter_item_cta"
        private const val COMPONENT_VARIANT_ITEM_SUBMIT = "submit"
        private const val SCREEN_NAME_HC_ORDER_ITEMS = "helpcenter_order_items"
        private const val SCREEN_NAME_HC_ITEM_REASONS = "helpcenter_item_reasons"
        private const val SCREEN_NAME_HC_ITEM_PHOTO = "helpcenter_item_photo"
    }
}
