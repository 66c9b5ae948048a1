/*
 * Draws a rounded savings card with the same layering as the customer header: a cropped
 * background, a logo near the top-left, and text at the bottom-left. Here the logo is smaller and
 * the text is a label above a larger amount.
 */
package subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.foundation.testTag as withTestTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * A card showing a savings label above its amount.
 *
 * @param label  Descriptive label.
 * @param amount Amount text.
 */
@Composable
fun SavingsRow(
    label: String,
    amount: String,
    modifier: Modifier,
) {
    // The caller's modifier comes before the 12dp clip, so it applies outside the rounded corners,
    // while the clip cuts every child.
    Box(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))) {
        Image(
            painter = painterResource(R.drawable.manage_membership_header_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // The logo box is inset 24dp from the start and the top, and the logo is 21dp high, about
        // half the header's 46dp.
        Box(modifier = Modifier.padding(start = 24.dp, top = 24.dp)) {
            Image(
                painter = painterResource(R.drawable.manage_membership_header_logo),
                contentDescription = null,
                modifier = Modifier.height(21.dp),
            )
        }
        // The 24dp padding applies on all sides, offsetting the text from both the bottom and
        // start edges.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(24.dp),
        ) {
            // The tags savings_label and savings_amount let tests find each text separately.
            Text(
                text = label,
                modifier = Modifier.withTestTag("savings_label"),
                style = TextStyles.caption.copy(color = AppColors.headerText),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The copy keeps the rest of largeTitle but overrides the color and sets the size to
            // 32sp.
            Text(
                text = amount,
                modifier = Modifier.withTestTag("savings_amount"),
                style = TextStyles.largeTitle.copy(color = AppColors.headerText, fontSize = 32.sp),
            )
        }
    }
}
