/*
 * Row label for the expand/collapse-all control. It reads "Collapse All" while groupExpandedState
 * is true and "Expand All" otherwise. Its colour comes from a separate state, allExpandedState:
 * white when true, black when false.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material.Text

internal class ExpandCollapseAllButton(
    val groupExpandedState: MutableState<Boolean>,
    val allExpandedState: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (groupExpandedState.value) "Collapse All" else "Expand All",
            style = TextStyles.smallLabel.copy(
                color = if (allExpandedState.value) AppColors.white else AppColors.black
            )
        )
    }
}
