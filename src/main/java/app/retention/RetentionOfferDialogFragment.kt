/*
 * Shows the retention offer as a Compose bottom sheet driven by RetentionOfferViewModel, which is
 * built through the application's AppComponent factory. The fragment reports the screen opening
 * and each button click to the view model as OfferEvent values. It collects the view model's state
 * and reacts to dismiss and route signals by calling the optional callbacks, then dismissing
 * itself. A callback left null is skipped, but the sheet still closes.
 */
package app.retention

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose.content.ComposeBottomSheetDialogFragment
import app.di2.AppComponent
import app.di2.BaseApplication
import subscriptioncancel.reasons.retention.CloseAction
import subscriptioncancel.reasons.retention.OpenRouteAction

class RetentionOfferDialogFragment : ComposeBottomSheetDialogFragment() {

    private val viewModelDelegate by viewModels<RetentionOfferViewModel>()

    // The view model comes from the app component, as for Hilt entry points; the fragment's arguments
    // are its saved state.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ((requireActivity().application as BaseApplication).generatedComponent() as AppComponent)
            .viewModelFactory(super.defaultViewModelProviderFactory)

    /**
     * These are plain fields set by the caller, so they are not restored if the fragment is
     * recreated.
     */
    internal var onClose: CloseAction? = null
    internal var onRouteSelected: OpenRouteAction? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModelDelegate.onEvent(OfferEvent.ScreenOpened)
    }

    @Composable
    override fun Content() {
        val state by viewModelDelegate.state.collectAsStateWithLifecycle()

        // Runs again whenever the dismiss value changes. Only a non-null consume() result triggers
        // the close callback and dismiss.
        LaunchedEffect(state.dismiss) {
            if (state.dismiss?.consume() != null) {
                onClose?.invoke() ?: Unit
                dismiss()
            }
        }

        // A consumed route is handed to the route callback before the sheet is dismissed.
        LaunchedEffect(state.route) {
            state.route?.consume()?.let { route ->
                onRouteSelected?.invoke(route)
                dismiss()
            }
        }

        // Buttons only send events to the view model. Any closing happens through the effects
        // above.
        OfferComposables.offerScreen(
            state = state,
            onAccept = { viewModelDelegate.onEvent(OfferEvent.AcceptOfferClick) },
            onDecline = { viewModelDelegate.onEvent(OfferEvent.ConfirmCancellationClick) },
            onClose = { viewModelDelegate.onEvent(OfferEvent.CloseClick) },
        )
    }
}
