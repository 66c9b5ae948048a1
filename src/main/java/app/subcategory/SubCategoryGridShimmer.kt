package app.subcategory

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.wrappers.shimmer
import androidx.compose.ui.platform.testTag

/**
 * FlowRow and its maxItemsInEachRow belong to the experimental layout API, so the opt-in is
 * required.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShimmerGrid(
    modifier: Modifier = Modifier
) {
    var rootModifier = modifier

    rootModifier = rootModifier.
    testTag("subCategoryGridRootShimmer").
    fillMaxWidth()

    FlowRow(
        modifier = rootModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        maxItemsInEachRow = 4
    ) {
        // Eight boxes at four per row give two full rows, so the weight(1f) boxes split each row
        // evenly.
        repeat(8) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .weight(1f)
                    .aspectRatio(0.6896552f)
                    .shimmer(
                        color = AppColors.shimmer,
                    )
            )
        }

    }
}
