/*
 * Renders a full-width, shadowed bar around a text button that forwards clicks and the enabled
 * flag.
 */
package app.map

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors

@Composable
fun ActionButton(
    label: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The caller's modifier comes first, and background is applied before padding, so the 12dp
    // horizontal and 16dp vertical inset is filled with the surface color.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .shadow(4.dp)
            .background(AppColors.surface)
            .padding(12.dp, 16.dp)
    ) {
        TextButton(onClick = onClick, enabled = enabled) {
            Text(
                label
            )
        }
    }
}
