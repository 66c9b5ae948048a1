package app.retention

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.state.collectState
import dagger.hilt.android.AndroidEntryPoint
import subscriptioncancel.reasons.retention.CloseAction
import subscriptioncancel.reasons.retention.OpenRouteAction

@AndroidEntryPoint
class RetentionOfferDialogFragment : CheckQuantitiesContinuation() {

    private val viewModelDelegate by viewModels<RetentionOfferViewModel>()

    override val isCancelable: Boolean = true

    var onClose: CloseAction? = null
    var onRouteSelected: OpenRouteAction? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sends ScreenOpened on every view creation, so a recreated view sends it again.
        viewModelDelegate.onEvent(OfferEvent.ScreenOpened)
    }

    @Composable
    override fun Content() {
        val state by viewModelDelegate.state.collectState()

        // consume() makes each dismiss signal act only once. onClose runs before dismiss(), so the
        // caller is notified first.
        LaunchedEffect(state.dismiss) {
            if (state.dismiss?.consume() != null) {
                onClose?.invoke() ?: Unit
                dismiss()
            }
        }

        LaunchedEffect(state.route) {
            // The route is consumed once, handed to onRouteSelected, and then the dialog
            // dismisses.
            state.route?.consume()?.let { route ->
                onRouteSelected?.invoke(route)
                dismiss()
            }
        }

        OfferComposables.offerScreen(
            state = state,
            onAccept = { viewModelDelegate.onEvent(OfferEvent.AcceptOffer) },
            onDecline = { viewModelDelegate.onEvent(OfferEvent.DeclineOffer) },
            onRetry = { viewModelDelegate.onEvent(OfferEvent.RetryLoad) },
            null,
        )
    }
}
