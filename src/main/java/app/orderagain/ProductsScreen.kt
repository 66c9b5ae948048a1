package app.orderagain

import E.Z1_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.ui2.BackToolbar
import app.ui2.HeaderModel
import app.ui2.renderEmptyView
import app.highlight.LoadingSkeletonPreview
import app.highlight.PlaceholderPreview
import app.preload.ImpressionScrollListener
import app.feedback.snackbar.FeedbackMessage
import ageverification.AgeVerificationState

@Composable
fun ProductsSheet(
    state: OrderAgainViewState,
    impressionCapturer: ImpressionScrollListener,
    onEvent: (OrderAgainAction) -> Unit,
    modifier: Modifier
) {
    // The top bar's back sends DestinationChangedEvent, unlike the loading layout's back.
    Scaffold(
        modifier = modifier.padding(top = 12.dp),
        topBar = { TopBar({onEvent(DestinationChangedEvent)}) },
        content = { ProductsList(state, onEvent, impressionCapturer) }
    )
}

@Composable
fun ProductsPage(headerModel: HeaderModel,
                 onBack: () -> Unit,
                 onRetry: () -> Unit,
                 modifier: Modifier) {
    Column(modifier = modifier) {
        TopBar(onBack)
        Box(modifier = Modifier.fillMaxSize()) {
            // Both action callbacks passed here retry by sending the same onRetry.
            renderEmptyView(
                headerModel,
                Modifier.fillMaxWidth().padding(16.dp).align(Alignment.Center),
                false,
                onRetry,
                onRetry
            )
        }
    }
}

@Composable
fun ProductsContent(
    state: OrderAgainViewState,
    impressionCapturer: ImpressionScrollListener,
    onEvent: (OrderAgainAction) -> Unit,
    modifier: Modifier
) {
    // Order matters: loading wins over an empty state, and the list shows only when neither
    // applies.
    when {
        state.isLoading -> {
                // Back while loading sends NavbarPlaceholderEvent rather than
                // DestinationChangedEvent.
                ProgressBarSection({onEvent(NavbarPlaceholderEvent)}, modifier.fillMaxSize(), state.isLargeProductTilesOn)
        }
        state.emptyState != null -> {
            ProductsPage(
                headerModel = state.emptyState,
                onBack = { onEvent(DestinationChangedEvent) },
                onRetry = { onEvent(CartData) },
                modifier = modifier
            )
        }
        else -> ProductsSheet(state, impressionCapturer, onEvent, modifier)
    }
}

@Composable
fun ProductsScreen(
    viewModel: ProductsViewModel,
    impressionCapturer: ImpressionScrollListener,
    onAgeVerification: (AgeVerificationState) -> Unit,
    onOosBottomSheet: (OosBottomSheetState) -> Unit,
    onShowSnackbar: (FeedbackMessage) -> Unit
) {

    // Keyed on Unit, so Fetch is sent once when this enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.onEvent(Fetch)
    }
    val viewState by viewModel.uiState.collectAsState()
    ProductsContent(viewState, impressionCapturer, viewModel::onEvent, Z1_2.e(Modifier.background(AppColors.u)))

    // These run during composition, so each fires again on every recomposition while its field
    // stays non-null.
    viewState.message?.let { onShowSnackbar(it) }
    viewState.ageVerificationState?.let { onAgeVerification(it) }
    viewState.oosBottomSheetState?.let { onOosBottomSheet(it) }
}

@Composable
fun TopBar(onBackClicked: () -> Unit) {
    BackToolbar(stringResource(R.string.your_products), onBackClicked, null)
}

@Composable
fun ProgressBarSection(onBack: () -> Unit, modifier: Modifier, isShowpadWithResizableShelvesEnabled: Boolean) {
    Column(modifier = modifier) {
        TopBar(onBack)

        // The flag picks between two loading placeholders; both get the same 12dp top padding.
        if (isShowpadWithResizableShelvesEnabled) {
            PlaceholderPreview(Modifier.padding(top = 12.dp).fillMaxSize())
        } else {
            LoadingSkeletonPreview(Modifier.padding(top = 12.dp).fillMaxSize())
        }
    }
}
