/*
 * Lazy-list section label reading "Patterns" in footnote style with 8dp vertical padding. Its
 * colour follows darkModeState: white while true, black otherwise. The state is read here, so the
 * label recomposes whenever it toggles.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material.Text

internal class PatternsSection(
    val darkModeState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        Text(
            text = "Patterns",
            style = TextStyles.footnote.copy(
                color = if (darkModeState.value) AppColors.white else AppColors.black
            ),
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
