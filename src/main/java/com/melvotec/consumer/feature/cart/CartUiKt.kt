/*
 * Builds the cart screen in Jetpack Compose. CartScreen collects the view model's cart data, shows
 * its message and error events through the cart's feedback host, and wraps CartBody in a loading
 * overlay driven by the view model's loading state. CartBody stacks an optional delivery fee
 * message, a closure message and CartItems, which renders each listing item through CartListItem.
 * Tile actions and list events go back out through the passed callback and the view model's
 * handlers. CartCta and CartProductList stand apart: an animated call-to-action for a bottom bar
 * scope and a classic Android view wrapped for Compose.
 */
package com.melvotec.consumer.feature.cart

import alerts.IconBadge
import alerts.ShowClosureMessage
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import bottombar.BottomBarScope
import cartstate.CartData
import cartstate.CartLoadingState
import cartstate.ProductListState
import deliveryfee.DeliveryFeeMessage
import delivery.tiers.DeliveryFeeState
import app.feedback.snackbar.FeedbackMessage
import impressions.ProductImpressionCandidateCapturer
import kotlinx.coroutines.flow.collectLatest
import app.layout.ListLayout
import app.layout.ListingState
import app.layout2.LoadingOverlay
import producttile.ProductTileAction
import app.agecheck.TextStyles

/**
 * Slides and fades the button in and out as isVisible changes. The lambda also has an
 * AnimatedVisibilityScope receiver, so CartCtaButton is called on the BottomBarScope by its label.
 */
@Composable
fun BottomBarScope.CartCta(
    isVisible: Boolean,
    isEnabled: Boolean,
    onCtaClicked: () -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = isVisible,
        enter = slideInVertically() + fadeIn(),
        exit = slideOutVertically() + fadeOut(),
    ) {
        this@CartCta.CartCtaButton(
            isEnabled = isEnabled,
            onCtaClicked = onCtaClicked,
            modifier = modifier,
        )
    }
}

@Composable
fun CartProductList(
    lifecycleOwner: LifecycleOwner,
    productImpressionCandidateCapturer: ProductImpressionCandidateCapturer,
    handleProductTileAction: (ProductTileAction) -> Unit,
    state: ProductListState,
    modifier: Modifier = Modifier,
) {
    // The factory runs only when the view is first created, so the lifecycle owner, capturer,
    // callback and first state it captures stay fixed for that view. Later recompositions go
    // through update, which passes each new state to render, and animateContentSize animates the
    // size changes that render causes.
    AndroidView(
        factory = { context ->
            CartProductListView(
                context,
                lifecycleOwner,
                productImpressionCandidateCapturer,
                handleProductTileAction,
                state,
            )
        },
        modifier = modifier.animateContentSize(),
        update = { view -> view.render(state) },
    )
}

@Composable
fun CartScreen(
    viewModel: CartViewModel,
    productImpressionCandidateCapturer: ProductImpressionCandidateCapturer,
    handleProductTileAction: (ProductTileAction) -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, and each new value recomposes the
    // screen.
    val cartData = viewModel.cartData.collectAsStateWithLifecycle().value
    val lifecycleOwner = LocalLifecycleOwner.current
    val feedbackHost = cartData.feedbackHost
    // Keyed on the host state, so the collector is cancelled and restarted if the feedback host's
    // state object changes.
    LaunchedEffect(feedbackHost.hostState) {
        // Show the view model's messages only while the screen is started
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // With collectLatest, a new event cancels handling of the previous one if that
            // handling is still suspended. Only message and error events are shown; every other
            // event type is ignored.
            viewModel.events.collectLatest { event ->
                when (event) {
                    is CartEvent.ShowMessage -> feedbackHost.showMessage(FeedbackMessage.Text(event.message), false)
                    is CartEvent.ShowError -> feedbackHost.showMessage(FeedbackMessage.Text(event.message), false)
                    else -> Unit
                }
            }
        }
    }
    // Both arguments come from the same loading value; isLoading is true only when it equals
    // CartLoadingState.Loading.
    LoadingOverlay(
        viewModel.loadingState.value.toOverlayState(),
        isLoading = viewModel.loadingState.value == CartLoadingState.Loading,
    ) {
        CartBody(
            viewModel = viewModel,
            cartData = cartData,
            productImpressionCandidateCapturer = productImpressionCandidateCapturer,
            handleProductTileAction = handleProductTileAction,
            lifecycleOwner = lifecycleOwner,
            modifier = Modifier,
        )
    }
}

/**
 * Shows the given amount as the total. The delivery fee row always shows the free string, whatever
 * the amount. In both rows the weighted spacer pushes the value to the right edge.
 */
@Composable
fun InfoRow(amount: String, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Spacer(modifier = Modifier.height(12.dp))
        IconBadge()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.total_price), style = TextStyles.smallLabel)
            Spacer(modifier = Modifier.weight(1f))
            Text(text = amount, style = TextStyles.smallLabel)
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.delivery_fee), style = TextStyles.largeTitle)
            Spacer(modifier = Modifier.weight(1f))
            Text(text = stringResource(R.string.free), style = TextStyles.largeTitle)
        }
    }
}

@Composable
fun CartBody(
    viewModel: CartViewModel,
    cartData: CartData,
    productImpressionCandidateCapturer: ProductImpressionCandidateCapturer,
    handleProductTileAction: (ProductTileAction) -> Unit,
    lifecycleOwner: LifecycleOwner,
    modifier: Modifier,
) {
    Column(modifier = modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.height(16.dp))
        // The fee message appears only for the Active state. For any other state nothing is drawn
        // here, but both spacers stay, leaving a 28 dp gap above the closure message.
        when (val it = cartData.deliveryFeeProgressViewData) {
            is DeliveryFeeState.Active -> DeliveryFeeMessage(
                data = it,
                onNavigateToBudgetEditor = { viewModel.onNavigateToBudgetEditor() },
                onTrackingEvent = { event -> viewModel.onTrackingEvent(event) },
            )

            else -> Unit
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Events from the closure message go straight to the view model's handler.
        cartData.closureMessageComponentState.ShowClosureMessage(
            modifier = Modifier.padding(16.dp),
            onEvent = viewModel::onClosureMessageEvent,
        )
        CartItems(
            products = cartData.products,
            lifecycleOwner = lifecycleOwner,
            viewModel = viewModel,
            productImpressionCandidateCapturer = productImpressionCandidateCapturer,
            handleProductTileAction = handleProductTileAction,
            cartData = cartData,
        )
    }
}

@Composable
fun CartItems(
    products: ProductListState,
    lifecycleOwner: LifecycleOwner,
    viewModel: CartViewModel,
    productImpressionCandidateCapturer: ProductImpressionCandidateCapturer,
    handleProductTileAction: (ProductTileAction) -> Unit,
    cartData: CartData,
) {
    // The listing items come from cartData.listingState, and a new ListingState is built around
    // them on each recomposition. Each item also gets the separate products state and the same
    // tile action callback that ListLayout receives.
    val itemsConfig = cartData.itemsConfig
    ListLayout(
        state = ListingState(cartData.listingState.items),
        contentPadding = PaddingValues(
            start = 16.dp,
            top = 24.dp,
            end = 16.dp,
            bottom = 8.dp,
        ),
        onProductTileAction = handleProductTileAction,
        onEvent = viewModel::onListEvent,
    ) { item ->
        CartListItem(
            item,
            itemsConfig,
            products,
            viewModel,
            lifecycleOwner,
            productImpressionCandidateCapturer,
            handleProductTileAction,
        )
    }
}
