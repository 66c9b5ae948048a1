/*
 * Adapts a Description entry into a lazy-list row by reading its text and passing it, with the
 * stored padding and modifier, to the Description composable.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class DescriptionItem(
    val description: Description,
    val contentPadding: PaddingValues,
    val modifier: Modifier
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        val text = this.description.text
        val contentPadding = this.contentPadding
        val modifier = this.modifier

        // This resolves to the top-level composable rather than the data class constructor,
        // because it is given three arguments: text, padding and modifier.
        Description(
            text,
            contentPadding,
            modifier,
        )
    }
}
