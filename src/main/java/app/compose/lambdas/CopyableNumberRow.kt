/*
 * Draws an order-number row on a rounded secondary-colour background: a fixed title, the passed
 * number, and a clipboard icon at the end. The row copies nothing itself; tapping the icon only
 * calls onCopyClick, so the caller does the copying. The test tags "orderNumber" and
 * "orderNumberCopy" let UI tests find the number and the copy icon.
 */
package app.compose.lambdas

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.compose.foundation.testTag as withTestTag

@Composable
fun CopyableNumberRow(
    number: String,
    onCopyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clip comes before background so the colour is cut to the 8dp corners. Padding comes after
    // background so the coloured area extends around the content.
    Row(
        modifier = modifier
            .clip(shape = RoundedCornerShape(8.dp))
            .background(AppColors.backgroundSecondary)
            .padding(horizontal = 8.dp, vertical = 4.dp),
    ) {
        Text(
            text = stringResource(R.string.orderSummary__orderId__title),
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(start = 4.dp),
            style = TextStyles.subheading.copy(color = AppColors.textPrimary),
        )

        // The 1f weight lets the number take all width left over by the title and icon, which
        // pushes the icon to the row's end.
        Text(
            text = number,
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(start = 2.dp)
                .withTestTag("orderNumber"),
            style = TextStyles.footnote.copy(color = AppColors.textPrimary),
        )

        // Clip is applied before clickable so the press ripple stays inside the rounded shape. The
        // 8dp padding after clickable enlarges the touch area beyond the drawn icon.
        Image(
            painter = painterResource(R.drawable.markdown__clipboard),
            contentDescription = null,
            modifier = Modifier.withTestTag("orderNumberCopy")
                .clip(RoundedCornerShape(8.dp))
                .clickable { onCopyClick() }
                .padding(8.dp),
        )
    }
}
