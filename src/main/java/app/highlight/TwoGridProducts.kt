/*
 * Renders a highlighted product block from HighlightedTwoGridProductsState: a colored title, one
 * TwoProductTiles row per list entry, and a full-width button. The button hands the tracking
 * string and the full tile list to the caller's add-all callback. Tile taps pass through
 * onProductTileAction unchanged, and the composable keeps no state of its own.
 */
package app.highlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import androidx.compose.ui.platform.testTag
import app.layout.TwoProductTiles
import app.tiles.ProductTileAction
import kotlinx.collections.immutable.ImmutableList
import ui.button.Button
import ui.button.ButtonState

@Composable
fun TwoGridProducts(
    state: HighlightedTwoGridProductsState,
    onAddAllTwoGridProductsToCart: (String, ImmutableList<TwoProductTiles>) -> Unit,
    onProductTileAction: (ProductTileAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    val tiles = state.twoProductTiles

    // The column's 10dp side padding plus the extra 6dp on the title and each tile row puts their
    // content 16dp from the edge. The button gets only the 10dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = state.backgroundColor, shape = RectangleShape)
            .padding(
                horizontal = 10.dp,
                vertical = 16.dp,
            ),
    ) {
        Text(
            text = state.title,
            modifier = Modifier.padding(horizontal = 6.dp),
            style = TextStyles.caption.copy(
                color = state.titleColor,
            ),
        )

        // An empty list still draws the title and the button, with nothing between them.
        for (tile in tiles) {
            TwoProductTiles(
                state = tile,
                contentPadding = PaddingValues(horizontal = 6.dp),
                onProductTileAction = onProductTileAction::invoke,
            )
        }

        Button(
            ButtonState.primary(stringResource(R.string.three_grid_products_add_all_button)),
            onClick = { onAddAllTwoGridProductsToCart(state.trackingType, state.twoProductTiles) },
            modifier = Modifier
                .testTag("addAllToCart")
                .fillMaxWidth(),
        )
    }
}
