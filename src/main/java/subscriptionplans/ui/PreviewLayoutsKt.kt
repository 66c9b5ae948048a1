/*
 * Draws two static loading layouts made of shimmering rounded blocks stacked in a full-width
 * Column on the AppColors.M background. ImageSlot builds each block, and the two previews differ
 * in how many blocks they hold, the block sizes and the gaps between them.
 */
package subscriptionplans.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.foundation.conditional
import app.compose.wrappers.shimmer
import app.ui.content.applyAlphaAndVisibility

@Composable
fun ProductGridPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.M)
    ) {
        Spacer(Modifier.height(16.dp))
        ImageSlot(96f)
        Spacer(Modifier.height(16.dp))
        ImageSlot(96f)
        Spacer(Modifier.height(16.dp))
        ImageSlot(96f)
        // The weighted spacer takes whatever height the Column has left, pushing the last 56-high
        // block to the bottom.
        Spacer(Modifier.weight(1f))
        ImageSlot(56f)
        applyAlphaAndVisibility(Modifier, 16f, true)
    }
}

@Composable
fun ProductListPreview() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.M)
    ) {
        Spacer(Modifier.height(16.dp))
        ImageSlot(96f)
        Spacer(Modifier.height(16.dp))
        // This is the only fixed-width slot in either preview.
        ImageSlot(32f, 88.dp)
        // A fixed 112dp gap takes the place of the weighted spacer used in ProductGridPreview.
        Spacer(Modifier.height(112.dp))
        ImageSlot(56f)
        applyAlphaAndVisibility(Modifier, 16f, true)
    }
}

/** Rounded shimmering placeholder block, optionally with a fixed width. */
@Composable
fun ColumnScope.ImageSlot(slotHeight: Float, slotWidth: Dp? = null) {
    // Modifier order matters here. Width is set before padding, so 16dp on each side comes out of
    // it, and an 88dp slot draws 56dp of shimmer. Clip follows padding, so the rounded corners and
    // the shimmer cover only the inner area.
    Box(
        modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .conditional(appliedCondition = slotWidth != null,
                ifTrue = {
                    width(slotWidth!!)
                },
                ifFalse = {
                    this
                })
            .padding(horizontal = 16.dp)
            .height(slotHeight.dp)
            .clip(RoundedCornerShape(16.dp))
            .shimmer(AppColors.L)
    )
}
