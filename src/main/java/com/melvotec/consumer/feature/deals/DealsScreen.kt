package com.melvotec.consumer.feature.deals

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Button
import androidx.compose.material.TextButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.layout.ButtonStyleHost
import app.layout.ListContent
import app.layout.ListingState
import app.layout.TwoProductTiles
import app.layout.TwoProductTilesItemRenderer
import app.product2.EventMapper
import swimlane.EnhancedSwimlaneItem

/**
 * The deals tab: a spinner while the first load runs, a retry button after a failed
 * load (retry forces a reload), else the deals listing: each section's header and its rows of
 * product tiles. Tile events go to the view model.
 */
@Composable
internal fun DealsScreen(viewModel: DealsViewModel) {
    val state by viewModel.uiState.collectAsState()
    when {
        state.isLoading -> Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator()
        }
        state.isFailure -> Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.try_again_error))
            Button(onClick = { viewModel.onEvent(DealsAction.TryAgainClick) }) {
                Text(stringResource(R.string.home_retry))
            }
        }
        else -> ListContent(
            listingState = ListingState(state.dealsUIData.listingItems),
            contentPadding = PaddingValues(16.dp),
            onResultItemClick = { viewModel.onEvent(DealsAction.ProductEventWrapper(EventMapper.toEvent(it))) },
            renderer = { scope, item, _ -> scope.swimlane(item, viewModel::onEvent) },
        )
    }
}

/**
 * A swimlane of the deals (the bundles): its heading with the heading's button (See all, which
 * sends the button's link as SwimlaneActionButtonClick), then its products in rows of two tiles.
 */
private fun LazyListScope.swimlane(item: ButtonStyleHost, onEvent: (DealsAction) -> Unit) {
    if (item !is EnhancedSwimlaneItem) return
    val heading = item.state.headingState
    val title = heading.title.orEmpty()
    item {
        Row(Modifier.fillMaxWidth().padding(top = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f))
            heading.buttonState?.let { button ->
                TextButton(onClick = { onEvent(DealsAction.SwimlaneActionButtonClick(button.deeplink, title)) }) {
                    Text(button.state.label)
                }
            }
        }
    }
    item.state.products.chunked(2).forEach { row ->
        item {
            TwoProductTilesItemRenderer(TwoProductTiles(row[0], row.getOrNull(1)), PaddingValues(0.dp), Modifier) {
                onEvent(DealsAction.ProductEventWrapper(EventMapper.toEvent(it)))
            }(this)
        }
    }
}
