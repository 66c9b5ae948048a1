/*
 * Draws a shimmering loading placeholder for a highlighted product section. From top to bottom it
 * shows a short title bar, a row of three skeleton cards and a full-width bar, each inset 16dp at
 * the sides. It takes no state, and the caller's modifier goes only on the outer column.
 * LoadingSkeletonPreview stacks this placeholder above a LoadingList so the two can be seen
 * together.
 */
package app.highlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.wrappers.CheckoutSkeletonScreen
import app.compose.wrappers.shimmer
import app.compose.wrappers.LoadingList

@Composable
fun LoadingSkeleton(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppColors.background, shape = RectangleShape),
    ) {
        // Padding comes before fillMaxWidth(0.4f), so the fraction applies to the width left after
        // the 32dp of side padding. On a 360dp column the bar is 0.4 × 328 ≈ 131dp wide.
        Box(
            modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 16.dp,
                        end = 16.dp,
                    )
                    .clip(RoundedCornerShape(2.dp))
                    .fillMaxWidth(0.4f)
                    .height(
                        24.dp,
                    ).shimmer(AppColors.shimmer),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Row(
            modifier = Modifier
                .padding(
                    horizontal = 16.dp,
                )
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // SpaceBetween pins the first card to the left edge and the last card to the right
            // edge, and splits any spare width between the two gaps.
            repeat(3) {
                CheckoutSkeletonScreen.Content()
            }
        }

        Spacer(modifier = Modifier.height(16.dp))
        // Top padding is 0 because the Spacer above already provides the 16dp gap.
        Box(
            modifier = Modifier
                    .padding(
                        start = 16.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 16.dp,
                    )
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .height(
                        54.dp,
                    ).shimmer(AppColors.shimmer),
        )
    }
}

@Composable
fun LoadingSkeletonPreview(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // LoadingSkeleton gets no modifier here, so the caller's modifier affects only the
        // surrounding column.
        LoadingSkeleton()
        Spacer(modifier = Modifier.height(24.dp))
        LoadingList(
            Modifier.padding(
                horizontal = 12.dp,
            ),
            topSpacingBetweenTiles = 54,
        )
    }
}
