/*
 * Draws a rounded customer header card in which a cropped background image fills the width, a logo
 * sits near the top-left and the customer's name sits at the bottom-left, with an optional
 * end-date line below it. The outer Box stacks its three children in the order they are declared,
 * so the background is drawn first and the text is drawn last, on top.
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.extensions.replaceParams
import app.compose.foundation.testTag as withTestTag
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Displays a header card with the customer's name and, when [subscriptionEndDate]
 * is not empty, a formatted line that contains it.
 *
 * @param fullName  Customer's full name.
 * @param subscriptionEndDate Shown in the formatted line; empty to hide it.
 */
@Composable
fun CustomerHeader(
    fullName: String,
    modifier: Modifier,
    subscriptionEndDate: String = "",
) {
    // The caller's modifier is applied before fillMaxWidth and the clip, so any size or padding it
    // sets applies outside the 12dp rounded clip, and the clip cuts the corners of every child,
    // including the background.
    Box(modifier = modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp))) {
        // A null contentDescription marks the image as decorative. Crop scales the image to fill
        // the width and cuts off whatever overflows.
        Image(
            painter = painterResource(R.drawable.manage_membership_header_bg),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Crop,
        )
        // The logo is offset 24dp from the start and 32dp from the top, and its height is fixed at
        // 46dp.
        Box(modifier = Modifier.padding(start = 24.dp, top = 32.dp)) {
            Image(
                painter = painterResource(R.drawable.manage_membership_header_logo),
                contentDescription = null,
                modifier = Modifier.height(46.dp),
            )
        }
        // Aligning the column to BottomStart keeps the text at the card's bottom edge whatever
        // height the background gives the card.
        Column(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(horizontal = 20.dp, vertical = 36.dp),
        ) {
            // The test tag lets UI tests find the name text.
            Text(
                text = fullName,
                modifier = Modifier.withTestTag("customer_name"),
                style = TextStyles.heading.copy(color = AppColors.headerText),
            )
            // The 16dp spacer is added even when the end date is hidden, so there is always space
            // under the name.
            Spacer(modifier = Modifier.height(16.dp))
            // With the default empty string the end-date line is skipped, and neither string
            // resource is read.
            if (subscriptionEndDate.isNotEmpty()) {
                // The end date is paired with the placeholder string and passed to replaceParams
                // with the template.
                val template = stringResource(R.string.subscription_header_end_date)
                val placeholder = stringResource(R.string.subscription_header_end_date_placeholder)
                Text(
                    text = template.replaceParams(mapOf(placeholder to subscriptionEndDate)),
                    style = TextStyles.body.copy(color = AppColors.headerText),
                )
            }
        }
    }
}
