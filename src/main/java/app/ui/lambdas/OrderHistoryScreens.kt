package app.ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.lambdas.Toolbar
import androidx.compose.material3.Scaffold
import app.compose2.OrderHistoryScreen
import app.feedback.FeedbackArgumentProvider
import app.flow2.FlowUtils
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.ui.content.AlphaVisibilityHelper
import app.ui2.renderEmptyView
import app.ui2.HeaderModel
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel
import E.Z1_2
import orderhistory.ui.ViewState

/**
 * Centres the loading dots within the full available width and height.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        LoadingDots.Dots(state = LoadingIndicatorState())
    }
}

/**
 * Draws the toolbar, then exactly one of loading indicator, empty view or order list.
 */
@Composable
fun OrderHistoryContent(
    uiState: ViewState,
    onEvent: (OrderHistoryEvent) -> Unit
) {
    Column(
        modifier = Z1_2.d(Modifier.background(color = AppColors.screenBackground, shape = RectangleShape).fillMaxWidth())
    ) {
        Toolbar(
            title = stringResource(2131953196),
            onCloseClick = FeedbackArgumentProvider(onEvent, 1)::invoke,
            showSupport = false
        )
        if (!uiState.isLoading && !uiState.isEmpty) {
            AlphaVisibilityHelper.applyAlphaAndVisibility(Modifier, 32, currentComposer, false)
        }
        // Loading is checked before empty, so a state that is both loading and empty shows the
        // indicator.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else if (uiState.isEmpty) {
            // Only the secondary action is wired here; onPrimaryClick is left null.
            Box(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                EmptyView.renderEmptyView(
                    headerModel = HeaderModel.StaticHeader(
                        headlineResId = 2131953190,
                        bodyResId = 2131953191,
                        secondaryButtonLabelResId = 2131951849
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    isItchyCity = false,
                    onPrimaryClick = null,
                    onSecondaryClick = DeferredFunction0(onEvent, 0)
                )
            }
        } else {
            val orderHistory = uiState.orderHistory
            // Rebuilt on every recomposition; each click sends only the order id to onEvent.
            val onOrderSelected = OrderSelectHandler(onEvent)
            OrderHistoryScreen.OrderHistoryContent(
                orders = orderHistory,
                onOrderClick = onOrderSelected,
                modifier = Modifier.padding(horizontal = 16.dp),
                brush = null
            )
        }
    }
}

@Composable
fun OrderHistoryScreen(viewModel: OrderHistoryViewModel) {
    // ViewState.Loading is used until the view model's state first emits, so the first frame shows
    // the loading indicator.
    val holdItem = FlowUtils.toFlow(viewModel.uiState).collectAsState(ViewState.Loading)
    Scaffold(
        content = OrderHistoryEventHandler(viewModel, holdItem)
    )
}
