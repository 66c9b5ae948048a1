/*
 * Builds a clickable modifier with a ripple indication from stored settings. The color is kept as
 * a packed Long and turned back into a Color when the modifier composes.
 */
package app.compose.foundation

import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color

// color holds a packed Color value
class ClickableRippleModifier(private val bounded: Boolean, private val color: Long, private val enabled: Boolean, private val onClick: () -> Unit) {


    fun toModifier() = Modifier.composed {

        // remember keeps one interaction source per use site across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        // color.toULong() restores the packed bits, so Color.Unspecified's value round-trips
        // unchanged.
        foundationClickable(interactionSource = interactionSource, indication = ripple(bounded = bounded, color = Color(color.toULong())), enabled = enabled, onClick = onClick)
    }
}
