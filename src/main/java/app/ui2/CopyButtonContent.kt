/*
 * Renders one row holding the date as a gray caption followed by a gray copy icon; it has no click
 * handling of its own.
 */
package app.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Shows state.date followed by a copy icon, both tinted AppColors.gray.
 */
@Composable
fun CopyButtonContent(state: ProfileCardInvoker.State) {
    // Vertical centring keeps the caption level with the icon, which is taller than the text.
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = state.date,
            color = AppColors.gray,
            style = TextStyles.caption
        )
        Spacer(modifier = Modifier.width(4.dp))
        // The icon carries the spoken description "copy", so a screen reader announces it after
        // the date text.
        Icon(
            painter = painterResource(id = R.drawable.ic_content_copy_24),
            contentDescription = "copy",
            tint = AppColors.gray,
        )
    }
}
