package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * Event for a product removed from the cart. Only cartId, productPlacement, productPrice,
 * productSku and screenName are required; every other field may be null. As a data class, equals,
 * hashCode and copy cover only these constructor values, not name or the flags declared in the
 * body.
 */
data class ProductRemovedFromCartTrackEvent(
    /** Identifier of the ad decision. */
    val adDecisionId: String?,
    /** Identifier of the ad group. */
    val adGroupId: String?,
    /** The id of the cart. */
    val cartId: String,
    /** The id of the category. */
    val categoryId: String?,
    /** The name of the category the product belongs to. */
    val categoryName: String?,
    /** The delivery postcode. */
    val deliveryPostcode: String?,
    /** Whether a discount is applied to the product. */
    val discountApplied: Boolean?,
    /** The origin from which the event was triggered. */
    val eventOrigin: String?,
    /** The name of the hub's city. */
    val hubCity: String?,
    /** The slug of the hub. */
    val hubSlug: String?,
    /** Whether the product is above the maximum discount quantity. */
    val isAboveMaximumDiscountQuantity: Boolean?,
    /** Whether the product is out of stock. */
    val isOutOfStock: Boolean?,
    /** The name of the list the product is shown in. */
    val listName: String?,
    /** The position of the product in the list. */
    val listPosition: Int?,
    /** The original price of the product. */
    val originalPrice: Double?,
    /** The id of the prism campaign. */
    val prismCampaignId: String?,
    /** The name of the prism campaign. */
    val prismCampaignName: String?,
    /** The area within the event origin where the product is present. */
    val productContext: String?,
    /** The name of the product. */
    val productName: String?,
    /** The placement of the product on the screen. */
    val productPlacement: String,
    /** The position of the product. */
    val productPosition: Int?,
    /** The price of the product. */
    val productPrice: Double,
    /** The SKU of the product. */
    val productSku: String,
    /** The name of the current screen. */
    val screenName: String,
    /** The id of the search query. */
    val searchQueryId: String?,
    /** The id of the sub-category. */
    val subCategoryId: String?,
    /** The name of the sub-category the product belongs to. */
    val subCategoryName: String?
) : TrackingEvent {

    /**
     * Keep this string stable: it is the event name this class reports through TrackingEvent.
     */
    override val name: String = "productRemovedFromCart"

    override val isEnabled: Boolean = true

    override val isSampled: Boolean = false

    /**
     * Keys are the snake_case forms of the property names, in the same alphabetical order.
     * Renaming a key changes the parameter sent even if the property keeps its name. The map
     * passed in holds nullable values while the result is Map<String, Any>, so how nulls are
     * treated rests on EventParams.build.
     */
    override val parameters: Map<String, Any> get() = EventParams.build(
        mapOf(
            "ad_decision_id" to adDecisionId,
            "ad_group_id" to adGroupId,
            "cart_id" to cartId,
            "category_id" to categoryId,
            "category_name" to categoryName,
            "delivery_postcode" to deliveryPostcode,
            "discount_applied" to discountApplied,
            "event_origin" to eventOrigin,
            "hub_city" to hubCity,
            "hub_slug" to hubSlug,
            "is_above_maximum_discount_quantity" to isAboveMaximumDiscountQuantity,
            "is_out_of_stock" to isOutOfStock,
            "list_name" to listName,
            "list_position" to listPosition,
            "original_price" to originalPrice,
            "prism_campaign_id" to prismCampaignId,
            "prism_campaign_name" to prismCampaignName,
            "product_context" to productContext,
            "product_name" to productName,
            "product_placement" to productPlacement,
            "product_position" to productPosition,
            "product_price" to productPrice,
            "product_sku" to productSku,
            "screen_name" to screenName,
            "search_query_id" to searchQueryId,
            "sub_category_id" to subCategoryId,
            "sub_category_name" to subCategoryName
        )
    )
}
