/*
 * Draws the category listing screen from the view model's state and sends user actions back as
 * events. CheckoutScreen owns one LazyListState, which both view-model scroll events and the
 * scroll-to-top button move. CheckoutContent shows a toolbar, then one body: a shimmer while
 * loading, an empty view with retry, or the listing. A count-limit dialog can appear over any of
 * them. State flows down from uiState, and events flow up through the one onEvent callback.
 */
package app.category.detail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Text
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui2.HeaderModel
import app.ui2.ObserveDialogState
import app.ui2.BackToolbar
import app.ui2.renderEmptyView
import kotlinx.coroutines.launch
import app.layout.ListContent
import app.subcategory.SubCategoryGrid
import app.product2.EventMapper
import app.ui2.ButtonClickEvent
import app.compose.wrappers.LoadingList
import app.subcategory.ShimmerGrid
import theme.BackgroundColor

@Composable
internal fun CheckoutScreen(viewModel: CategoryDetailViewModel, modifier: Modifier? = null) {
    // A single list state is hoisted here so that scrolls asked for by the view model and by the
    // button act on the same list.
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    // Keyed on Unit, this collector starts once when the screen enters composition and is
    // cancelled when it leaves.
    LaunchedEffect(Unit) {
        viewModel.eventFlow.collect { event ->
            if (event is CheckoutError.ScrollToIndex) {
                // Each scroll runs in its own coroutine, so collect is not held up until an
                // animation ends and can take the next event.
                coroutineScope.launch { listState.animateScrollToItem(event.index) }
            }
        }
    }

    // The state is collected only while the lifecycle is at least STARTED, and each new value
    // recomposes the content.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // The screen starts from the passed modifier, or from a plain Modifier when none is given.
    val resolvedModifier = modifier ?: Modifier
    CheckoutContent(
        state = uiState,
        listState = listState,
        onEvent = { viewModel.onEvent(it) },
        modifier = resolvedModifier.statusBarsPadding().fillMaxSize(),
    )
}

@Composable
private fun CheckoutContent(
    state: CategoryDetailV2ViewState,
    listState: LazyListState,
    onEvent: (CategoryDetailEvent) -> Unit,
    modifier: Modifier,
) {
    // This scope runs the scroll-to-top animation from a click handler, and derivedStateOf below
    // makes readers recompose only when the visibility flips rather than on every scroll.
    val coroutineScope = rememberCoroutineScope()
    // The scroll-to-top button is shown once the list has been scrolled past its first item.
    val isScrollToTopVisible by remember { derivedStateOf { listState.firstVisibleItemIndex > 0 } }

    Column(
        modifier = modifier.background(BackgroundColor, RectangleShape).fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = state.title
        BackToolbar(
            title = title,
            onBackClick = { onEvent(OnBackClicked) },
        )
        // The first matching branch wins, so loading hides an empty state and items; if nothing
        // matches, only the toolbar shows.
        when {
            state.isLoading -> {
                LoadingIndicator(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                )
            }

            state.emptyState != null -> {
                // The empty view fills the screen, and its primary button sends Load to fetch
                // again.
                CheckoutButton(state.emptyState, onEvent, Modifier.fillMaxSize().padding(32.dp))
            }

            state.listingState.items.isNotEmpty() -> {
                ProductSection(
                    state = state,
                    listState = listState,
                    isScrollToTopVisible = isScrollToTopVisible,
                    onScrollToTop = {
                        onEvent(OnFabClicked)
                        coroutineScope.launch { listState.animateScrollToItem(0) }
                    },
                    onEvent = onEvent,
                )
            }
        }
    }

    // This sits outside the Column, so the dialog shows whenever mdqReachedState is set, whichever
    // body branch is drawn.
    state.mdqReachedState?.let { mdqState ->
        ObserveDialogState(
            dialogState = mdqState.state,
            // The alert's primary button adds the new count; its other button only closes it.
            onAction = {
                if (it is ButtonClickEvent.PrimaryButtonClick) onEvent(MdqAcknowledged(mdqState.sku, mdqState.newCount, mdqState.trackingOrigin))
            },
        )
    }
}

@Composable
private fun ProductSection(
    state: CategoryDetailV2ViewState,
    listState: LazyListState,
    isScrollToTopVisible: Boolean,
    onScrollToTop: () -> Unit,
    onEvent: (CategoryDetailEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A Box lets the button overlay the listing and align to its bottom end.
    Box(modifier = modifier) {
        // The kit's listing: sub-category headers and rows of product tiles; tile events go to the
        // view model.
        ListContent(
            listingState = state.listingState,
            onResultItemClick = { onEvent(ProductEventWrapper(EventMapper.toEvent(it))) },
            // The sub-category grid above the headers: a tile scrolls to its header, the expand
            // tile shows the rest.
            renderer = { scope, item, _ ->
                if (item is SubCategoryGridListingItem) scope.item {
                    SubCategoryGrid(
                        state = item.state,
                        onSubCategoryClick = { tile, position -> onEvent(SubCategoryClicked(position, tile.id, tile.label)) },
                        onExpandClick = { isExpanded, position -> onEvent(ToggleSubCategoryGrid(isExpanded, position)) },
                    )
                }
            },
        )
        // Placed after the listing in the Box, the button draws above it.
        ScrollTopContentWrapper(
            visible = isScrollToTopVisible,
            onClick = onScrollToTop,
            modifier = Modifier.align(Alignment.BottomEnd),
        )
    }
}

@Composable
private fun LoadingIndicator(modifier: Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The placeholder is a shimmer grid, a 16dp gap, then a loading list.
        ShimmerGrid()
        Spacer(modifier = Modifier.height(16.dp))
        LoadingList()
    }
}

@Composable
private fun CheckoutButton(
    error: HeaderModel,
    onEvent: (CategoryDetailEvent) -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        renderEmptyView(error,
            onPrimaryClick = {
                onEvent(Load)
            },
        )
    }
}

@Composable
private fun ScrollTopContentWrapper(visible: Boolean, onClick: () -> Unit, modifier: Modifier) {
    // The button fades in and out instead of appearing abruptly, and after the fade out it leaves
    // composition.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        ScrollToTopButton(onClick = onClick)
    }
}

/**
 * The round button that scrolls the listing back to its first item (as ScrollToTopVisibility
 * draws it).
 */
@Composable
private fun ScrollToTopButton(onClick: () -> Unit) {
    FloatingActionButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 76.dp).size(48.dp),
        shape = CircleShape,
    ) {
        Text("Top")
    }
}
