/*
 * Renders a Title as a lazy list item by passing its text, padding and modifier, all fixed at
 * construction, to TitleText.Title.
 */
package app.layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class TitleItemRenderer(
    private val title: Title,
    private val contentPadding: PaddingValues,
    private val modifier: Modifier
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        with(TitleText) {
            Title(title.text, contentPadding, modifier)
        }
    }
}
