package app.productlist

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.wrappers.SkeletonComponents.SkeletonList as ListSkeleton
import app.products.ProductList
import app.products.ProductListItems
import app.ui2.BackToolbar
import app.ui2.CategoryTabRow
import app.ui2.CategoryTabRowItem
import app.ui2.renderEmptyView
import app.ui2.HeaderFactory
import app.ui2.ListItemType
import com.melvotec.consumer.feature.productlist.ProductListEvent
import com.melvotec.consumer.feature.productlist.ProductListState
import com.melvotec.consumer.feature.productlist.ProductListState.Status
import com.melvotec.consumer.feature.productlist.ProductListViewModel
import kotlinx.collections.immutable.toPersistentList

@Composable
private fun ActionBar(
    goBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Centres the empty view in all available space, with goBack as the view's action.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        EmptyView.renderEmptyView(HeaderFactory.createStatic(15), action = goBack)
    }

}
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
        // Remembered so the scroll position survives recomposition when the items change.
        val lazyListState = rememberLazyListState()
        val items = ProductListItems(state.items.toPersistentList())
        // The tab row is left out entirely when there are no tabs.
        if (state.tabs.isNotEmpty()) {
            val tabItems = state.tabs.map { CategoryTabRowItem(it.id, it.name, null) }.toPersistentList()
            // Mode 0 makes each tab click send TabSelected with the tapped index.
            CategoryTabRow(tabItems, state.selectedIndex, ListItemType.Chip, onTabSelected = IndexedActionMapper(onEvent, 0))
        }
        ProductList(
            items,
            Modifier.align(Alignment.CenterHorizontally),
            lazyListState,
            onTrackingEvent = ResponseMapper(onEvent),
            onVisibleProductsChanged = VisibleProductsMapper(onEvent, 0),
            onScrolled = { firstVisibleIndex: Int, _: Int ->
                if (isAutoScrolling.value) {
                    // The first scroll callback after a programmatic jump is dropped, so that jump
                    // is not reported as a user scroll.
                    isAutoScrolling.value = false
                } else {
                    onEvent(ProductListEvent.ProductListScrolled(firstVisibleIndex))
                }
            }
        )
        // The constant key starts this only once, when ReadyContent enters composition. Later
        // state changes do not restart it, so it keeps the first state it saw.
        LaunchedEffect(null) {
            PrefetchEffect(state, lazyListState).prefetch()
        }
        // Keyed on the event, so each new scroll request relaunches this effect.
        LaunchedEffect(state.scrollToIndexEvent) {
            // If consume returns null, no scroll happens.
            val index = state.scrollToIndexEvent.consume() ?: return@LaunchedEffect
            // Set before scrolling so the onScrolled callback caused by this jump is ignored.
            isAutoScrolling.value = true
            lazyListState.scrollToItem(index)
        }
    }
}

@Composable
fun ProductListScreen(
    state: ProductListState,
    onEvent: (ProductListEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar stays visible in every status, so back is always reachable.
        BackToolbar(state.title, onBackClick = { onEvent(ProductListEvent.BackClicked) })

        when (state.status) {
            Status.Loading -> ListSkeleton(
                modifier = Modifier.fillMaxSize().padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 0.dp)
            )

            // In the error state, the empty view's action sends RetryClicked.
            Status.Error -> ActionBar(goBack = { onEvent(ProductListEvent.RetryClicked) })

            // Tabs, list and scroll handling exist only once the state is Ready.
            Status.Ready -> ReadyContent(state, onEvent)
        }
    }
}

@Composable
fun ProductListRoute(
    viewModel: ProductListViewModel
) {
    MaterialTheme {
        ProductListScreenWrapper(productListViewModel = viewModel)
    }
}
