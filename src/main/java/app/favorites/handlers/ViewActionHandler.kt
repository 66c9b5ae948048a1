package app.favorites.handlers

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.product2.EventMapper
import app.product2.TrackingEvent
import app.purchase.ui.ConsumeMessage
import app.purchase.ui.PaywallFragment
import app.purchase.ui.ShowSnackbarLambda
import app.feedback.snackbar.FeedbackMessage
import com.melvotec.consumer.feature.favorites.FavoritesAction
import com.melvotec.consumer.feature.favorites.FavoritesFragment
import kotlinx.coroutines.launch

// kind 0 forwards product events of the favorites screen; any other kind shows a message on the out-of-stock sheet.
internal class ViewActionHandler(
    private val owner: Fragment,
    private val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            // The casts are unchecked. Kind 0 needs a FavoritesFragment owner and a TrackingEvent
            // argument, or it throws ClassCastException.
            0 -> (owner as FavoritesFragment).viewModel.onEvent(FavoritesAction.ProductEventWrapper(EventMapper.toEvent(value as TrackingEvent)))
            else -> {
                val sheet = owner as PaywallFragment
                val message = value as FeedbackMessage
                // The message is shown asynchronously but marked consumed right away, before
                // the snackbar shows.
                sheet.lifecycleScope.launch(block = ShowSnackbarLambda(sheet, message))
                sheet.viewModelDelegate.value.onEvent(ConsumeMessage)
                Unit
            }
        }
}
