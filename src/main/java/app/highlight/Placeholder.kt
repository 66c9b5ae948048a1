/*
 * Draws the same shimmering placeholder layout as LoadingSkeleton: a title bar, a three-tile row
 * and a wide bar. Here the column's spacedBy arrangement sets the gaps, and LoadingRow builds the
 * tile row. PlaceholderPreview shows this placeholder above a two-row LoadingList.
 */
package app.highlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.wrappers.LoadingList
import app.compose.wrappers.LoadingRow
import app.compose.wrappers.shimmer

@Composable
fun Placeholder(modifier: Modifier = Modifier) {
    // spacedBy puts 16dp only between children, never before the first or after the last, so the
    // outer insets come from each box's own padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.background, shape = RectangleShape),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Box(
            modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .fillMaxWidth(
                        0.4f
                    ) // 40% of the column width
                    .height(24.dp).shimmer(AppColors.shimmer),
        )
        LoadingRow(tileCount = 3)
        // Top padding stays 0 because the column's 16dp spacing already separates this bar from
        // the tile row.
        Box(
            modifier = Modifier
                    .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(54.dp).shimmer(AppColors.shimmer),
        )
    }
}

@Composable
fun PlaceholderPreview(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        Placeholder()
        Spacer(modifier = Modifier.height(24.dp))
        // Passes rowCount = 2, which LoadingSkeletonPreview leaves unset.
        LoadingList(Modifier.padding(horizontal = 12.dp), rowCount = 2, topSpacingBetweenTiles = 54)
    }
}
