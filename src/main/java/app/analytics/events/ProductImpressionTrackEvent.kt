/*
 * Reports a batch of product impressions as one tracking event. Each ProductImpressionsItem
 * carries one product's context plus entry and exit timestamps. The parameters getter turns every
 * item into its own normalized snake_case map, then wraps the resulting list under a single key.
 * That outer map is normalized as well, and all of this is rebuilt on each read.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

/**
 * The list may be null or empty. The safe call in parameters handles both cases without throwing.
 */
data class ProductImpressionTrackEvent(
    val productImpressions: ArrayList<ProductImpressionsItem>?,
) : TrackingEvent {
    /**
     * The getter is constant false for every instance.
     */
    override val isEnabled: Boolean
        get() = false
    /**
     * The getter is constant false for every instance.
     */
    override val isSampled: Boolean
        get() = false
    override val name = "productImpression"
    /**
     * If the list is null, the map holds productImpressions mapped to null. If it is empty, it
     * holds an empty list. With two items, it holds a list of two maps in the same order.
     */
    override val parameters: Map<String, Any?>
        get() =
        EventParams.normalize(mapOf<String, Any?>(
            "productImpressions" to
                productImpressions?.map {
                    // Each item is normalized before the outer normalize runs. Both timestamps are
                    // converted with toIsoString instead of being passed as TrackingDateTime
                    // objects.
                    EventParams.normalize(mapOf<String, Any?>(
                        "category_id" to it.categoryId,
                        "category_name" to it.categoryName,
                        "entry_timestamp" to it.entryTimestamp.toIsoString(),
                        "event_origin" to it.eventOrigin,
                        "exit_timestamp" to it.exitTimestamp.toIsoString(),
                        "list_name" to it.listName,
                        "list_position" to it.listPosition,
                        "prism_campaign_id" to it.prismCampaignId,
                        "prism_campaign_name" to it.prismCampaignName,
                        "product_context" to it.productContext,
                        "product_placement" to it.productPlacement,
                        "product_position" to it.productPosition,
                        "product_sku" to it.productSku,
                        "screen_name" to it.screenName,
                        "search_query_id" to it.searchQueryId,
                        "sub_category_id" to it.subCategoryId,
                        "sub_category_name" to it.subCategoryName,
                    ))
                },
        ))

    /**
     * Both entryTimestamp and exitTimestamp are required, so an item can only be built once the
     * exit time is known. productPlacement, productSku and screenName are its other non-null
     * fields.
     */
    data class ProductImpressionsItem(
        val categoryId: String?,
        val categoryName: String?,
        val entryTimestamp: TrackingDateTime,
        val eventOrigin: String?,
        val exitTimestamp: TrackingDateTime,
        val listName: String?,
        val listPosition: Int?,
        val prismCampaignId: String?,
        val prismCampaignName: String?,
        val productContext: String?,
        val productPlacement: String,
        val productPosition: Int?,
        val productSku: String,
        val screenName: String,
        val searchQueryId: String?,
        val subCategoryId: String?,
        val subCategoryName: String?,
    )
}
