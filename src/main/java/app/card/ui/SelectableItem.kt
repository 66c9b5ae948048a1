/*
 * Draws one payment row from a PaymentItemState: an async-loaded icon, a title with an optional
 * subtitle, and trailing check and arrow icons that flags switch on or off. A tap reports the
 * item's id rather than the whole state, so the caller maps ids back to its items.
 */
package app.card.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.compose.foundation.clickableWithRipple
import coil.compose.AsyncImage
import app.agecheck.AppColors.iconTint
import app.agecheck.AppColors.primaryText
import app.agecheck.AppColors.subtitleText
import app.agecheck.TextStyles.sectionTitle
import app.agecheck.TextStyles.title

@Composable
fun SelectableItem(state: PaymentItemState, onClick: (Int) -> Unit, modifier: Modifier = Modifier) {
    // The clip comes before the clickable so the ripple stays inside the 16dp rounded corners. The
    // vertical padding sits inside the tap area.
    Row(
        modifier = modifier.clip(RoundedCornerShape(16.dp)).clickableWithRipple(onClick = { onClick(state.id) }).padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Coil loads iconUrl asynchronously and shows the placeholder drawable while it loads.
        AsyncImage(model = state.iconUrl, contentDescription = null, modifier = Modifier.size(40.dp, 24.dp).then(Modifier.align(Alignment.CenterVertically)), placeholder = painterResource(R.drawable.bg_whitebutton_pressed))
        Column(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            Text(text = state.title, style = sectionTitle.copy(color = primaryText))
            // A null or empty subtitle drops the second line along with its 6dp top padding.
            if (!state.subtitle.isNullOrEmpty()) {
                Text(text = state.subtitle, modifier = Modifier.padding(top = 6.dp), style = title.copy(color = subtitleText))
            }
        }
        // The selected icon and the arrow are independent of each other. With both set they sit
        // 16dp apart, and with neither the row ends at the text column.
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
            if (state.isSelected) {
                Icon(painter = painterResource(R.drawable.white_check_circle), contentDescription = null, tint = iconTint)
            }
            if (state.showArrow) {
                Icon(painter = painterResource(R.drawable.selectable_indicator), contentDescription = "Selectable indicator", tint = primaryText)
            }
        }
    }
}
