package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * The checkout's address card: the address with its icon, then the details, phone and rider note
 * that are set (an empty one is left out). The whole card is one tap target, to edit them.
 */
@Composable
fun AddressDetails(state: AddressDetailsState, modifier: Modifier = Modifier, onClick: () -> Unit) {
    Row(
        modifier
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .clickable(onClick = onClick)
            .padding(16.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Icon(painterResource(state.iconRes), contentDescription = null, Modifier.padding(end = 16.dp), tint = AppColors.icon)
        Column {
            Text(state.address, style = TextStyles.body)
            listOf(state.addressDetails, state.phone, state.riderNote).filterNot { it.isNullOrEmpty() }.forEach {
                Text(it.orEmpty(), style = TextStyles.caption.copy(color = AppColors.textSecondary))
            }
        }
    }
}
