/*
 * SectionTitle passes isExpanded and title unchanged to ExpandableTitleContent, while the caller's
 * modifier applies to the enclosing Box.
 */
package app.delivery4

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors

/**
 * Wraps the expandable section title in a [MaterialTheme] whose primary color is [AppColors.primary].
 */
object SectionScaffold {
    @Composable
    fun SectionTitle(
        isExpanded: Boolean,
        title: String,
        modifier: Modifier = Modifier,
    ) {
        MaterialTheme(
            colors = MaterialTheme.colors.copy(primary = AppColors.primary),
        ) {
            Box(modifier = modifier) {
                ExpandableTitleContent(isExpanded = isExpanded, title = title)
            }
        }
    }
}
