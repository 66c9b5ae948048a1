package app.compose.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A row of [tileCount] shimmering product-tile skeletons sharing the width equally, 12dp apart.
 */
@Composable
fun LoadingRow(modifier: Modifier = Modifier, tileCount: Int = 3) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        repeat(tileCount) {
            SkeletonComponents.SkeletonCard(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * A loading product list: [rowCount] sections, each a title line over a row of tile skeletons,
 * with [topSpacingBetweenTiles] dp between one section's tiles and the next section.
 */
@Composable
fun LoadingList(modifier: Modifier = Modifier, rowCount: Int = 2, topSpacingBetweenTiles: Int = 54) {
    Column(modifier = modifier) {
        repeat(rowCount) { index ->
            if (index > 0) {
                Spacer(modifier = Modifier.height(topSpacingBetweenTiles.dp))
            }
            SkeletonComponents.SkeletonLine()
            Spacer(modifier = Modifier.height(8.dp))
            LoadingRow()
        }
    }
}
