/*
 * Draws one ordered product as a horizontal row: a square thumbnail on the left, the text details
 * from OrderProductDetails filling the middle, and a right-hand column with an optional refund
 * badge above a quantity box. Whether refundLabel is null drives three things together: the
 * dimming overlay on the thumbnail, the emphasized text styling passed down as isStandalone, and
 * how the right column spaces its children.
 */
package app.orderui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.compose.foundation.testTag
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.theme.WebPage
import app.ui2.BadgeSize
import app.ui2.LabelInfo
import app.ui2.LabelInfoState

@Composable
internal fun HorizontalProductTile(
    state: OrderProductItem,
    modifier: Modifier = Modifier
) {
    val productTitle = state.title
    val refundProcess = state.refundLabel

    Box(modifier = modifier.testTag(tag = "horizontalProductTile:$productTitle").fillMaxWidth()) {
        // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, which
        // gives fillMaxHeight in the right column a bounded height to fill instead of an unbounded
        // one.
        Row(modifier = Modifier.height(IntrinsicSize.Min)) {
            Box(modifier = Modifier.width(80.dp)) {
                // The 80dp width with aspectRatio(1f) yields an 80 by 80 square; padding comes
                // after background and clip, so the image sits 4dp inside the rounded background,
                // leaving about 72dp for the picture itself.
                WebPage(
                    imageUrl = state.thumbnailUrl,
                    modifier = Modifier
                        .background(AppColors.imageBackground, RoundedCornerShape(8.dp))
                        .aspectRatio(1f)
                        .clip(RoundedCornerShape(8.dp))
                        .padding(4.dp),
                    contentDescription = "product image of $productTitle"
                )

                if (refundProcess != null) {
                    // Dims the thumbnail while a refund label is shown
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .clip(RoundedCornerShape(8.dp))
                            .background(AppColors.imageBackground.copy(alpha = 0.5f))
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            // weight(1f) lets the details take all width left after the 80dp thumbnail, the 8dp
            // spacer and the right column, so long titles wrap or ellipsize rather than pushing
            // the quantity box out of the row.
            OrderProductDetails(
                state = state,
                modifier = Modifier.padding(top = 8.dp).weight(1f),
                isStandalone = refundProcess != null
            )

            // Without a refund label the quantity box sinks to the bottom; with one, SpaceBetween
            // puts the badge at the top and the quantity box at the bottom of the row height.
            Column(
                modifier = Modifier.padding(start = 8.dp, top = 8.dp).fillMaxHeight(),
                verticalArrangement = if (refundProcess == null) Arrangement.Bottom else Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.End
            ) {
                if (refundProcess != null) {
                    LabelInfo(
                        state = LabelInfoState(
                            label = refundProcess,
                            size = BadgeSize.SMALL,
                            iconRes = null,
                            backgroundColor = AppColors.labelContainer,
                            labelColor = AppColors.labelText
                        )
                    )
                }

                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .background(AppColors.quantityBackground, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = state.quantity,
                        style = TextStyles.tinyLabel
                    )
                }
            }
        }
    }
}
