package app.agecheck

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Icon and text share AppColors.infoText, so any iconId passed in is tinted to match the text
 * rather than keeping its own colors.
 */
@Composable
fun InfoBanner(text: String, modifier: Modifier = Modifier, iconId: Int = R.drawable.info_opaque) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = "info icon",
            tint = AppColors.infoText,
        )
        // The 16dp gap sits on the text, not the row, so it holds whatever modifier the caller
        // passes.
        Text(
            modifier = Modifier.padding(start = 16.dp),
            text = text,
            color = AppColors.infoText,
            style = TextStyles.heading,
        )
    }
}
