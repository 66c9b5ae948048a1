/*
 * Defines the shimmering pill placeholder that TabShimmerDefaults.shimmer exposes and
 * CategoryTabRowShimmer repeats four times while tabs load.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.wrappers.shimmer

/**
 * The index is ignored, so every placeholder looks the same; a 40 dp corner radius on a 40 dp tall
 * box makes the ends fully round.
 */
internal val ShimmerTabItem: @Composable LazyItemScope.(index: Int) -> Unit = { _ ->
    val shape = RoundedCornerShape(40.dp)
    Box(
        modifier =
            Modifier
                .clip(shape)
                .width(127.dp)
                .height(40.dp)
                .shimmer(AppColors.placeholder),
    )
}
