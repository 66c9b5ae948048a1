/*
 * Draws the parts of the order history list. Each order card shows a status label, separator dots,
 * an item count, the date, a chevron and a thumbnail row, with an optional info banner attached
 * underneath. OrderCard reads the order's state once and uses it in two places: to choose the
 * live-order background and to drive OrderStatusText, which picks the text and colour for each
 * status. All clicks go to one callback, whose Boolean is false for the card body and true for the
 * banner.
 */
package app.compose2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.agecheck.AppColors
import modifiers.clickableArea
import app.compose.foundation.conditional
import app.orders.OrderListItem
import app.orders.tracking.BannerContent.BannerType
import app.ui2.banner
import app.ui2.thumbnailRow
import kotlinx.collections.immutable.toImmutableList
import app.R

/**
 * Filled circle of the given size in dp.
 */
@Composable
fun Dot(size: Int, color: Color) {
    // The canvas is size by size dp, and drawCircle with no radius or centre fills it, so Dot(2,
    // ...) draws a dot 2dp wide.
    Canvas(Modifier.size(size.dp)) {
        drawCircle(color)
    }
}

/**
 * Order card with summary, status, thumbnails and an optional info banner below.
 */
@Composable
fun OrderCard(
    order: OrderListItem.Order,
    modifier: Modifier,
    onClick: (OrderListItem.Order, Boolean) -> Unit
) {
    val state = order.orderState
    val bannerBottom = order.infoBannerState
    // With a banner below, only the top corners are rounded, so the card meets the banner's
    // bottom-rounded shape flush. Without a banner, all four corners get 8dp.
    val shapeTop = if (bannerBottom != null) {
        RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp)
    } else {
        RoundedCornerShape(8.dp)
    }

    // Clicking anywhere on the card body reports false as the second argument, which keeps it
    // apart from a banner tap.
    Column(
        modifier = modifier.fillMaxWidth()
            .clickableArea(onClick = { onClick(order, false) })
    ) {
        Row {
            // For LIVE orders, the background lambda paints the live colour within shapeTop. For
            // any other status, the clip lambda is passed instead, so only the shape is applied.
            // The padding comes after this, inside the shape.
            Column(
                modifier = Modifier
                    .conditional(
                        state == BannerType.LIVE,
                        { Modifier.background(AppColors.liveOrderBackground, shapeTop) },
                        { clip(shapeTop) },
                    )
                    .padding(8.dp)
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // weight(1f) lets this text column take the width left over after the 18dp
                    // chevron and the 8dp spacing.
                    Column(
                        modifier = Modifier
                            .padding(top = 4.dp, bottom = 4.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        Text(order.address, style = TextStyles.caption)
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            OrderStatusText(state)
                            Dot(2, AppColors.textSecondary)
                            // The item count shown is the number of thumbnails on the order.
                            ItemCountText(order.thumbnails.size)
                            Dot(2, AppColors.textSecondary)
                            Text(
                                order.date,
                                style = TextStyles.label.copy(color = AppColors.textSecondary)
                            )
                        }
                        Spacer(Modifier.height(8.dp))
                    }
                    Image(
                        painter = painterResource(R.drawable.ic_order_chevron_right),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        colorFilter = ColorFilter.tint(AppColors.iconSecondary),
                    )
                }
                // The thumbnails are turned into an immutable list and passed with the same string
                // that ItemCountText uses for counts above one.
                thumbnailRow(
                    order.thumbnails.toImmutableList(),
                    stringResource(R.string.order_history_items)
                )
            }
        }
        // This row is emitted even when there is no banner; in that case it stays empty.
        Row {
            if (bannerBottom != null) {
                // The banner's rounded bottom corners complete the square-bottomed card above it,
                // and its clicks report true.
                banner(
                    state = bannerBottom,
                    shape = RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp),
                    onClick = { onClick(order, true) },
                )
            }
        }
    }
}

/**
 * Order List header title
 */
@Composable
fun OrderTitle(titleRes: Int, modifier: Modifier) {
    Text(
        text = stringResource(titleRes),
        modifier = modifier.padding(start = 12.dp, top = 32.dp, end = 12.dp, bottom = 16.dp),
        style = TextStyles.title
    )
}

/**
 * Order count label "N items"
 */
@Composable
fun ItemCountText(count: Int) {
    // Only counts above one take the plural string. For example, 3 gives "3 " plus
    // order_history_items, while both 1 and 0 use order_history_item.
    val text = if (count > 1) {
        "$count " + stringResource(R.string.order_history_items)
    } else {
        "$count " + stringResource(R.string.order_history_item)
    }

    Text(
        text = text,
        style = TextStyles.footnote.copy(color = AppColors.textSecondary),
    )
}


/**
 * Order status label, with a dot in front for live orders
 */
@Composable
fun OrderStatusText(status: BannerType) {
    // Each status maps to its own string and colour. Only LIVE adds a 4dp dot in front, twice the
    // size of the separator dots in OrderCard.
    when (status) {
        BannerType.LIVE -> {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Dot(4, AppColors.statusLive)
                Text(
                    text = stringResource(R.string.order_history_live),
                    style = TextStyles.label.copy(color = AppColors.statusLive)
                )
            }
        }
        BannerType.DELIVERED -> {
            Text(
                text = stringResource(R.string.order_history_delivered),
                style = TextStyles.label.copy(color = AppColors.statusDelivered)
            )
        }
        BannerType.CANCELLED -> {
            Text(
                text = stringResource(R.string.order_history_cancelled),
                style = TextStyles.label.copy(color = AppColors.statusCancelled)
            )
        }
    }
}
