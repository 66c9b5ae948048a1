/*
 * Draws one selectable option as a clickable row. Its colours, border, text style, icon and
 * enabled flag all come from ButtonSelectionState. It keeps no state of its own and only calls
 * onUserClick, so the caller must update the state to show a selection.
 */
package ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * A selectable option: a rounded box in the state's colours with its label (and icon when shown).
 * A tap calls onUserClick only while the option is enabled.
 */
@Composable
fun ButtonSelection(
    state: ButtonSelectionState,
    onUserClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same shape goes to clip, background and border, so the fill, outline and press ripple
    // share the 8 dp corners.
    val shape = RoundedCornerShape(8.dp)
    // Order matters here. clip comes before clickable so the ripple stays inside the corners, and
    // padding comes last so the padded area also takes taps. The border width is
    // state.iconOrImageContainer read as dp.
    Row(
        modifier = modifier
            .heightIn(min = 48.dp)
            .clip(shape)
            .background(state.backgroundColor, shape)
            .border(state.iconOrImageContainer.dp, state.borderColor, shape)
            .clickable(enabled = state.isEnabled, onClick = onUserClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val iconRes = state.iconRes
        // The icon is drawn only when isIconVisible is true and iconRes is non-null. The local
        // copy lets the null check smart-cast it.
        if (state.isIconVisible && iconRes != null) {
            Image(painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
        }
        // The row's arrangement centres the icon and label together with 8 dp between them, and
        // the text is centred within its own bounds.
        Text(text = state.label, style = state.textStyle, textAlign = TextAlign.Center)
    }
}
