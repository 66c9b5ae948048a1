/*
 * Shows one line of footnote-styled text inside the given padding, with an extra 14dp below, the
 * same gap voucherInputTitle leaves under its title.
 */
package app.ui.callbacks2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles

@Composable
fun VoucherTextItem(
    padding: PaddingValues,
    text: String,
) {
    Text(
        text = text,
        modifier = Modifier
            .padding(padding)
            .padding(bottom = 14.dp),
        style = TextStyles.footnote,
    )
}
