/*
 * Shows a centred empty view for the given state, with its primary button calling onClick, and
 * overlays a back button; Loading gets a minimal header with a retry label, Ready a fixed oops and
 * try-again-later message.
 */
package app.ui.collection

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.ui2.HeaderModel
import app.ui2.renderEmptyView

@Composable
fun CollectionDetailScreen(
    state: CollectionDetailState,
    onClick: () -> Unit,
    onBackClicked: () -> Unit,
    modifier: Modifier,
) {
    Box(modifier = modifier) {
        // Built inside the Box so align is available; the padding keeps 16 dp clear on every side.
        val contentModifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
            .align(Alignment.Center)
        when (state) {
            // A network failure shows the connection error, any other failure the general one;
            // both retry.
            CollectionDetailState.Loading -> renderEmptyView(
                HeaderModel.HeaderFactory.createMinimal().copy(primaryButtonLabelResId = R.string.home_retry),
                modifier = contentModifier,
                onPrimaryClick = onClick,
            )
            CollectionDetailState.Ready -> renderEmptyView(
                HeaderModel.Static(R.string.oops, R.string.something_went_wrong_please_try_again_later, primaryButtonLabelResId = R.string.home_retry),
                modifier = contentModifier,
                onPrimaryClick = onClick,
            )
        }
        // Declared after the empty view, so it is drawn on top, in the Box's default top-start
        // corner.
        BackButton(onClick = onBackClicked)
    }
}
