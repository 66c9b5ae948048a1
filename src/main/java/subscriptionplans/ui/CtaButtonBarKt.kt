/*
 * Shows PlanDialogContent, given enabled and the click callback, in a Box carrying the caller's
 * modifier, under a MaterialTheme whose colors copy the current ones but set primary to
 * AppColors.H.
 */
package subscriptionplans.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.agecheck.AppColors

@Composable
fun CtaButtonBar(
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onCtaClick: () -> Unit
) {
    MaterialTheme(
        colors = MaterialTheme.colors.copy(primary = AppColors.H),
        content = {
            Box(modifier = modifier) {
                PlanDialogContent(enabled, onCtaClick)
            }
        },
    )
}
