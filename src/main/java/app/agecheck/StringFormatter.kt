/*
 * Fills string-resource templates whose placeholders are also string resources, swapping each
 * placeholder for a caller value.
 */
package app.agecheck

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** Resource id of a placeholder to the value put in its place. */
typealias ParamsMap = Map<Int, String>

object StringFormatter {
@Composable
fun formatWithParams(id: Int, params: ParamsMap): String {
    // Folds over the entries starting from the template, replacing every occurrence of each
    // placeholder; an empty map returns the template unchanged.
    return params.entries
        .fold(stringResource(id)) { acc, it2 ->
            acc.replace(
                oldValue = stringResource(it2.key),
                newValue = it2.value,
            )
        }
}

@Composable
fun replaceText(newValue: String, oldId: Int, newId: Int): String {
    return stringResource(id = oldId)
        .replace(
            oldValue = stringResource(id = newId),
            newValue = newValue,
        )
}
}
