/*
 * Holds the screen's state in val fields, so a change means making a copy. Every field has a
 * default, so OrderAgainViewState() means not loading, with an empty ListingState, and every
 * nullable field is null.
 */
package app.orderagain

import app.feedback.snackbar.FeedbackMessage
import app.layout.ListingState
import app.ui2.HeaderModel
import ageverification.AgeVerificationState

internal data class OrderAgainViewState(
    val isLoading: Boolean = false,
    val listingState: ListingState = ListingState(),
    val emptyState: HeaderModel? = null,
    val message: FeedbackMessage? = null,
    val ageVerificationState: AgeVerificationState? = null,
    val oosBottomSheetState: OosBottomSheetState? = null,
    val mdqReachedState: MdqReachedState? = null,
    val isLargeProductTilesOn: Boolean = false,
    val isPreviewing: Boolean = false
)
