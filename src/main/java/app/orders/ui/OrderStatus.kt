/*
 * Renders an order-tracking screen in Compose. OrderStatusScreen collects the view model's state
 * and passes it to OrderStatusContent, which lays out a scrollable sheet. The sheet's top card
 * animates between a loading layout that shows a tracking map and a settled layout that shows a
 * header image. Interactions inside the content go up as OrderStatusAction values through one
 * onAction callback, which the screen forwards to the view model. The scroll offset crossfades a
 * floating back button into a toolbar with a background, while the screen itself holds the flag
 * for the cancel-order overlay and composes the cancellation dialogs and an optional alert.
 */
package app.orders.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidViewBinding
import androidx.compose.ui.zIndex
import ui.button.Button as AppButton
import ui.button.ButtonState
import ui.button.ButtonStyle
import ui.button.TextSize as ButtonWidth
import app.checkout.flow.OrderTrackingViewModel
import app.ui.scroll.ScrollLayoutBinding
import app.ui2.ObserveDialogState as AppAlertDialog
import app.ui2.banner
import app.ui2.DeliveryDetailsCard
import app.ui2.InfoBanner
import app.ui2.OrderDetailsCard
import app.ui2.Toolbar
import app.ui2.ToolbarState
import cancelorder.ui.CancelOrderButton
import cancelorder.ui.CancelOrderDialogs
import app.agecheck.AppColors.cardBorder as CardBorder
import designsystem.SheetBackground
import designsystem.StatusBarAppearance
import kotlinx.coroutines.flow.asStateFlow
import modifiers.testId
import modifiers.throttledClickable
import torrevel.TorrevelBanner
import torrevel.TorrevelOverlay

// ── Card ───────────────────────────────────────────────────────────────────────

@Composable
fun BackButton(onBack: () -> Unit, modifier: Modifier) {
    // The box takes its height from the same dimension resource that OrderStatusContent later
    // names toolbarHeight, so the button is vertically centred in a toolbar-high strip and lines
    // up with the Toolbar drawn over it.
    Box(
        modifier = modifier
            .height(dimensionResource(2131165344))
            .fillMaxWidth()
    ) {
        // The icon is clipped to a circle and given a white circular background, so it stays
        // visible over both the map and the header image; taps reach onBack only through
        // throttledClickable.
        Image(
            painter = painterResource(2131231367),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 8.dp)
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.White, CircleShape)
                .throttledClickable(onClick = onBack::invoke),
            contentScale = ContentScale.Inside
        )
    }
}

@Composable
fun OrderStatusAnimatedCard(state: OrderViewState, modifier: Modifier) {
    // One transition keyed on isLoading drives the sheet height and both alphas, so all three
    // start and reverse together whenever the loading flag flips.
    val transition = updateTransition(targetState = state.isLoading)
    // The sheet shrinks from 535.dp while loading to 365.dp once loaded, over 900 ms; 365.dp
    // matches the fixed height of the header image and its gradient below.
    val animatedOrderStatusSheetHeight by transition.animateDp(
        transitionSpec = { tween(durationMillis = 900, easing = FastOutSlowInEasing) }
    ) { isLoading ->
        if (isLoading) {
            535.dp
        } else {
            365.dp
        }
    }
    // The header image layer fades in only after loading ends: alpha is 0 while loading and 1
    // afterwards.
    val backgroundAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 600, easing = LinearOutSlowInEasing) }
    ) { isLoading -> if (isLoading) 0f else 1f }
    // The map alpha is the exact inverse of backgroundAlpha, so the map shows only while loading;
    // the map stays composed at alpha 0 afterwards rather than being removed.
    val mapAlpha by transition.animateFloat(
        transitionSpec = { tween(durationMillis = 600, easing = FastOutLinearInEasing) }
    ) { isLoading -> if (isLoading) 1f else 0f }

    // The layers are stacked by zIndex: map at 0, map gradient at 0.5, header image at 1, header
    // gradient at 3.
    Box(modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(animatedOrderStatusSheetHeight)
        ) {
            OrderTrackingMap(
                state.tracking.map,
                Modifier
                    .matchParentSize()
                    .zIndex(0f)
                    .graphicsLayer { alpha = mapAlpha }
            )
            // The gradient stays clear down to 62.73% of the sheet, then blends into
            // SheetBackground by 94.23%; at the loading height of 535.dp that is from about 336.dp
            // to 504.dp, so the map's lower edge fades into the sheet colour.
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .zIndex(0.5f)
                    .graphicsLayer { alpha = mapAlpha }
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.6273f to Color.Transparent,
                            0.9423f to SheetBackground,
                            1f to SheetBackground
                        )
                    )
                    .alpha(mapAlpha)
            )
            // The header image has a fixed 365.dp height and does not follow the animated sheet
            // height, so it sits at the top while the box shrinks.
            Image(
                painter = painterResource(2131231648),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(365.dp)
                    .zIndex(1f)
                    .graphicsLayer { alpha = backgroundAlpha },
                contentScale = ContentScale.Crop
            )
            // This gradient is clear over the top half of the 365.dp image (to about 183.dp) and
            // then fades into SheetBackground, so the image's lower edge blends into the content
            // below.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(365.dp)
                    .zIndex(3f)
                    .graphicsLayer { alpha = backgroundAlpha }
                    .background(
                        Brush.verticalGradient(
                            0f to Color.Transparent,
                            0.5014f to Color.Transparent,
                            1f to SheetBackground
                        )
                    )
                    .alpha(backgroundAlpha)
            )
        }
    }
}

// ── Content ────────────────────────────────────────────────────────────────────

@Composable
fun OrderStatusContent(
    state: OrderViewState,
    onAction: (uiAction: OrderStatusAction) -> Unit,
    onBindingAvailable: (ScrollLayoutBinding) -> Unit,
    modifier: Modifier,
    onCancelClick: () -> Unit
) {
    // The scroll state is read again further down to work out the back-button and toolbar alphas,
    // so the scroll container and the fade share this single instance.
    val scrollState = rememberScrollState()
    Box(modifier = modifier) {
        val orderStatus = state.orderStatus
        // Scrolling is turned off while the overlay is Expanded, so the sheet underneath stays
        // still.
        Box(
            modifier = Modifier.verticalScroll(
                scrollState,
                enabled = state.torrevelOverlay !is TorrevelOverlayState.Expanded
            )
        ) {
            OrderStatusAnimatedCard(
                state,
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .animateContentSize()
            )
            // While loading, the content starts at the toolbar dimension plus 210.dp (250 − 40) so
            // it sits lower on the taller map card; once loaded it moves up to the toolbar
            // dimension plus 20.dp, on the same 900 ms easing as the card height.
            val contentTopPadding by animateDpAsState(
                targetValue = if (state.isLoading) {
                    dimensionResource(2131165344) + 250.dp - 40.dp
                } else {
                    dimensionResource(2131165344) + 20.dp
                },
                animationSpec = tween(durationMillis = 900, easing = FastOutSlowInEasing)
            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp, top = contentTopPadding, end = 16.dp)
                    .statusBarsPadding(),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                OrderStatusHeader(
                    orderStatus,
                    Modifier
                        .fillMaxWidth()
                        .zIndex(1f)
                )
                // The note is copied into a local val so the null check smart-casts it before it
                // is passed to the banner.
                val note = orderStatus.note
                if (note != null) {
                    InfoBanner(BannerMessage.Info(null, note, 2131231423, null), Modifier)
                }
                DeliveryDetailsCard(
                    state.tracking.deliveryDetails,
                    Modifier
                        .testId("orderStatusDeliveryDetails")
                        .fillMaxWidth(),
                    { onAction(OrderStatusAction.DeliveryDetailsClicked) }
                )
                val torrevelBanner = state.torrevelBanner
                // The banner is composed only for the Available state; every other state shows
                // nothing here.
                if (torrevelBanner is TorrevelBannerState.Available) {
                    TorrevelBanner(
                        torrevelBanner.data,
                        null,
                        { link -> onAction(OrderStatusAction.TorrevelLinkClicked(link)) },
                        { onAction(OrderStatusAction.TorrevelBannerShown) },
                        { onAction(OrderStatusAction.TorrevelBannerClosed) }
                    )
                }
                OrderDetailsCard(
                    state.orderDetails,
                    Modifier
                        .testId("orderStatusOrderDetails")
                        .fillMaxWidth()
                        .border(1.dp, CardBorder, RoundedCornerShape(16.dp))
                        .background(SheetBackground, RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    { onAction(OrderStatusAction.OrderDetailsClicked) },
                    { onAction(OrderStatusAction.InvoiceClicked) }
                )
                Spacer(Modifier.height(8.dp))
                // The cancel button calls onCancelClick first, which sets the screen's overlay
                // flag, and only then reports CancelOrderClicked to the view model.
                if (state.isCancellable) {
                    CancelOrderButton(
                        {
                            onCancelClick()
                            onAction(OrderStatusAction.CancelOrderClicked)
                        },
                        null
                    )
                }
                AppButton(
                    ButtonState(
                        stringResource(2131952392),
                        ButtonStyle.Secondary.Large,
                        ButtonWidth.FULL_WIDTH,
                        true
                    ),
                    onClick = { onAction(OrderStatusAction.HelpClicked) }
                )
                // The XML scroll layout is inflated at the bottom of the column, and its binding
                // is handed to onBindingAvailable from the update block.
                AndroidViewBinding(ScrollLayoutBinding::inflate) {
                    onBindingAvailable(this)
                }
            }
        }

        // The back button fades out and the toolbar fades in while the content scrolls
        // over the distance between the top of the sheet and the toolbar.
        val toolbarHeight = dimensionResource(2131165344)
        // The fade distance runs from the toolbar's bottom edge to the card's bottom edge: while
        // loading the card bottom is taken as half the screen height, and once loaded it is
        // 365.dp. For example, with an 800.dp-tall screen the distance while loading is 400.dp
        // minus the toolbar dimension.
        val halfScreenHeight = LocalConfiguration.current.screenHeightDp / 2f
        val fadeDistance = (if (state.isLoading) halfScreenHeight.dp else 365.dp) - toolbarHeight
        // The alpha is 1 minus the scrolled fraction of fadeDistance, clamped to 0..1. If
        // fadeDistance is 300 px and the scroll offset is 150 px, the back button targets 0.5;
        // from 300 px onward it targets 0. A 150 ms tween smooths the jumps between scroll frames.
        val backButtonAlpha by animateFloatAsState(
            targetValue = 1f - (scrollState.value / with(LocalDensity.current) { fadeDistance.toPx() })
                .coerceIn(0f, 1f),
            animationSpec = tween(durationMillis = 150, easing = LinearOutSlowInEasing)
        )
        // The toolbar alpha is the complement of the back-button alpha, so together they always
        // sum to 1.
        val toolbarAlpha = 1f - backButtonAlpha
        // The status-bar appearance switches only once the toolbar is more than half opaque; at
        // exactly 0.5 it is still passed false.
        StatusBarAppearance(toolbarAlpha > 0.5f)
        val density = LocalDensity.current
        // This box paints the toolbar background behind both the status-bar inset and the toolbar
        // height, reaching full SheetBackground opacity as toolbarAlpha reaches 1.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(with(density) { WindowInsets.statusBars.getTop(density).toDp() } + toolbarHeight)
                .background(SheetBackground.copy(alpha = toolbarAlpha))
        )
        BackButton(
            onBack = { onAction(OrderStatusAction.BackClicked) },
            modifier = Modifier
                .statusBarsPadding()
                .alpha(backButtonAlpha)
                .fillMaxWidth()
        )
        // The toolbar has an empty title and a transparent background of its own, so the box above
        // supplies its visible background; its back action sends the same BackClicked as the
        // floating button.
        Toolbar(
            ToolbarState("", true, backgroundColor = Color.Transparent),
            { onAction(OrderStatusAction.BackClicked) },
            Modifier
                .statusBarsPadding()
                .alpha(toolbarAlpha)
                .fillMaxWidth()
        )
        val torrevelOverlay = state.torrevelOverlay
        // The overlay is composed only for Collapsed or Expanded, and both states carry data.
        if (torrevelOverlay is TorrevelOverlayState.Collapsed || torrevelOverlay is TorrevelOverlayState.Expanded) {
            // The else branch cannot be reached, because the if above has already limited
            // torrevelOverlay to the two handled types.
            val torrevelData = when (torrevelOverlay) {
                is TorrevelOverlayState.Collapsed -> torrevelOverlay.data
                is TorrevelOverlayState.Expanded -> torrevelOverlay.data
                else -> throw IllegalStateException("torrevelData must be available in this branch")
            }
            TorrevelOverlay(
                torrevelData,
                null,
                { link -> onAction(OrderStatusAction.TorrevelLinkClicked(link)) },
                { onAction(OrderStatusAction.TorrevelOverlayShown) },
                { onAction(OrderStatusAction.TorrevelOverlayExpanded) },
                { onAction(OrderStatusAction.TorrevelOverlayClosed) },
                torrevelOverlay is TorrevelOverlayState.Expanded
            )
        }
    }
}

// ── Screen ─────────────────────────────────────────────────────────────────────

@Composable
fun OrderStatusScreen(
    viewModel: OrderTrackingViewModel,
    onBindingAvailable: (ScrollLayoutBinding) -> Unit
) {
    // The state flow is collected as Compose state, so every new emission recomposes the whole
    // screen with the latest OrderViewState.
    val state by viewModel.state.asStateFlow().collectAsState()
    StatusBarAppearance(false)
    val overlayTopPadding = 64.dp
    // The flag lives only in this composition through remember, not rememberSaveable, so it resets
    // to false if the composition is recreated.
    var showCancelOverlay by remember { mutableStateOf(false) }
    OrderStatusContent(
        state,
        { viewModel.onAction(it) },
        onBindingAvailable,
        Modifier.fillMaxSize(),
        { showCancelOverlay = true }
    )
    // The overlay is shown when the content's cancel callback sets the flag and hidden by its
    // onDismiss; it draws on top because it is composed after the content.
    AnimatedVisibility(visible = showCancelOverlay) {
        CancelOrderOverlay(
            viewModel,
            state,
            overlayTopPadding,
            onDismiss = { showCancelOverlay = false }
        )
    }
    // The cancellation dialogs are driven entirely by state.cancelOrder.dialog, with their
    // confirm, dismiss and retry handed straight to the view model.
    CancelOrderDialogs(
        state.cancelOrder.dialog,
        { viewModel.confirmCancellation() },
        { viewModel.dismissCancellation() },
        { viewModel.retryCancellation() }
    )
    // The alert is copied into a local so the null check smart-casts it; the dialog is composed
    // only while the state holds one.
    val alert = state.alert
    if (alert != null) {
        AppAlertDialog(
            alert,
            onAction = { viewModel.onAlertButtonClick(it) },
            onDismiss = { viewModel.dismissAlert() }
        )
    }
}
