/*
 * Describes a batch of sponsored product impressions reported as one event. The parameter map
 * holds a single key whose value is a list with one normalized map per item, each item's
 * timestamps passed through toIsoString. Equality and hashing come from the data classes and
 * compare the list element by element.
 */
package app.analytics.events

import app.analytics.params.EventParams
import app.geo.model.TrackingDateTime
import app.geo.model.TrackingEvent

data class SponsoredProductImpressionTrackEvent(
  val sponsoredProductImpressions: List<SponsoredProductImpressionsItem>?
) : TrackingEvent {
  override val name: String = "sponsoredProductImpression"

  override val isEnabled: Boolean
    get() = false

  override val isSampled: Boolean
    get() = false

  /**
   * The outer key is camelCase while the item keys are snake_case. A null list gives a null value
   * and an empty list gives an empty list, and both still pass through EventParams.normalize.
   */
  override val parameters: Map<String, Any?>
    get() = EventParams.normalize(
      mapOf(
        "sponsoredProductImpressions" to sponsoredProductImpressions?.map { impression ->
          EventParams.normalize(
            mapOf(
              "ad_decision_id" to impression.adDecisionId,
              "ad_group_id" to impression.adGroupId,
              "category_id" to impression.categoryId,
              "category_name" to impression.categoryName,
              "entry_timestamp" to impression.entryTimestamp.toIsoString(),
              "exit_timestamp" to impression.exitTimestamp.toIsoString(),
              "product_context" to impression.productContext,
              "product_placement" to impression.productPlacement,
              "product_position" to impression.productPosition,
              "product_sku" to impression.productSku,
              "screen_name" to impression.screenName,
              "sub_category_name" to impression.subCategoryName
            )
          )
        }
      )
    )

  /**
   * Only the two timestamps, productPlacement, productSku and screenName are non-null. Every other
   * field may be null and becomes a null entry in the item's map.
   */
  data class SponsoredProductImpressionsItem(
    val adDecisionId: String?,
    val adGroupId: String?,
    val categoryId: String?,
    val categoryName: String?,
    val entryTimestamp: TrackingDateTime,
    val exitTimestamp: TrackingDateTime,
    val productContext: String?,
    val productPlacement: String,
    val productPosition: Int?,
    val productSku: String,
    val screenName: String,
    val subCategoryName: String?
  )
}
