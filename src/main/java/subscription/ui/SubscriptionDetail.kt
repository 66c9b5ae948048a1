/*
 * Draws a detail banner with the small subscription logo and a savings message on an
 * AppColors.onPrimary background. With a non-empty titleText, the message comes from a template
 * whose amount placeholder is replaced by titleText. Otherwise a fixed savings string from
 * resources is shown.
 */
package subscription.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui.extensions.replaceParams

@Composable
fun SubscriptionDetailContent(
    titleText: String?,
    modifier: Modifier = Modifier,
) {
    // defaultMinSize keeps the banner at least 48 dp tall while letting two lines of text make it
    // taller. The background comes before padding, so the color also covers the padded area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp)
            .background(AppColors.onPrimary)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.logo_main_menu_monthly_small),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
        )
        // In both branches, weight(1f) gives the text all the width left after the 16 dp logo.
        // Long messages therefore wrap to two lines and then end in an ellipsis instead of
        // widening the row.
        if (!titleText.isNullOrEmpty()) {
            // Template text with its placeholder replaced by the given value
            Text(
                text = stringResource(R.string.subscription_detail_savings_template).replaceParams(
                    mapOf(stringResource(R.string.subscription_detail_amount_placeholder) to titleText),
                ),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.body.copy(color = AppColors.primary),
            )
        } else {
            Text(
                text = stringResource(R.string.subscription_detail_savings),
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.body.copy(color = AppColors.primary),
            )
        }
    }
}
