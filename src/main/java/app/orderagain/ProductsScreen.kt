/*
 * Compose UI for the order-again products screen. ProductsScreen requests a Fetch once, collects
 * the view model's uiState, and hands it to ProductsContent along with viewModel::onEvent.
 * ProductsContent then shows a loading placeholder, an empty-state page or the scaffolded product
 * list. Every interaction goes back up as an OrderAgainAction through that one onEvent callback,
 * and these composables remember no state of their own. Snackbar messages, age verification and
 * OosBottomSheetState values are passed out to the host's callbacks.
 */
package app.orderagain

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
import app.layout.ListLayout
import app.highlight.RecentProductsFooter
import app.highlight.RecentProductsFooterState
import com.melvotec.consumer.feature.orderagain.R
import androidx.compose.foundation.layout.PaddingValues
import app.feedback.snackbar.FeedbackMessage
import ageverification.AgeVerificationState

@Composable
internal fun ProductsSheet(
    state: OrderAgainViewState,
    onEvent: (OrderAgainAction) -> Unit,
    modifier: Modifier
) {
    // The list goes in the content slot and receives the scaffold's inner padding, so it is laid
    // out below the top bar rather than under it.
    Scaffold(
        modifier = modifier.padding(top = 12.dp),
        topBar = { TopBar({onEvent(OnBackClicked)}) },
        content = { ProductsList(state, onEvent, Modifier.padding(it)) }
    )
}

/**
 * The listing: the kit's entries (headers, product tile rows) with their tile events and the
 * products on screen going to the view model; the recent products' footer, which shows all of them.
 */
@Composable
internal fun ProductsList(state: OrderAgainViewState, onEvent: (OrderAgainAction) -> Unit, modifier: Modifier) {
    // Impressions are reduced to their visibleProducts. The entry lambda draws only
    // RecentProductsFooterState entries; for any other entry type the when matches nothing and
    // this lambda emits nothing.
    ListLayout(
        state = state.listingState,
        contentPadding = PaddingValues(start = 16.dp, top = 24.dp, end = 16.dp),
        onProductTileAction = { onEvent(OnProductTileAction(it)) },
        onEvent = { onEvent(OnProductsImpression(it.visibleProducts)) },
        modifier = modifier.fillMaxSize(),
    ) { entry ->
        when (entry) {
            is RecentProductsFooterState -> RecentProductsFooter(entry, { onEvent(OnRecentProductsFooterClicked) },
                Modifier.fillMaxWidth().padding(vertical = 8.dp))
        }
    }
}

@Composable
fun ProductsPage(headerModel: HeaderModel,
                 onBack: () -> Unit,
                 onRetry: () -> Unit,
                 modifier: Modifier) {
    Column(modifier = modifier) {
        TopBar(onBack)
        Box(modifier = Modifier.fillMaxSize()) {
            // The same onRetry is passed for both callbacks, so either action on the empty view
            // sends whatever the caller wired, which is Fetch when called from ProductsContent.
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
internal fun ProductsContent(
    state: OrderAgainViewState,
    onEvent: (OrderAgainAction) -> Unit,
    modifier: Modifier
) {
    // Order matters: isLoading is checked first, so a loading state wins even when emptyState is
    // set. For example, isLoading false with a non-null emptyState shows ProductsPage, whose retry
    // sends Fetch.
    when {
        state.isLoading -> {
                ProgressBarSection({onEvent(OnBackClicked)}, modifier.fillMaxSize(), state.isLargeProductTilesOn)
        }
        state.emptyState != null -> {
            ProductsPage(
                headerModel = state.emptyState,
                onBack = { onEvent(OnBackClicked) },
                onRetry = { onEvent(Fetch) },
                modifier = modifier
            )
        }
        else -> ProductsSheet(state, onEvent, modifier)
    }
}

@Composable
internal fun ProductsScreen(
    viewModel: OrderAgainViewModel,
    onAgeVerification: (AgeVerificationState) -> Unit,
    onOosBottomSheet: (OosBottomSheetState) -> Unit,
    onShowSnackbar: (FeedbackMessage) -> Unit
) {

    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition;
    // it runs again only if the screen leaves composition and re-enters.
    LaunchedEffect(Unit) {
        viewModel.onEvent(Fetch)
    }
    // Each new uiState value triggers a recomposition with the fresh state.
    val viewState by viewModel.uiState.collectAsState()
    ProductsContent(viewState, viewModel::onEvent, Modifier.fillMaxSize().background(AppColors.white))

    // Each runs in an effect keyed on its field, so it fires once when that field changes to a
    // non-null value, not on every recomposition.
    LaunchedEffect(viewState.message) { viewState.message?.let { onShowSnackbar(it) } }
    LaunchedEffect(viewState.ageVerificationState) { viewState.ageVerificationState?.let { onAgeVerification(it) } }
    LaunchedEffect(viewState.oosBottomSheetState) { viewState.oosBottomSheetState?.let { onOosBottomSheet(it) } }
}

@Composable
fun TopBar(onBackClicked: () -> Unit) {
    BackToolbar(stringResource(R.string.your_products), onBackClicked)
}

@Composable
fun ProgressBarSection(onBack: () -> Unit, modifier: Modifier, isShowpadWithResizableShelvesEnabled: Boolean) {
    Column(modifier = modifier) {
        TopBar(onBack)

        // Receives state.isLargeProductTilesOn from ProductsContent. True picks PlaceholderPreview
        // and false picks LoadingSkeletonPreview, both with 12dp top padding under the back bar.
        if (isShowpadWithResizableShelvesEnabled) {
            PlaceholderPreview(Modifier.padding(top = 12.dp).fillMaxSize())
        } else {
            LoadingSkeletonPreview(Modifier.padding(top = 12.dp).fillMaxSize())
        }
    }
}
