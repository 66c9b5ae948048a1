package modifiers

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes the element a click target with the default press feedback, drawn within the element's
 * bounds (and clip).
 */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
