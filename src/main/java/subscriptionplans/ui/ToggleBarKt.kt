/*
 * Shows PlanModalContent with the visible flag under a MaterialTheme whose colors copy the current
 * ones with primary set to AppColors.H.
 */
package subscriptionplans.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors

@Composable
fun ToggleBar(
    visible: Boolean,
    modifier: Modifier = Modifier
) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = AppColors.H),
        content = {
            PlanModalContent(visible)
        },
    )
}
