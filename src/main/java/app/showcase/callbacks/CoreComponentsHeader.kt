/*
 * Lazy-list header item for the "Core Components" group: a 16dp spacer above a footnote-styled
 * label with 8dp vertical padding. The label is white while expandedState is true and black
 * otherwise. The state is read inside Content, so the header recomposes whenever it changes.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material.Text

internal class CoreComponentsHeader(
    val expandedState: MutableState<Boolean>
) {
    @Composable
    fun LazyItemScope.Content() {
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = "Core Components",
            style = TextStyles.footnote.copy(
                color = if (expandedState.value) AppColors.white else AppColors.black
            ),
            modifier = Modifier.padding(vertical = 8.dp)
        )
    }
}
