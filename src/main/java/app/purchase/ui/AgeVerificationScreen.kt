package app.purchase.ui

import ageverification.AgeVerificationState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors.primaryText
import app.agecheck.AppColors.secondaryText
import app.agecheck.TextStyles.body
import app.agecheck.TextStyles.sectionTitle
import app.feedback.snackbar.FeedbackMessage
import app.product2.renderProductTile
import app.ui2.HeaderModel
import app.ui2.ObserveDialogState

/**
 * The out-of-stock recommendations sheet (PaywallFragment): the sold-out product's name and the
 * sheet's description, then its in-stock alternatives under their heading as a row of product tiles
 * (as the home's product swimlane draws them), a loading
 * indicator while they load, or the error with a retry. It loads on first show; a tile's event,
 * the retry and the multi-buy limit's acknowledgement go to the view model; an age check and a
 * snackbar message in the state go to [showAgeVerificationDialog] and [onClickAction], which
 * consume them. [animationFinishedAction] is not drawn here (its one caller passes null).
 */
@Composable
internal fun AgeVerificationScreen(
    oosRecommendationsViewModel: OosRecommendationsViewModel,
    showAgeVerificationDialog: (AgeVerificationState) -> Unit,
    onClickAction: (FeedbackMessage) -> Any?,
    animationFinishedAction: (() -> Unit)?,
) {
    val state by oosRecommendationsViewModel.uiState.collectAsState()
    val onAction = remember(oosRecommendationsViewModel) { ViewModelActionForwarder(oosRecommendationsViewModel) }
    LaunchedEffect(oosRecommendationsViewModel, SetLoadingTrueSuspend(oosRecommendationsViewModel))

    state.ageVerificationState?.let { ageVerification ->
        LaunchedEffect(ageVerification) { showAgeVerificationDialog(ageVerification) }
    }
    state.message?.let { message ->
        LaunchedEffect(message) { onClickAction(message) }
    }
    state.mdqReachedState?.let { alert ->
        val acknowledge = remember(onAction) { SkuTrackingCallback(onAction) }
        ObserveDialogState(alert.state, onAction = { acknowledge(alert.sku, alert.newCount, alert.trackingOrigin) })
    }

    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(state.productTitle, Modifier.padding(horizontal = 16.dp), style = sectionTitle.copy(color = primaryText))
        Text(state.description, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = body.copy(color = secondaryText))
        val error = state.emptyState
        val recommendations = state.enhancedSwimlaneState
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally).padding(16.dp))
            error != null -> {
                val (headline, text) = when (error) {
                    is HeaderModel.Static -> stringResource(error.headlineResId) to stringResource(error.bodyResId)
                    is HeaderModel.Dynamic -> error.headline to error.body.text
                }
                Text(headline, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), style = sectionTitle.copy(color = primaryText))
                Text(text, Modifier.padding(horizontal = 16.dp), style = body.copy(color = secondaryText))
                TextButton(onClick = { onAction(Fetch(false)) }, Modifier.padding(horizontal = 8.dp)) {
                    Text(stringResource(R.string.try_again))
                }
            }
            recommendations != null -> {
                recommendations.headingState.title?.let { title ->
                    Text(title, Modifier.padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 4.dp), style = sectionTitle.copy(color = primaryText))
                }
                val onTileAction = remember(onAction) { WrapEventCallback(onAction) }
                LazyRow(contentPadding = PaddingValues(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(recommendations.products) { product ->
                        renderProductTile(state = product, modifier = Modifier.width(136.dp), onAction = onTileAction)
                    }
                }
            }
        }
    }
}
