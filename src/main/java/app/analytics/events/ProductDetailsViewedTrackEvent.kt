/*
 * Describes a single product-detail view as a tracking event by implementing TrackingEvent as a
 * data class. Values come in through the constructor, and the overridden members expose fixed
 * settings plus a key-value view of those values. The parameters getter builds a map with
 * snake_case keys and passes it to EventParams.normalize before returning it. Because this happens
 * on every read, no map state is held between calls.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingEvent

/**
 * Apart from currency and fbContentType, which have non-null defaults, the non-null fields are
 * eventOrigin, isOutOfStock, productName, productPlacement, productPrice, productSku and
 * screenName. listCategory defaults to null. Every other field must be passed explicitly, even
 * when its value is null.
 */
data class ProductDetailsViewedTrackEvent(
    val adDecisionId: String?,
    val adGroupId: String?,
    val categoryId: String?,
    val categoryName: String?,
    val currency: String = "EUR",
    val deliveryPostcode: String?,
    val discountApplied: Boolean?,
    val eventOrigin: String,
    val fbContent: String?,
    val fbContentType: String = "product, local_service_business",
    val hubCity: String?,
    val hubSlug: String?,
    val isOutOfStock: Boolean,
    val listCategory: String? = null,
    val listName: String?,
    val listPosition: Int?,
    val originalPrice: Double?,
    val prismCampaignId: String?,
    val prismCampaignName: String?,
    val productContext: String?,
    val productName: String,
    val productPlacement: String,
    val productPosition: Int?,
    val productPrice: Double,
    val productSku: String,
    val screenName: String,
    val searchQueryId: String?,
    val subCategoryId: String?,
    val subCategoryName: String?,
    ) : TrackingEvent {
    /**
     * The getter returns false whatever the constructor received, so no instance can report itself
     * enabled without changing this code.
     */
    override val isEnabled: Boolean
        get() = false
    /**
     * The getter is fixed at true for every instance, independent of the event's fields.
     */
    override val isSampled: Boolean
        get() = true
    /**
     * Unlike the getters above, this is stored once per instance at construction.
     */
    override val name: String = "productDetailsViewed"
    /**
     * A new map is built and normalized on each access, so repeated reads repeat the work.
     * Nullable fields are placed in the map as null rather than left out.
     */
    override val parameters: Map<String, Any?>
        get() = EventParams.normalize(mapOf<String, Any?>(
        "ad_decision_id" to adDecisionId,
        "ad_group_id" to adGroupId,
        "category_id" to categoryId,
        "category_name" to categoryName,
        "currency" to currency,
        "delivery_postcode" to deliveryPostcode,
        "discount_applied" to discountApplied,
        "event_origin" to eventOrigin,
        "fb_content" to fbContent,
        "fb_content_type" to "product, local_service_business",
        "hub_city" to hubCity,
        "hub_slug" to hubSlug,
        "is_out_of_stock" to isOutOfStock,
        "list_category" to listCategory,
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
        "sub_category_name" to subCategoryName,
        ))
}
