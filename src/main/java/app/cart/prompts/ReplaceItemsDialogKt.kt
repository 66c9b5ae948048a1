/*
 * Shows toggled content whose body is DefaultItemAction, passing it the replace and
 * remove-and-checkout callbacks. The caller drives visibility through isVisible and closing
 * through onDismiss, and ToggleContent receives the modifier unchanged.
 */
package app.cart.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.designsystem.ToggleContent

@Composable
fun ReplaceItemsDialog(
    isVisible: Boolean,
    onReplaceItems: () -> Unit,
    onDismiss: () -> Unit,
    onRemoveAndCheckout: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Dismissal reaches onDismiss through a wrapping lambda.
    ToggleContent(
        isVisible = isVisible,
        onDismiss = { onDismiss() },
        modifier = modifier,
        content = {
            DefaultItemAction(
                onReplaceItems = onReplaceItems,
                onRemoveAndCheckout = onRemoveAndCheckout,
            )
        }
    )
}
