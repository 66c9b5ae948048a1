/*
 * Draws the deals loading skeleton in Compose: a column of header, swimlane and shimmer
 * placeholders, then a row of shimmer product cards that cannot be scrolled. renderHorizontalList
 * reads the screen width from the current configuration and passes it to LazyRowContent, which
 * adds two cards sized from that width.
 */
package app.deals.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import header.HeaderPlaceholder
import shimmer.ShimmerBlock
import shimmer.shimmerModifier
import swimlane.SwimlanePlaceholder
import app.agecheck.AppColors

/**
 * Loading placeholder of the deals screen.
 */
@Composable
fun renderSectionTitle(modifier: Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(16.dp)) {
        HeaderPlaceholder(Modifier.padding(start = 16.dp))
        SwimlanePlaceholder(Modifier.padding(start = 16.dp))
        ShimmerBlock(Modifier.padding(horizontal = 16.dp), 0, 6)
        // Only start padding is set, so the row lines up with the header while its cards can run
        // past the right edge.
        renderHorizontalList(Modifier.padding(start = 16.dp))
    }
}

/**
 * Placeholder for a titled row of products that cannot be scrolled.
 */
@Composable
fun renderHorizontalList(modifier: Modifier) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // The title bar spans 30% of the available width, is 24dp tall and has 2dp rounded corners
        // before the shimmer is applied.
        val titleModifier = Modifier.clip(RoundedCornerShape(2.dp)).fillMaxWidth(0.3f).height(24.dp)
        Box(shimmerModifier(AppColors.placeholder, titleModifier))
        val arrangement = Arrangement.spacedBy(8.dp)
        // Keyed on screenWidth, so the row content is rebuilt only when the width changes. With a
        // width of 400dp, each card is 320dp wide.
        val content = remember(screenWidth) { LazyRowContent(screenWidth) }
        // With scrolling off, two 320dp cards plus the 8dp gap need 648dp. On a 400dp screen the
        // second card is therefore cut off at the edge.
        LazyRow(horizontalArrangement = arrangement, userScrollEnabled = false, content = content)
    }
}
