package basketbutton

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.basket.BasketButtonState
import app.ui2.R
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle

/**
 * The basket button: the cart's total with the way to checkout. It is enabled while the state
 * allows checkout (the minimum order reached) and not loading; a tap runs [dismissEventHandler].
 */
@Composable
fun basketButtonAction(
    modifier: Modifier,
    basketButtonUiState: BasketButtonState,
    dismissEventHandler: () -> Unit,
) {
    if (!basketButtonUiState.isVisible) return
    val label = listOf(stringResource(R.string.basket_button_checkout), basketButtonUiState.basketAmount)
        .filter { it.isNotEmpty() }
        .joinToString("  ")
    Button(
        ButtonState(label, ButtonStyle.Filled, isEnabled = basketButtonUiState.enabled && !basketButtonUiState.loading),
        modifier.fillMaxWidth(),
        dismissEventHandler,
    )
}
