package app.ui.collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout.ListContent
import app.navigation2.CollectionRoute
import app.product2.EventMapper
import app.ui2.renderEmptyView
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailEvent
import com.melvotec.consumer.feature.collectiondetail.CollectionDetailViewModel

/**
 * The collection screen as CollectionDetailScreenContent called it: a back button over a spinner
 * while the first load runs, the error page with retry after a failed load, the collection's empty
 * state, else its listing (headline, description, each sub-collection's header and rows of product
 * tiles). Tile events and visible products go to the view model.
 */
@Composable
internal fun CollectionDetailScreen(
    viewModel: CollectionDetailViewModel,
    collectionId: String,
    trackingOrigin: CollectionRoute?,
) {
    val state by viewModel.state.collectAsState()
    val onBack = { viewModel.onEvent(CollectionDetailEvent.Back) }
    val errorState = state.errorState
    val emptyState = state.emptyState
    when {
        errorState != null -> CollectionDetailScreen(
            state = errorState,
            onClick = { viewModel.onEvent(CollectionDetailEvent.Load(collectionId, trackingOrigin)) },
            onBackClicked = onBack,
            modifier = Modifier.fillMaxSize(),
        )
        else -> Column(Modifier.fillMaxSize()) {
            BackButton(onClick = onBack)
            when {
                state.isLoading -> Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
                emptyState != null && state.listingState.items.isEmpty() -> renderEmptyView(
                    emptyState,
                    Modifier.fillMaxWidth().padding(16.dp),
                    onPrimaryClick = { viewModel.onEvent(CollectionDetailEvent.EmptyPrimaryClick) },
                )
                else -> ListContent(
                    listingState = state.listingState,
                    contentPadding = PaddingValues(16.dp),
                    onResultItemClick = {
                        viewModel.onEvent(CollectionDetailEvent.ProductEventWrapper(EventMapper.toEvent(it)))
                    },
                )
            }
        }
    }
}
