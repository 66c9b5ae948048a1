/*
 * Renders a bordered, rounded card with a title row and a forward arrow, followed by one
 * secondary-text line for each delivery detail that has content. The whole card is a single tap
 * target.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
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
import app.order.DeliveryDetails

/**
 * The order's delivery details: the recipient, the address with its extra details, postal code and
 * city, the phone number and the delivery note. Optional lines are left out when absent. The whole
 * card is one tap target.
 */
@Composable
fun DeliveryDetailsCard(
    details: DeliveryDetails,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(16.dp)
    // Clip comes before clickable and padding, so the touch area and its ripple keep the rounded
    // shape and also cover the padded area.
    Column(
        modifier = modifier
            .clip(shape)
            .border(1.dp, AppColors.divider, shape)
            .background(AppColors.surface, shape)
            .clickable(onClick = onClick)
            .padding(16.dp),
    ) {
        // The title takes the leftover width through weight, which pushes the arrow to the end of
        // the row.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(R.string.delivery_details_title),
                modifier = Modifier.weight(1f),
                style = TextStyles.bodyStrong.copy(color = AppColors.textPrimary),
            )
            Icon(
                painter = painterResource(R.drawable.ic_arrow_forward),
                contentDescription = null,
                tint = AppColors.icon,
            )
        }
        // listOfNotNull drops only nulls. The optional fields become null when they are absent or
        // blank. The joined name line and postal-code/city line are trimmed but always kept, so a
        // postalCode "" with a city "" yields an empty line. A firstName "Ana" with an empty
        // lastName gives "Ana".
        val lines = listOfNotNull(
            "${details.firstName} ${details.lastName}".trim(),
            details.address,
            details.additionalAddressDetails?.takeIf { it.isNotBlank() },
            "${details.postalCode} ${details.city}".trim(),
            details.phoneNumber.takeIf { it.isNotBlank() },
            details.deliveryNote?.takeIf { it.isNotBlank() },
        )
        // Every line gets 4dp of top padding, the first one included, which separates it from the
        // title row.
        lines.forEach { line ->
            Text(
                text = line,
                modifier = Modifier.padding(top = 4.dp),
                style = TextStyles.body.copy(color = AppColors.textSecondary),
            )
        }
    }
}
