/*
 * Renders the order history screen in Compose. OrderHistoryScreen collects the view model's
 * uiState and passes each value to OrderHistoryContent, which draws a toolbar above one of three
 * bodies. The bodies are loading dots, an empty-state message with an explore button, or the order
 * list. Every user action goes back as an OrderHistoryEvent through the single onEvent callback
 * into the view model's handleEvent.
 */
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.lambdas.Toolbar
import androidx.compose.material3.Scaffold
import app.layout2.LoadingDots
import app.ui2.renderEmptyView
import app.layout2.LoadingIndicatorState
import app.ui2.HeaderModel
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryEvent
import com.melvotec.consumer.feature.order.history.presentation.OrderHistoryViewModel
import orderhistory.ui.ViewState
import app.R

/**
 * Centres the dots within the full width and height it is given.
 */
@Composable
fun LoadingIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        contentAlignment = Alignment.Center
    ) {
        LoadingDots(state = LoadingIndicatorState())
    }
}

@Composable
fun OrderHistoryContent(
    uiState: ViewState,
    onEvent: (OrderHistoryEvent) -> Unit
) {
    Column(
        modifier = Modifier.background(color = AppColors.screenBackground, shape = RectangleShape).fillMaxWidth()
    ) {
        Toolbar(
            title = stringResource(R.string.order_history_title),
            onCloseClick = { onEvent(OrderHistoryEvent.Back) },
            showSupport = false
        )
        // isLoading is checked before isEmpty, so a state with both flags set shows the loading
        // indicator.
        if (uiState.isLoading) {
            LoadingIndicator()
        } else if (uiState.isEmpty) {
            // Only the secondary action is wired here; onPrimaryClick keeps its default.
            Box(
                modifier = Modifier.padding(horizontal = 16.dp).fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                renderEmptyView(
                    state = HeaderModel.Static(
                        headlineResId = R.string.order_history_empty_headline,
                        bodyResId = R.string.order_history_empty_body,
                        secondaryButtonLabelResId = R.string.order_history_empty_explore
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    onSecondaryClick = { onEvent(OrderHistoryEvent.ExploreClicked) }
                )
            }
        } else {
            val orderHistory = uiState.orderHistory
            // A new handler object is created each time this branch recomposes.
            val onOrderSelected = OrderSelectHandler(onEvent)
            // The fully qualified name selects the list composable from the other package rather
            // than this file's function with the same simple name.
            app.compose2.OrderHistoryContent(
                orderHistory = orderHistory,
                onItemClick = onOrderSelected,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}

@Composable
fun OrderHistoryScreen(viewModel: OrderHistoryViewModel) {
    // ViewState.Loading is the value until collection delivers the first state from uiState.
    val holdItem = viewModel.uiState.collectAsState(ViewState.Loading)
    // The Scaffold's content padding goes on the wrapping Box, so the screen content stays inside
    // the Scaffold's insets.
    Scaffold { padding ->
        Box(Modifier.padding(padding)) { OrderHistoryContent(holdItem.value, viewModel::handleEvent) }
    }
}
