/*
 * Draws a shimmer placeholder for one banner slider item: an 80 dp shimmering circle above a 64 by
 * 12 dp rounded skeleton bar. The two shapes are centred horizontally with 8 dp between them.
 */
package app.banner2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.wrappers.shimmer
import components.skeleton

@Composable
fun LazyItemScope.BannerItemRenderer(
    index: Int
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clip comes before the shimmer, so the effect is confined to the round area rather
        // than the full 80 dp square.
        Box(
            modifier = Modifier
                .size(80.dp)
                .clip(CircleShape)
                .shimmer(AppColors.shimmer)
        )

        // The bar gets its rounded 4 dp corners from the skeleton modifier itself, with no
        // separate clip.
        Box(
            modifier = Modifier
                .size(64.dp, 12.dp)
                .skeleton(cornerRadius = 4.dp, color = AppColors.shimmer)
        )
    }
}
