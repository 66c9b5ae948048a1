/*
 * Builds a shimmering loading placeholder for a card grid. SkeletonList repeats sections, each
 * made of a SkeletonLine heading above rows from SkeletonRow, and each row holds three
 * SkeletonCard columns. Every block is a rounded box painted with the shared shimmer modifier, and
 * each composable takes a modifier so the caller controls outer sizing.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

object SkeletonComponents {
    @Composable
    fun SkeletonList(modifier: Modifier = Modifier, count: Int = 2) {
        Column(modifier = modifier) {
            // With count 2, index 0 draws two rows and index 1 draws three, five rows in total;
            // count 0 leaves the column empty.
            repeat(count) { index ->
                SkeletonLine()
                Spacer(modifier = Modifier.height(8.dp))
                SkeletonRow()
                SkeletonRow()
                // Odd sections get an extra row of cards
                if (index % 2 != 0) {
                    SkeletonRow()
                }
                if (index <= count - 1) {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
    }

    @Composable
    fun SkeletonRow(modifier: Modifier = Modifier) {
        // Each card's weight of 1f caps it at an equal third of the width left after the two 12 dp
        // spacers; with fill = false a card may be narrower, and SpaceBetween then spreads the
        // leftover space.
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // This bottom padding is the only vertical gap between consecutive rows in
            // SkeletonList.
            SkeletonCard(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .weight(1f, fill = false)
            )
            Spacer(modifier = Modifier.width(12.dp))
            SkeletonCard(
                modifier = Modifier
                    .padding(bottom = 32.dp)
                    .weight(1f, fill = false)
            )
            Spacer(modifier = Modifier.width(12.dp))
            SkeletonCard(
                modifier = Modifier
                    .padding(bottom = 32.dp) // Padding at the bottom of the card
                    .weight(1f, fill = false)
            )
        }
    }


    @Composable
    fun SkeletonCard(modifier: Modifier) {
        Column(modifier = modifier) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(110.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .shimmer(AppColors.shimmerBase)
            )

            Spacer(modifier = Modifier.height(6.dp))
            // Bar widths are fractions of the card width: 0.7, full, full, then 0.5.
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.7f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmer(AppColors.shimmerBase)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmer(AppColors.shimmerBase)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmer(AppColors.shimmerBase)
            )
            Spacer(modifier = Modifier.height(4.dp))
            Box(
                modifier = Modifier
                    .fillMaxWidth(0.5f)
                    .height(12.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .shimmer(AppColors.shimmerBase)
            )
        }
    }

    @Composable
    fun SkeletonLine(modifier: Modifier = Modifier) {
        // The caller's modifier comes first, so the 60% width and 24 dp height are applied within
        // whatever size it sets.
        Box(
            modifier = modifier
                .fillMaxWidth(0.6f)
                .height(24.dp)
                .clip(RoundedCornerShape(2.dp))
                .shimmer(AppColors.shimmerBase)
        )
    }
}
