/*
 * Resolves ten fixed order-detail, rating, notification and cart texts once, when the object is
 * built, and then serves them by resource id.
 */
package orderflow

import app.format.ContextHolder
import app.format.StringResources

class ResourceStrings(stringResources: StringResources, contextHolder: ContextHolder) {
    /**
     * Each entry pairs a resource id with the text getText returned at construction, so every
     * later lookup is a plain map read with no call to StringResources. A text that is not listed
     * here cannot be served, so showing a new text through getString needs a new entry in this
     * map.
     */
    private val strings = mapOf(
        R.string.bff_consumer_orderdetail_selfcancel_error to stringResources.getText(R.string.bff_consumer_orderdetail_selfcancel_error),
        R.string.bff_consumer_orderdetail_totalprice_calculation_text to stringResources.getText(R.string.bff_consumer_orderdetail_totalprice_calculation_text),
        R.string.bff_consumer_orderdetail_totalprice_title to stringResources.getText(R.string.bff_consumer_orderdetail_totalprice_title),
        R.string.bff_consumer_orderdetail_totalprice_description to stringResources.getText(R.string.bff_consumer_orderdetail_totalprice_description),
        R.string.bff_consumer_orderdetail_body_view_more to stringResources.getText(R.string.bff_consumer_orderdetail_body_view_more),
        R.string.bff_consumer_rate_order_title to stringResources.getText(R.string.bff_consumer_rate_order_title),
        R.string.bff_consumer_orderdetail_banner_body to stringResources.getText(R.string.bff_consumer_orderdetail_banner_body),
        R.string.bff_consumer_notification_self_checkout to stringResources.getText(R.string.bff_consumer_notification_self_checkout),
        R.string.bff_consumer_notification_self_checkout_open to stringResources.getText(R.string.bff_consumer_notification_self_checkout_open),
        R.string.bff_consumer_cart_add_to_cart_error_cta to stringResources.getText(R.string.bff_consumer_cart_add_to_cart_error_cta),
    )

    // Unknown resource ids resolve to an empty string.
    fun getString(resId: Int) = strings[resId] ?: ""
}
