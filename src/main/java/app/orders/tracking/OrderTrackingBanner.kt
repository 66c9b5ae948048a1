/*
 * Draws a 68 dp order-tracking banner whose colours and status icon follow banner.type. A weighted
 * box on the left holds a tinted status segment with a rounded bottom-end corner, an icon, and a
 * one-line title and message. A call-to-action button sits on the right. Tapping anywhere on the
 * row and tapping the button both run onButtonClick. Test tags mark the root and the button.
 */
package app.orders.tracking

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.agecheck.TextStyles
import app.agecheck.AppColors
import app.agecheck.ColorPicker
import app.agecheck.CartPreorderHandler
import ui.button.TextSize
import ui.button.ButtonState
import ui.button.Button
import ui.button.IconButtonStyle

@Composable
fun OrderTrackingBanner(
    banner: BannerContent,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit
) {
    // The row background; DELIVERED reuses its accent at 70% alpha, while LIVE and CANCELLED have
    // their own background colours.
    val backgroundColor = when (banner.type) {
        BannerContent.BannerType.LIVE -> AppColors.liveBackground
        BannerContent.BannerType.DELIVERED -> AppColors.deliveredAccent.copy(alpha = 0.7f)
        BannerContent.BannerType.CANCELLED -> AppColors.cancelledBackground
    }

    // The status segment is drawn over that background: DELIVERED gets the full accent, so it is
    // stronger than its 70% background, while LIVE and CANCELLED soften their accents to 50%.
    val statusIconColor = when (banner.type) {
        BannerContent.BannerType.LIVE -> AppColors.liveAccent.copy(alpha = 0.5f)
        BannerContent.BannerType.DELIVERED -> AppColors.deliveredAccent
        BannerContent.BannerType.CANCELLED -> AppColors.cancelledAccent.copy(alpha = 0.5f)
    }

    // The caller's modifier comes first in the chain, ahead of the fixed width, height, background
    // and click handling added here.
    Row(
        modifier = modifier
                .fillMaxWidth()
                .height(68.dp)
                .background(backgroundColor)
                .clickable(onClick = onButtonClick)
                .testTag("orderTrackingBannerRoot"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Status icon and texts
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = Alignment.CenterStart
        ) {
            // Only the bottom-end corner is rounded, with a 40 dp radius, and the segment is as
            // wide as its content plus 16 dp start and 24 dp end padding.
            Row(
                modifier = Modifier
                    .background(statusIconColor, RoundedCornerShape(bottomEnd = 40.dp))
                    .fillMaxHeight()
                    .padding(start = 16.dp, top = 0.dp, end = 24.dp, bottom = 0.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Picks the leading icon by type; LIVE shows ColorPicker with
                // CartPreorderHandler.RED instead of an image.
                when (banner.type) {
                    BannerContent.BannerType.LIVE -> {
                        ColorPicker(
                            selected = CartPreorderHandler.RED
                        )
                    }
                    BannerContent.BannerType.DELIVERED -> {
                        // Delivered and cancelled icons are 24 dp images tinted white, whatever
                        // the drawable's own colours.
                        Image(
                            painter = painterResource(app.profile.R.drawable.png_ic_circle_tick),
                            contentDescription = "Delivered icon",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                    BannerContent.BannerType.CANCELLED -> {
                        Image(
                            painter = painterResource(app.profile.R.drawable.png_menu_item_refunds),
                            contentDescription = "Refund icon",
                            modifier = Modifier.size(24.dp),
                            colorFilter = ColorFilter.tint(Color.White)
                        )
                    }
                }
                // An 8 dp gap between the icon and the texts.
                Spacer(modifier = Modifier.width(8.dp))
                Row {
                    // The column gets the width left in the weighted box, so long text ellipsizes
                    // instead of pushing the button aside.
                    Column {
                        // maxLines 1 with Ellipsis keeps the title and the message to one line
                        // each inside the 68 dp height.
                        Text(
                            text = banner.title,
                            color = AppColors.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles.bodyStrongSmall
                        )
                        Text(
                            text = banner.message,
                            color = AppColors.text,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = TextStyles.caption
                        )
                    }
                }
            }
        }

        // Call-to-action button
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp),
            contentAlignment = Alignment.Center
        ) {
            // The button reuses onButtonClick, so it does the same as tapping the row; its label
            // comes from banner.ctaLabel.
            Button(
                state = ButtonState(
                    label = banner.ctaLabel,
                    type = IconButtonStyle.Tonal,
                    size = TextSize.X_SMALL
                ),
                modifier = Modifier.testTag("orderTrackingBannerCta"),
                onClick = onButtonClick
            )
        }
    }
}
