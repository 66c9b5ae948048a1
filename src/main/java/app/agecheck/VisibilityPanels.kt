/*
 * Shows caller content inside a Dialog only while a checked flag is true; VisibilityPanel reads
 * that flag from a CheckedState, and ToggleContent also closes on a tap inside the content box.
 */
package app.agecheck

import androidx.compose.foundation.clickable

import androidx.compose.foundation.interaction.MutableInteractionSource

import androidx.compose.foundation.layout.Box

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import androidx.compose.ui.Modifier

import androidx.compose.ui.window.Dialog

// The panel is laid out with the caller's modifier.
@Composable
fun VisibilityPanel(
    visibility: CheckedState,
    modifier: Modifier = Modifier,
    onVisible: () -> Unit = {},
    onHidden: () -> Unit = {},
    content: @Composable () -> Unit
) = CollapsibleContent(
    checked = visibility.checked.value,
    onVisible = onVisible,
    onHidden = onHidden,
    modifier = modifier,
    content = content
)

@Composable
fun CollapsibleContent(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onVisible: () -> Unit = {},
    onHidden: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // When checked is false nothing is composed, so the dialog disappears and onHidden is not
    // called here.
    if (checked) {
        // Called during composition, so it runs on every recomposition while checked, not once per
        // opening.
        onVisible()
        Dialog(onDismissRequest = onHidden) {
            Box(modifier) {
                content()
            }
        }
    }
}

@Composable
fun ToggleContent(
    checked: Boolean,
    modifier: Modifier = Modifier,
    onVisible: () -> Unit = {},
    onHidden: () -> Unit,
    content: @Composable () -> Unit
) {
    // Remembered so the same source survives recompositions; with indication null the tap shows no
    // ripple.
    val state = remember { MutableInteractionSource() }
    if (checked) {
        onVisible()
        Dialog(onDismissRequest = onHidden) {
            Box(
                modifier.clickable(
                    interactionSource = state,
                    indication = null,
                    onClick = onHidden
                )
            ) {
                content()
            }
        }
    }
}
