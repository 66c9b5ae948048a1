package app.feedback

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap

/**
 * Single immutable state holder for the feedback screen.
 */
data class FeedbackState(
    val isPositive: Boolean,
    val additionalFeedback: String = "",
    val hasAlreadyRated: Boolean = false,
    val selectedChips: SelectedChipsState = SelectedChipsState(persistentListOf()),
    val negative: Map<String, Int> = mapOf(
        "improvement_promotions" to R.string.improvement_promotions,
        "improvement_variety_of_products" to R.string.improvement_variety_of_products,
        "improvement_delivery_time" to R.string.improvement_delivery_time,
        "improvement_punctuality" to R.string.improvement_punctuality,
        "improvement_rider_professionalism" to R.string.improvement_rider_professionalism,
        "improvement_quality_of_products" to R.string.improvement_quality_of_products,
        "improvement_app_experience" to R.string.improvement_app_experience,
        "improvement_fulfillment_issues" to R.string.improvement_fulfillment_issues,
        "improvement_product_availability" to R.string.improvement_product_availability
    ),
    val positive: Map<String, Int> = mapOf(
        "went_well_fair_prices" to R.string.went_well_fair_prices,
        "went_well_great_promotions" to R.string.went_well_great_promotions,
        "went_well_fast_delivery" to R.string.went_well_fast_delivery,
        "went_well_good_selection" to R.string.went_well_good_selection,
        "went_well_delivery_on_time" to R.string.went_well_delivery_on_time,
        "went_well_friendly_rider" to R.string.went_well_friendly_rider,
        "went_well_quality_of_products" to R.string.went_well_quality_of_products,
        "went_well_app_experience" to R.string.went_well_app_experience
    ),
    // The chips offered depend on whether the feedback is positive or negative.
    val chipsState: AllChipsState = AllChipsState((if (isPositive) positive else negative).toImmutableMap())
)
