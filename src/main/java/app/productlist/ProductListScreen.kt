/*
 * Draws the product list screen from a ProductListState and sends each user action back as a
 * ProductListEvent. ProductListRoute feeds in the view model's uiState and onEvent, and
 * ProductListScreen shows a skeleton, an error view or ReadyContent by status below a back
 * toolbar. ReadyContent reports the visible index range while the list scrolls and scrolls to
 * indexes the state requests, and the two effects share an isAutoScrolling flag.
 */
package app.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.compose.wrappers.SkeletonComponents.SkeletonList
import app.layout.ListContentBuilder
import app.layout.ListingState
import app.layout.NoOpLazyItem
import app.product2.TrackingEvent
import app.ui2.BackToolbar
import app.ui2.CategoryTabRow
import app.ui2.CategoryTabRowItem
import app.ui2.renderEmptyView
import app.ui2.HeaderModel
import app.ui2.ListItemType
import app.ui2.ObserveDialogState
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListState
import com.melvotec.consumer.feature.productlist.ProductListState.Status
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Centers an error header whose primary button runs goBack; ProductListScreen passes a goBack that
 * sends ProductListEvent.Retry.
 */
@Composable
private fun ActionBar(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        renderEmptyView(
            HeaderModel.Static(R.string.try_again_error, R.string.try_again_error, primaryButtonLabelResId = R.string.home_retry),
            onPrimaryClick = goBack,
        )
    }

}
/**
 * Its remembered scroll position and flag last only while status stays Ready, because switching
 * status removes this branch from composition.
 */
@Composable
private fun ReadyContent(
    state: ProductListState,
    onEvent: (ProductListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // set while the list scrolls to an index requested by the state
        val isAutoScrolling = remember { mutableStateOf(false) }
        val lazyListState = rememberLazyListState()
        val items = ListingState(state.items.toPersistentList())
        // An empty tab list hides the row; a tapped tab's index becomes TabSelected through
        // IndexedActionMapper in mode 0.
        if (state.tabs.isNotEmpty()) {
            val tabItems = state.tabs.map { CategoryTabRowItem(it.id, it.title, null) }.toPersistentList()
            CategoryTabRow(tabItems, state.selectedIndex, ListItemType.Chip, onTabSelected = IndexedActionMapper(onEvent, 0))
        }
        // The listing's rows through the kit's builder; tile events go to the view model.
        val onTrackingEvent = ResponseMapper(onEvent)
        val noPadding = PaddingValues(0.dp)
        LazyColumn(Modifier.align(Alignment.CenterHorizontally), state = lazyListState, contentPadding = PaddingValues(16.dp)) {
            // Each event from the builder is cast to TrackingEvent, so any other type throws
            // ClassCastException here.
            ListContentBuilder(items, noPadding, noPadding, noPadding, noPadding, { event -> onTrackingEvent(event as TrackingEvent) }, noPadding, NoOpLazyItem())(this)
        }
        // Keyed on the remembered lazyListState, so one collector runs for as long as ReadyContent
        // stays composed.
        LaunchedEffect(lazyListState) {
            // Pairs the first and last visible indexes, using 0 for both when nothing is visible;
            // distinctUntilChanged drops repeats, so moving from rows 3..9 to 4..10 emits once,
            // and relayouts that keep 3..9 emit nothing.
            snapshotFlow { lazyListState.layoutInfo.visibleItemsInfo.let { (it.firstOrNull()?.index ?: 0) to (it.lastOrNull()?.index ?: 0) } }
                .distinctUntilChanged()
                .collect { (firstVisibleIndex, lastVisibleIndex) ->
                    if (isAutoScrolling.value) {
                        // The first range change after a requested scroll is treated as that
                        // scroll's result: it clears the flag and sends no VisibleIndexesChanged.
                        isAutoScrolling.value = false
                    } else {
                        onEvent(ProductListEvent.VisibleIndexesChanged(firstVisibleIndex, lastVisibleIndex))
                    }
                }
        }
        // The constant key starts this once per entry into composition, and the lambda keeps the
        // state from that composition.
        LaunchedEffect(null) {
            PrefetchEffect(state, lazyListState).prefetch()
        }
        // Relaunches for each new scroll request object; a null request or a null consume() result
        // ends it without scrolling.
        LaunchedEffect(state.scrollToIndexEvent) {
            val index = state.scrollToIndexEvent?.consume() ?: return@LaunchedEffect
            isAutoScrolling.value = true
            lazyListState.scrollToItem(index)
        }
    }
}

@Composable
internal fun ProductListScreen(
    state: ProductListState,
    onEvent: (ProductListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BackToolbar(state.title, onBackClick = { onEvent(ProductListEvent.Back) })

        when (state.status) {
            Status.Loading -> SkeletonList(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
            )

            Status.Error -> ActionBar(goBack = { onEvent(ProductListEvent.Retry) })

            Status.Ready -> ReadyContent(state, onEvent)
        }
    }
}

@Composable
fun ProductListRoute(
    viewModel: ProductListViewModel
) {
    MaterialTheme {
        // The screen, the snackbar shown for each new snackbar state, and the MDQ dialog whose
        // primary button goes back to the view model.
        ProductListScreen(viewModel.uiState, viewModel::onEvent, Modifier.fillMaxSize())
        val snackbarState = viewModel.snackbarState.value
        // Relaunches only when the snackbar key changes; StateCollector then reads the current
        // snackbar state itself, not the value captured here.
        LaunchedEffect(snackbarState.key) { StateCollector(viewModel).collect() }
        ObserveDialogState(viewModel.mdqState.value, ProductActionMapper(viewModel))
    }
}
