/*
 * Puts every change of the out-of-stock sheet's state into one sealed set, so a when over
 * LoadResult can be exhaustive. Each one-shot item (age check, message, multi-buy limit) has a
 * data-free Consumed object alongside it.
 */
package app.purchase.ui

import ageverification.AgeVerificationState
import app.feedback.snackbar.FeedbackMessage
import app.navigation2.ProductDetail
import app.product2.ProductTileState
import app.swimlane.EnhancedSwimlaneState
import app.ui2.HeaderModel
import app.ui2.MdqState
import kotlinx.collections.immutable.ImmutableList

/** A change of the out-of-stock sheet's state (OosRecommendationsViewModel.handleAction). */
internal sealed interface LoadResult

internal data object AgeVerificationConsumed : LoadResult

internal data class AgeVerificationRequested(val state: AgeVerificationState) : LoadResult

internal data class Failure(val error: HeaderModel) : LoadResult

internal data object LoadingState : LoadResult

internal data class MessageShown(val message: FeedbackMessage) : LoadResult

internal data object MessageConsumed : LoadResult

/**
 * A finished load: the recommendations swimlane plus the sold-out product's name, the description
 * and its image URL.
 */
internal data class DataState(
    val state: EnhancedSwimlaneState,
    val oosProductName: String,
    val description: String,
    val oosProductImageUrl: String,
) : LoadResult

internal data class ProductsUpdated(val products: ImmutableList<ProductTileState>) : LoadResult

/**
 * sku, count and trackingOrigin mirror the fields of Detail, the action sent after the limit is
 * acknowledged.
 */
internal data class MdqLimitReached(
    val info: MdqState,
    val sku: String,
    val count: Long,
    val trackingOrigin: ProductDetail,
) : LoadResult

internal data object MdqLimitConsumed : LoadResult
