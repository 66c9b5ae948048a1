package designsystem

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string [id] with each placeholder replaced by its value; a placeholder is given as the id of
 * the string that reads as it (e.g. base_price_2 -> "9.99 EUR / kg").
 */
@Composable
fun formattedStringResource(@StringRes id: Int, params: Map<Int, String>): String {
    var text = stringResource(id)
    params.forEach { (placeholder, value) -> text = text.replace(stringResource(placeholder), value) }
    return text
}
