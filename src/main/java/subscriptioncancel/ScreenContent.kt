/*
 * Lays out the cancellation screen as a full-size column with a back toolbar above the landing
 * content. Back, confirm and dismiss actions go to the view model.
 */
package subscriptioncancel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.melvotec.consumer.feature.subscriptioncancel.landing.CancelSubscriptionViewModel
import com.melvotec.consumer.feature.subscriptioncancel.landing.LandingScreen
import app.ui2.BackToolbar

@Composable
fun Content(viewModel: CancelSubscriptionViewModel, viewStateHolder: State<SubscriptionCancelViewState>) {
    Column(modifier = Modifier.fillMaxSize()) {
        BackToolbar { viewModel.onBackNavigation() }
        // Reading value here makes the column recompose whenever the held state changes.
        val state = viewStateHolder.value
        LandingScreen(state, { viewModel.onCancellationConfirmation() }, { viewModel.onAlertDismissed() })
    }
}
