/*
 * Renders a recent-order card. RecentOrdersList draws a rounded, tinted column with an OrderTile
 * header above a ProductSwimlane, and both are fed from one RecentOrdersItemState. OrderTile lays
 * out the title and then a row holding StatusBadge, the item count and the address, separated by
 * small dots. StatusBadge maps a TileSource value to a label, a color and whether a leading dot
 * shows. Product tile actions and swipes go to the caller's callbacks, while header and
 * swipe-completed actions are ignored.
 */
package app.highlight

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.orderagain2.TileSource
import app.preload.ImpressionScrollListener
import app.swimlane.ProductSwimlane

/**
 * Reusable status badge component.
 */
@Composable
fun StatusBadge(status: TileSource, modifier: Modifier = Modifier) {
    // The when is an expression, so it must cover every TileSource value. Each value maps to a
    // label, color and dot flag, and only ACTIVE shows the dot. For example, CANCELLED gives
    // "Canceled" in canceledColor with no dot.
    val (statusText, statusColor, showStatusDot) = when (status) {
        TileSource.ACTIVE -> Triple("Live", AppColors.liveColor, true)

        TileSource.CANCELLED -> Triple("Canceled", AppColors.canceledColor, false)

        TileSource.DELIVERED -> Triple("Delivered", AppColors.deliveredColor, false)
    }

    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showStatusDot) {
            // The dot is always liveColor, which fits because it is drawn only for ACTIVE.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(4.dp)
                    .background(AppColors.liveColor)
            )
            Spacer(modifier = Modifier.width(4.dp))
        }
        // The caller's modifier is applied to the Text, not to the surrounding Row.
        Text(
            text = statusText,
            modifier = modifier,
            style = TextStyles.label.copy(color = statusColor)
        )
    }
}

@Composable
fun RecentOrdersList(
    state: RecentOrdersItemState,
    onProductTileAction: (String) -> Unit,
    onSwipe: (Boolean) -> Unit,
    impressionCapturer: ImpressionScrollListener,
    modifier: Modifier,
) {
    // A non-null override wins over the real list size. With an override of 12 and 5 products the
    // tile shows "12 items", and with a null override it shows "5 items".
    val orderCount = state.enhancedSwimlaneState.overrideProductCount ?: state.enhancedSwimlaneState.products.size
    // Clipping comes before background, so the fill is cut to the 16dp rounded corners.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .background(color = state.backgroundColor),

        ) {

        OrderTile(
            title = state.title,
            titleColor = state.titleColor,
            status = state.status,
            itemCount = orderCount,
            address = state.address,
            modifier = Modifier.padding(16.dp),
        );

        // The same swimlane state also drives the item count above it.
        ProductSwimlane(
            state = state.enhancedSwimlaneState,
            impressionCapturer = impressionCapturer,
            onProductTileAction = onProductTileAction::invoke,
            onSwipe = onSwipe::invoke,
            onHeaderAction = (action@{}),
            onSwipeCompleted = (action2@{}),
        )
    }
}

@Composable
fun OrderTile(
    title: String,
    titleColor: Color,
    status: TileSource,
    itemCount: Int,
    address: String,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            style = TextStyles.title.copy(color = titleColor)
        )
        // spacedBy puts an 8dp gap between all five children, dots included.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StatusBadge(status = status)

            // Dot separating the status, item count and address
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(2.dp)
                    .background(AppColors.separatorColor)
            )
            // The count is interpolated as given, so 3 renders as "3 items".
            Text(
                text = "$itemCount items",
                style = TextStyles.smallLabel.copy(color = AppColors.secondaryTextColor)
            )
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .size(2.dp)
                    .background(AppColors.separatorColor)
            )
            Text(
                text = address,
                style = TextStyles.label.copy(color = AppColors.secondaryTextColor)
            )
        }
    }
}
