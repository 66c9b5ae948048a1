/*
 * Renders the substitutes screen. SubstitutesScreen collects the view model's UI state and one-off
 * effects, then passes that state to stateless composables. These draw a top bar, an optional page
 * indicator, the original product, and either a horizontal row of replacement tiles or an empty
 * view. User input flows back up as UiEvents to viewModel.onEvent, and tile actions also scroll
 * the content column back to the top. Snackbar messages from effects appear in a SnackbarHost
 * anchored at the bottom of the content.
 */
package app.lambdas2

import kotlinx.collections.immutable.toImmutableList
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.agecheck.VisibleItemsState
import app.cart.prompts.SubstituteItem
import app.cart.prompts.drawPageIndicator
import app.layout2.LoadingOverlay
import app.product2.HorizontalProductTile
import app.product2.ProductTileState
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesError
import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel
import com.melvotec.consumer.feature.substitutes.ui.UiEvents
import feature.substitutes.jobs.SubstitutePage
import feature.substitutes.jobs.SubstitutesUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/**
 * Top-level screen composable for the substitutes flow. Wires up the snackbar state,
 * back-handling and the collection of view model effects.
 */
@Composable
fun SubstitutesScreen(viewModel: SubstitutesViewModel) {
    // collectAsState recomposes the screen whenever the view model emits a new SubstitutesUiState,
    // so uiState always holds the latest emitted value.
    val uiState by viewModel.uiState.collectAsState()
    /**
     * Handle UI effects.
     * 1. Show a snackbar with the effect's message.
     */
    val snackbarHostState = remember { SnackbarHostState() }

    // Observe UI effects
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the collector starts once when the screen enters composition and is
    // cancelled when it leaves; a later change of lifecycleOwner does not restart it.
    LaunchedEffect(Unit) {
        // repeatOnLifecycle stops collection while the lifecycle is below STARTED, so effects are
        // not shown on a stopped screen.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // showSnackbar suspends until the snackbar is dismissed, so collectLatest cancels a
            // snackbar still on screen when the next effect arrives. ShowSnackbar is the only
            // effect type handled here.
            viewModel.effects.collectLatest { effect ->
                when (effect) {
                    is SubstitutesError.ShowSnackbar -> snackbarHostState.showSnackbar(effect.message)
                }
            }
        }
    }

    /**
     * Handle back press.
     */
    BackHandler { viewModel.onEvent(UiEvents.PageDismissed) }

    // onEvent is passed as a function reference, so everything below this call works only with
    // plain state and callbacks.
    SubstitutesSheet(uiState = uiState, snackbarHostState = snackbarHostState, onAction = viewModel::onEvent)
}

/**
 * Stateless wrapper around the substitutes content.
 * 1. Render the loading overlay around the substitutes content.
 * 2. Render the page indicator.
 * 3. Render the original product to substitute.
 * 4. Render the list of replacement products.
 */
@Composable
private fun SubstitutesSheet(
    uiState: SubstitutesUiState,
    snackbarHostState: SnackbarHostState,
    onAction: (UiEvents) -> Unit
) {
    // Both are remembered here, above SubstituteDetails, so the scroll position and the scope
    // survive recompositions of the content. The scope lets event callbacks animate the column.
    val scrollState: ScrollState = rememberScrollState()
    val coroutineScope: CoroutineScope = rememberCoroutineScope()

    // The overlay receives isLoading and wraps the whole content, including the snackbar host.
    LoadingOverlay(uiState.isLoading) {
        Box {
            // Only events raised by the product tiles go through this wrapper: each tile action is
            // forwarded first, then the column scrolls to the top. ProductsViewed and
            // PageDismissed use their own lambdas and leave the scroll position alone.
            SubstituteDetails(
                uiState = uiState,
                scrollState = scrollState,
                onAction = { event ->
                    onAction(event)
                    // Bring the next substitutes back into view from the top
                    coroutineScope.launch { scrollState.animateScrollTo(0) }
                },
                onItemsVisible = { products -> onAction(UiEvents.ProductsViewed(products)) },
                onPageDismissed = { onAction(UiEvents.PageDismissed) },
                modifier = Modifier
            )
            // Placed after the details inside the Box, so it is drawn on top of them, aligned to
            // the bottom centre.
            SnackbarHost(
                hostState = snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter)
            )
        }
    }
}

/**
 * Thin pass-through that renders one replacement tile and hands the tile's events straight back
 * through onAction.
 */
@Composable
private fun ProductList(
    tileState: ProductTileState,
    modifier: Modifier,
    onAction: (UiEvents) -> Unit
) {
    HorizontalProductTile(tileState, modifier, onAction)
}

/**
 * Stateless content for the substitutes sheet.
 * 1. Render a page indicator for substitutes per original product if more than one page exists.
 * 2. Render the original product to substitute.
 * 3. Render the list of replacement products.
 */
@Composable
private fun SubstituteDetails(
    uiState: SubstitutesUiState,
    scrollState: ScrollState,
    onAction: (UiEvents) -> Unit,
    onItemsVisible: (List<ProductTileState>) -> Unit,
    onPageDismissed: () -> Unit,
    modifier: Modifier
) {
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ScreenTopBar(onPageDismissed = { onPageDismissed() })
        // The indicator appears only for two or more pages; with a pageCount of 1 the original
        // product title follows the top bar directly.
        if (uiState.pageCount > 1) {
            drawPageIndicator(
                Modifier.padding(horizontal = 16.dp),
                uiState.pageCount,
                uiState.currentPage
            )
        }
        // Precondition: substitutePage must be non-null whenever this content is composed,
        // otherwise requireNotNull throws IllegalArgumentException during composition.
        val substitutePage = requireNotNull(uiState.substitutePage)
        val originalProduct = substitutePage.originalProduct
        Text(
            text = originalProduct.title,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            color = AppColors.textSecondary,
            style = TextStyles.subtitle
        )
        SubstituteItem(originalProduct, Modifier.padding(horizontal = 16.dp))
        // hasSubstitutes chooses between the tile row and an empty view whose header is built from
        // two string resource IDs.
        if (substitutePage.hasSubstitutes) {
            SubstituteOptions(
                substitutePage,
                onItemsVisible,
                onAction,
                Modifier.fillMaxWidth().weight(1f)
            )
        } else {
            EmptyView(
                HeaderModel(2131953793, 2131953794),
                Modifier.padding(16.dp),
                false
            )
        }
    }
}

@Composable
private fun SubstituteOptions(
    substitutePage: SubstitutePage,
    onItemsVisible: (List<ProductTileState>) -> Unit,
    onAction: (UiEvents) -> Unit,
    modifier: Modifier
) {
    // listState is remembered so the row keeps its scroll position across recompositions.
    // VisibleItemsState reads it, and its value is used below as indices into products.
    val listState = rememberLazyListState()
    val visibleItems = VisibleItemsState(listState)
    val products = substitutePage.products.toImmutableList()

    // Report the products that are currently visible in the row
    LaunchedEffect(visibleItems.value) {
        // The effect restarts each time the visible set changes. mapNotNull with getOrNull drops
        // indices outside the list: for example, visible indices 0, 1 and 5 with three products
        // report only the first two tiles.
        onItemsVisible(visibleItems.value.mapNotNull { products.getOrNull(it) })
    }

    Column(modifier = modifier) {
        Text(
            text = substitutePage.originalProduct.substitutesTitle,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            style = TextStyles.sectionTitle
        )
        // weight(1f) gives the row the remaining height of the column. The 16.dp start and end
        // padding lines the first and last tiles up with the texts above, and tiles sit 8.dp
        // apart.
        LazyRow(
            modifier = Modifier.padding(top = 8.dp).weight(1f),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 200.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Each ProductTileState becomes one tile; since no key is given, items are identified
            // by position.
            items(products) { tileState ->
                ProductList(tileState, Modifier, onAction)
            }
        }
    }
}

/**
 * 1. Render the title and the dismiss button.
 */
@Composable
fun ScreenTopBar(onPageDismissed: () -> Unit) {
    // The title is centred across the full width, and the close button is overlaid at the end of
    // the same box.
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(2131953797),
            modifier = Modifier.align(Alignment.Center),
            style = TextStyles.headerTitle
        )
        // Tapping close calls onPageDismissed, which SubstituteDetails turns into
        // UiEvents.PageDismissed, the same event the system back press sends.
        IconButton(
            onClick = { onPageDismissed() },
            modifier = Modifier.padding(end = 16.dp).align(Alignment.CenterEnd)
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
