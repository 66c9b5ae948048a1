package app.basket.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.BannerTextStyle
import theme.Primary

/**
 * The banner's line above the basket button (how much to add, or the delivery fee), in one line
 * while the details are hidden.
 */
@Composable
fun RowScope.basketButtonInfo(text: String, isDetailsHidden: Boolean) {
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = 8.dp).weight(1f),
        style = BannerTextStyle.copy(color = Primary),
        maxLines = if (isDetailsHidden) 1 else Int.MAX_VALUE,
    )
}
