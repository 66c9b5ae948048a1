package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * Unlike the cart event, eventOrigin, isOutOfStock and productName are required here. There is no
 * cartId, maximum-discount flag or prism campaign field. Data-class equality covers only these
 * constructor values.
 */
data class ProductRemovedFromFavouritesTrackEvent(
    /** Identifier of the ad decision. */
    val adDecisionId: String?,
    /** Identifier of the ad group. */
    val adGroupId: String?,
    /** The id of the category. */
    val categoryId: String?,
    /** The name of the category the product belongs to. */
    val categoryName: String?,
    /** The delivery postcode. */
    val deliveryPostcode: String?,
    /** Whether a discount is applied to the product. */
    val discountApplied: Boolean?,
    /** The origin from which the event was triggered. */
    val eventOrigin: String,
    /** The name of the hub's city. */
    val hubCity: String?,
    /** The slug of the hub. */
    val hubSlug: String?,
    /** Whether the product is out of stock. */
    val isOutOfStock: Boolean,
    /** The name of the list the product is shown in. */
    val listName: String?,
    /** The position of the product in the list. */
    val listPosition: Int?,
    /** The original price of the product. */
    val originalPrice: Double?,
    /** The area within the event origin where the product is present. */
    val productContext: String?,
    /** The name of the product. */
    val productName: String,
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

    override val name: String = "productRemovedFromFavourites"

    /**
     * This event sets isEnabled to false, while the cart removal event sets it to true.
     */
    override val isEnabled: Boolean = false

    override val isSampled: Boolean = false

    /**
     * Same key scheme as the cart event, minus its cart, discount-limit and campaign keys.
     * Nullable values still pass through EventParams.build to produce a Map<String, Any>.
     */
    override val parameters: Map<String, Any> get() = EventParams.build(
        mapOf(
            "ad_decision_id" to adDecisionId,
            "ad_group_id" to adGroupId,
            "category_id" to categoryId,
            "category_name" to categoryName,
            "delivery_postcode" to deliveryPostcode,
            "discount_applied" to discountApplied,
            "event_origin" to eventOrigin,
            "hub_city" to hubCity,
            "hub_slug" to hubSlug,
            "is_out_of_stock" to isOutOfStock,
            "list_name" to listName,
            "list_position" to listPosition,
            "original_price" to originalPrice,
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
