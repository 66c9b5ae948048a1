/*
 * Renders an order's fee details from the view model's state flow, with fee explanations in a
 * bottom sheet and messages in a snackbar. FeeScreen collects the state and owns the sheet state,
 * the snackbar host and a coroutine scope. Its effects keep the sheet and snackbar in step with
 * that state. FeeScreenContent lays a Scaffold inside a ModalBottomSheetLayout. Within the
 * Scaffold, FeeContent chooses the loading, error or server-driven view, and BackButton is drawn
 * over it. User actions go back to the view model as OrderDetailsEvent values.
 */
package app.fee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.agecheck.AppColors
import app.compose.foundation.clickableWithRipple
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import app.agecheck.TextStyles
import app.ordersummary.OrderSummaryFeeExplanationsState
import app.priratro.renderScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui2.HeaderModel
import app.ui2.renderEmptyView

/**
 * Draws a 321dp-tall cropped banner for a known colour name. Matching ignores case, so "Orange"
 * picks the orange drawable, while null or any other name returns before drawing anything.
 */
@Composable
fun ColorIcon(color: String?) {
    color ?: return
    val resource = when (color.lowercase()) {
        "orange" -> R.drawable.ic_fee_summary_c_image_orange
        "green" -> R.drawable.ic_fee_summary_c_image_green
        else -> return
    }

    Image(
        painter = painterResource(resource),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .height(321.dp),
        contentScale = ContentScale.Crop
    )
}

/**
 * The caller's modifier styles the full-width bar, not the icon. The icon is a 36dp white circle
 * at the start edge, and its ripple is unbounded, so it can spread past the circle.
 */
@Composable
fun BackButton(onClick: () -> Unit, modifier: Modifier) {
    Box(
        modifier = modifier
            .height(dimensionResource(id = R.dimen.order_details_back_bar_height))
            .fillMaxWidth()
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_back_constraint_mauve_900),
            contentDescription = "Back",
            contentScale = ContentScale.Inside,
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(horizontal = 8.dp)
                .size(36.dp)
                .clip(CircleShape)
                .background(Color.White, CircleShape)
                .clickableWithRipple(onClick = onClick::invoke, bounded = false)
        )
    }

}

/**
 * The checks run in order, so a state with both isLoading and isError set shows the spinner. The
 * loading view is pushed down by backImageSize alone, while the loaded content also adds
 * backImagePadding and 16dp. With the 36 and 8 passed from FeeScreenContent, the content starts 36
 * + 8 + 16 = 60dp down.
 */
@Composable
internal fun FeeContent(
    state: SDUIViewState,
    screenMetadata: LazyListState,
    backImageSize: Float,
    backImagePadding: Float,
    listener: () -> Unit
) {
    when {
        state.isLoading -> {
            ShowOrderSummary(
                Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .padding(top = backImageSize.dp)
            )
        }

        state.isError -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.screenBackground, RectangleShape),
                contentAlignment = Alignment.Center
            ) {
                // The retry button calls listener, which FeeScreenContent wires to OnRetryClicked.
                renderEmptyView(HeaderModel.Static(R.string.connection_error_title, R.string.connection_error_body, primaryButtonLabelResId = R.string.home_retry), Modifier.padding(16.dp), onPrimaryClick = listener)
            }
        }

        else -> {
            // The top padding leaves room for the back image above the content
            renderScreen(
                state.sduiState,
                Modifier.fillMaxSize(),
                screenMetadata,
                PaddingValues(16.dp, (backImageSize + backImagePadding + 16f).dp, 16.dp, 16.dp)
            )
        }
    }
}

@Composable
fun FeeScreen(viewModel: OrderDetailsViewModel) {

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // With skipHalfExpanded set, show() opens the sheet straight to fully expanded.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, skipHalfExpanded = true)
    val coroutineScope = rememberCoroutineScope()
    val hostState = remember { SnackbarHostState() }

    // The effect restarts whenever a new toastMessage object arrives. showSnackbar suspends until
    // the snackbar is dismissed. A null result from consume() shows nothing.
    LaunchedEffect(state.toastMessage) {
        state.toastMessage?.consume()?.also {
            hostState.showSnackbar(it)
        }
    }

    // Shows the sheet while some sheet content is requested, hides it otherwise
    LaunchedEffect(state.bottomSheetState) {
        if (state.bottomSheetState != LoadState.NONE) {
            sheetState.show()
        } else {
            sheetState.hide()
        }
    }

    // Tells the view model when the sheet was closed while content was still requested
    LaunchedEffect(sheetState.isVisible) {
        // The key changes on every show and hide. A hide caused by the state returning to NONE
        // fails the check and sends nothing. A swipe, a scrim tap or the sheet's close button
        // while the state still requests content does send the event.
        if (!sheetState.isVisible && state.bottomSheetState != LoadState.NONE) {
            viewModel.onEvent(OrderDetailsEvent.OnDismissBottomSheet)
        }
    }

    MaterialTheme {
        FeeScreenContent(sheetState, state, coroutineScope, viewModel, hostState)
    }
}

/** The loading view of the order details. */
@Composable
internal fun ShowOrderSummary(modifier: Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/**
 * The order details: the loaded cards under the back button, the fee explanations in the bottom
 * sheet, and messages in the snackbar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun FeeScreenContent(
    sheetState: ModalBottomSheetState,
    state: SDUIViewState,
    coroutineScope: CoroutineScope,
    viewModel: OrderDetailsViewModel,
    hostState: SnackbarHostState
) {
    // Remembered here rather than in FeeContent, so the list's scroll position survives switches
    // between the loading, error and loaded branches.
    val listState = rememberLazyListState()
    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = {
            val explanations = state.feeExplanationsBottomSheetState
            if (state.bottomSheetState == LoadState.FEE_INFO && explanations != null) {
                // hide() suspends, so it is launched in the screen's scope. The sheet then becomes
                // invisible while the state is still FEE_INFO, so the isVisible effect in
                // FeeScreen reports the dismissal.
                FeeExplanations(explanations) { coroutineScope.launch { sheetState.hide() } }
            } else {
                Spacer(Modifier.height(1.dp))
            }
        }
    ) {
        Scaffold(snackbarHost = { SnackbarHost(hostState) }) { padding ->
            Box(Modifier.fillMaxSize().padding(padding)) {
                // The 36 and 8 match BackButton's 36dp size and 8dp padding. BackButton is placed
                // after FeeContent in the Box, so it draws on top.
                FeeContent(state, listState, 36f, 8f) { viewModel.onEvent(OrderDetailsEvent.OnRetryClicked) }
                BackButton(onClick = { viewModel.onEvent(OrderDetailsEvent.OnBackClicked) }, modifier = Modifier.statusBarsPadding())
            }
        }
    }
}

@Composable
private fun FeeExplanations(state: OrderSummaryFeeExplanationsState, onClose: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(state.title, style = TextStyles.heading)
        // Each fee gets a title with a 12dp gap above it, followed by its description. An empty
        // fees list leaves only the heading and the button.
        for (fee in state.fees) {
            Text(fee.title, Modifier.padding(top = 12.dp), style = TextStyles.sectionTitle)
            Text(fee.description, style = TextStyles.body)
        }
        // The CTA runs the state's own callback first and then closes the sheet.
        TextButton(onClick = { state.onCtaClick(); onClose() }) { Text(state.ctaText) }
    }
}
