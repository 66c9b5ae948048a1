package app.ui.collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.renderEmptyView
import app.ui2.renderEmptyView

/**
 * Shows placeholder content for both states, with a back button drawn over it.
 */
@Composable
fun CollectionDetailScreen(
    state: CollectionDetailState,
    onClick: () -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .align(Alignment.Center)
        // The sealed state makes this when exhaustive, so a new state will not compile until it
        // gets a branch here.
        when (state) {
            CollectionDetailState.Loading -> renderEmptyView(EmptyView.createStaticWithMode(numberOfSkeletons = 3), modifier = contentModifier, onClick = onClick)
            CollectionDetailState.Ready -> renderEmptyView(EmptyView.createStatic(), modifier = contentModifier, onClick = onClick)
        }
        // Placed after the content so it draws on top within the Box and stays clickable.
        BackButton(onClick = onBackClicked)
    }
}
