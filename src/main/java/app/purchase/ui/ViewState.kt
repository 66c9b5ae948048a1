/*
 * Immutable screen state whose fields all default to empty text, false or null, so ViewState() is
 * blank and not loading. The data class copy can change single fields.
 */
package app.purchase.ui

import ageverification.AgeVerificationState
import app.feedback.snackbar.FeedbackMessage
import app.search.MdqReachedAlert
import app.swimlane.EnhancedSwimlaneState
import app.ui2.HeaderModel

internal data class ViewState(
    val productTitle: String = "",
    val description: String = "",
    val thumbnail: String = "",

    val enhancedSwimlaneState: EnhancedSwimlaneState? = null,
    val isLoading: Boolean = false,
    val emptyState: HeaderModel? = null,
    val message: FeedbackMessage? = null,
    val ageVerificationState: AgeVerificationState? = null,

    val mdqReachedState: MdqReachedAlert? = null
)
