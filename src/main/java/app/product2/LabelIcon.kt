/*
 * Shows the ic_buycott drawable inside a flat, rounded Surface with a 1dp border. The background
 * color defaults to AppColors.labelIconBackground.
 */
package app.product2

import E.x1_2
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

@Composable
internal fun LabelIcon(color: Color = AppColors.labelIconBackground, modifier: Modifier = Modifier) {
    // The caller's modifier and the icon size dimension go to x1_2.t, and that result goes with
    // the padding dimension to x1_2.e.
    Surface(
        modifier = x1_2.e(
            x1_2.t(modifier, dimensionResource(R.dimen.product_list_label_action_icon_size)),
            dimensionResource(R.dimen.product_list_label_action_icon_padding)
        ),
        shape = RoundedCornerShape(16.dp),
        color = color,
        border = BorderStroke(1.dp, AppColors.labelIconBorder),
        elevation = 0.dp
    ) {
        // With a null contentDescription, accessibility services get no text for this icon.
        Icon(
            painter = painterResource(R.drawable.ic_buycott),
            contentDescription = null
        )
    }
}
