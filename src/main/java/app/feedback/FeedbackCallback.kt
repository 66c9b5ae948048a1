/*
 * Wraps one of two zero-argument actions, chosen by an integer kind, and casts the untyped target
 * to match that kind when it runs.
 */
package app.feedback

import androidx.lifecycle.SavedStateHandle
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

class FeedbackCallback(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    /**
     * Kind 0 closes feedback and returns Unit. Any other kind returns the saved flag, where a
     * missing value gives false. A target of the wrong type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> {
            (target as FeedbackBottomSheetFragment).getViewModel().onEvent(FeedbackEvent.CloseFeedback)
            Unit
        }
        else -> {
            val handle: SavedStateHandle = (target as CollectionDetailViewModel).savedStateHandle
            handle.get<Boolean>("isFromDeepLinkBanner") == true
        }
    }
}
