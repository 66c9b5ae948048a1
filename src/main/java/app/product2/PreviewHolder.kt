/*
 * Previews the product tile once for each sample state from SampleProductSource, with empty action
 * callbacks on the wrapper and the tile.
 */
package app.product2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

@Preview(
    showBackground = true
)
@Composable
internal fun preview(
    @PreviewParameter(SampleProductSource::class) state: ProductTileState
) = ComposeSkipWrapper(
    onAction = {

    }
) {
    // The tile is fixed at 150dp wide inside 20dp padding, and its height follows its content.
    renderProductTile(
        modifier = Modifier
            .padding(20.dp)
            .width(150.dp)
            .wrapContentHeight(),
        state = state,
        onAction = {

        }
    )
}
