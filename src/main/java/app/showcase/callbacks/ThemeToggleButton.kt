/*
 * Row label for the theme switch. While darkModeState is true it reads "Light Mode" in white;
 * otherwise it reads "Dark Mode" in black.
 */
package app.showcase.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.agecheck.AppColors
import app.agecheck.TextStyles
import androidx.compose.material.Text

internal class ThemeToggleButton(
    val darkModeState: MutableState<Boolean>
) {
    @Composable
    fun RowScope.Content() {
        Text(
            text = if (darkModeState.value) "Light Mode" else "Dark Mode",
            style = TextStyles.smallLabel.copy(
                color = if (darkModeState.value) AppColors.white else AppColors.black
            )
        )
    }
}
