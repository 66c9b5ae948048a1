/*
 * Draws the product detail screen from the view model's state flow and sends every user action
 * back as an event through dispatchEvent. Each new state recomposes the screen, and the state
 * picks one of three bodies: the empty view, the spinner or the listing. The listing's product
 * entries are drawn by a renderer handed to ListContent, which lays out the kit's own entries
 * itself. The snackbar host is layered over the whole screen.
 */
package app.feed.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.action2.LargeStepper
import app.action2.StepperClick
import app.agecheck.AppColors
import app.deleteaccount.state.FavoriteClicked
import app.deleteaccount.state.OnBackClicked
import app.deleteaccount.state.OnLargeStepperClicked
import app.deleteaccount.state.OnRetry
import app.layout.ListContent
import app.product.CommonInfoCard
import app.product.ProductInfo
import app.ui2.Toolbar
import app.ui2.ToolbarState
import app.ui2.renderEmptyView
import cart.sync.ProductInfoListingItem
import cart.sync.SummaryItem

/**
 * The product detail screen: a toolbar with the product's title and back, the product image (a
 * placeholder while the product has none), then the listing: the summary with price, favourite and
 * the stepper, and the product information cards. A failed load shows its header with retry. The
 * screen's messages show at the bottom.
 */
@Composable
internal fun FeedScreen(viewModel: ProductDetailViewModel, snackbarHostState: SnackbarHostState, modifier: Modifier = Modifier) {
    // collectAsState with no initial value reads the flow's current value, so the first frame
    // already shows real state; each new emission recomposes the screen.
    val state by viewModel.lazyHolder.value.collectAsState()
    // The Box lets the snackbar host below sit on top of the column instead of taking a row in it.
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize().background(state.backgroundColor)) {
            // The toolbar's back and the empty view's secondary button send the same OnBackClicked
            // event.
            Toolbar(ToolbarState(title = state.title), onBackClick = { viewModel.dispatchEvent(OnBackClicked) })
            val emptyState = state.emptyState
            // The order counts: an empty state wins even while isLoading is true, so a failure is
            // never hidden behind the spinner.
            when {
                emptyState != null -> renderEmptyView(emptyState, onPrimaryClick = { viewModel.dispatchEvent(OnRetry) },
                    onSecondaryClick = { viewModel.dispatchEvent(OnBackClicked) })
                // The spinner shows only when there is no empty state and the state is still
                // loading.
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                else -> ListContent(state.listingState, contentPadding = PaddingValues(16.dp)) { scope, item, _ ->
                    when (item) {
                        is SummaryItem -> scope.item {
                            // Only SummaryItem and ProductInfoListingItem get an item from this
                            // renderer; any other entry the kit passes here adds nothing.
                            Column {
                                // The 1.5 aspect ratio sets the height from the width, so 300dp
                                // wide gives 200dp high; the semantics label lets screen readers
                                // announce the box.
                                Box(
                                    Modifier.fillMaxWidth().aspectRatio(1.5f).background(AppColors.placeholderBackground)
                                        .semantics { contentDescription = "Product image" },
                                )
                                ProductInfo(item.summaryState, onFavoriteClicked = { viewModel.dispatchEvent(FavoriteClicked) })
                                Spacer(Modifier.height(16.dp))
                                // The stepper reports its click as an index into
                                // StepperClick.entries, so 0 maps to the first declared constant;
                                // the event also carries the count shown at that moment.
                                LargeStepper(item.stepperState, onClick = { click ->
                                    viewModel.dispatchEvent(OnLargeStepperClicked(item.stepperState.count, StepperClick.entries[click]))
                                })
                            }
                        }
                        is ProductInfoListingItem -> scope.item {
                            // The card is drawn white on black text, with 16dp above it to part it
                            // from the entry before.
                            item.state.CommonInfoCard(
                                modifier = Modifier.padding(top = 16.dp),
                                cardColor = AppColors.white,
                                contentColor = AppColors.black,
                                contentPadding = PaddingValues(vertical = 8.dp),
                                sectionPadding = PaddingValues(0.dp),
                            )
                        }
                    }
                }
            }
        }
        // Declared after the column so it draws above it, pinned to the bottom centre.
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
