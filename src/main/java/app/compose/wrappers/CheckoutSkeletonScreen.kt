/*
 * Draws a fixed-size shimmering placeholder for one checkout item: a rounded top block followed by
 * five thin bars of varying widths, each painted by the shared shimmer modifier.
 */
package app.compose.wrappers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

object CheckoutSkeletonScreen {
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        // The fixed 174 dp height leaves the top block at most 95 dp, because the bars take
        // 18+13+13+12+12 = 68 dp and the spacers take 4+2+1+2+2 = 11 dp.
        Column(modifier = modifier.width(96.dp).height(174.dp)) {
            // Clipping before shimmer keeps the shimmer inside the 8 dp rounded corners.
            Box(modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .fillMaxWidth()
                .weight(1f, fill = false)
                .shimmer(AppColors.shimmerBase))
            Spacer(modifier = Modifier.height(4.dp))
            // Fractional widths are taken from the 96 dp column, so 0.7f gives about 67 dp and the
            // 0.4f bar below gives about 38 dp.
            Box(modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth(0.7f)
                .height(18.dp)
                .shimmer(AppColors.shimmerBase))
            Spacer(modifier = Modifier.height(2.dp))
            Box(modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth()
                .height(13.dp)
                .shimmer(AppColors.shimmerBase))
            Spacer(modifier = Modifier.height(1.dp))
            Box(modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth(0.9f)
                .height(13.dp)
                .shimmer(AppColors.shimmerBase))
            Spacer(modifier = Modifier.height(2.dp))
            Box(modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth(0.4f)
                .height(12.dp)
                .shimmer(AppColors.shimmerBase))
            Spacer(modifier = Modifier.height(2.dp))
            Box(modifier = Modifier
                .clip(RoundedCornerShape(2.dp))
                .fillMaxWidth(0.75f)
                .height(12.dp)
                .shimmer(AppColors.shimmerBase))
        }
    }

}
