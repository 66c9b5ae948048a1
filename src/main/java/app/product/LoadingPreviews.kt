/*
 * Draws loading skeletons for the product screen from shimmering placeholder boxes sized in fixed
 * dp. PreviewWithModifier stacks a full-width image block, then a 16 dp padded column holding
 * PreviewLayout's header row, two rounded blocks and two ProductRowSection calls, separated by 24
 * dp spacers. PreviewLayout is the header row alone. Neither function holds state or reads
 * arguments other than the modifier passed to PreviewWithModifier.
 */
package app.product

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.wrappers.shimmer
import sections.ProductRowSection
import app.agecheck.AppColors

/** Skeleton header row: stacked placeholder lines on the left, two short blocks on the right. */
@Composable
fun PreviewLayout() {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // weight(1f) gives the left column all width left after the right column and the 16 dp
        // spacer are measured, so its fillMaxWidth boxes stretch only within that share.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(25.dp)
                    .shimmer(AppColors.shimmer)
            )

            Spacer(Modifier.Companion.height(2f.dp))

            Box(
                modifier = Modifier
                    .fillMaxWidth(0.4f)
                    .height(25.dp)
                    .shimmer(AppColors.shimmer)
            )

            Spacer(Modifier.Companion.height(2f.dp))

            Box(
                modifier = Modifier
                    .width(52.dp)
                    .height(12.dp)
                    .shimmer(AppColors.shimmer)
            )

            Spacer(Modifier.Companion.height(2f.dp))

            Box(
                modifier = Modifier
                    .width(72.dp)
                    .height(12.dp)
                    .shimmer(AppColors.shimmer)
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        // Unweighted, so it is only as wide as its widest child, 48 dp, and right-aligns the 39 dp
        // block under it.
        Column(modifier = Modifier, horizontalAlignment = Alignment.End) {
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .height(18.dp)
                    .shimmer(AppColors.shimmer)
            )
            Spacer(Modifier.Companion.height(2f.dp))
            Box(
                modifier = Modifier
                    .width(39.dp)
                    .height(16.dp)
                    .shimmer(AppColors.shimmer)
            )
        }
    }
}

/** Skeleton of the product screen: image placeholder, header row, two blocks and two row sections. */
@Composable
fun PreviewWithModifier(modifier: Modifier) {
    Column(modifier = modifier) {
        // aspectRatio(1.61f) sets the height to width divided by 1.61, e.g. about 224 dp tall on a
        // 360 dp wide screen.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.61f)
                .shimmer(AppColors.shimmer)
        )
        Column(
            modifier = Modifier
                .padding(16.dp)
        ) {
            PreviewLayout()

            Spacer(modifier = Modifier.Companion.height(24f.dp))
            // Because clip precedes shimmer, anything shimmer draws is cut to the 8 dp rounded
            // corners; the earlier boxes keep square edges.
            Box(
                modifier = Modifier.Companion
                    .clip(RoundedCornerShape(8f.dp))
                    .fillMaxWidth()
                    .height(54.dp)
                    .shimmer(AppColors.shimmer)
            )
            Spacer(modifier = Modifier.Companion.height(24f.dp))
            Box(
                modifier = Modifier.Companion
                    .clip(RoundedCornerShape(8f.dp))
                    .fillMaxWidth()
                    .height(40.dp)
                    .shimmer(AppColors.shimmer)
            )
            Spacer(modifier = Modifier.Companion.height(24f.dp))
            // Called twice without arguments, so both sections get the same input, spaced 24 dp
            // apart.
            ProductRowSection()
            Spacer(modifier = Modifier.Companion.height(24f.dp))
            ProductRowSection()

        }
    }
}
