/*
 * Lays out a button's inner content: an optional icon and an 8dp gap, then the centered label.
 * Both take their colors from the UiState that Button picked for the current state.
 */
package ui.button

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

@Composable
internal fun ButtonContent(
    state: ButtonState,
    textStyle: TextStyle,
    colors: UiState
) {
    // With no iconRes, only the label is drawn and no spacer is added.
    if (state.iconRes != null) {
        // An enabled icon keeps its own colors through Color.Unspecified; a disabled one is tinted
        // with the label color.
        Icon(
            painter = painterResource(state.iconRes),
            contentDescription = "icon",
            tint = if (state.isEnabled) Color.Unspecified else colors.labelColor
        )
        Spacer(Modifier.width(8.dp))
    }
    // The style's color is replaced by the state's label color, so the label always matches the
    // chosen UiState.
    Text(
        text = state.label,
        style = textStyle.copy(color = colors.labelColor),
        textAlign = TextAlign.Center,
    )
}
