package app.compose.foundation

import C0.m0_2
import androidx.compose.foundation.clickable as foundationClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo

/**
 * Plain click with the default indication and no inspector info.
 */
fun Modifier.clickable(onClick: () -> Unit): Modifier = composed(inspectorInfo = NoInspectorInfo) {

    foundationClickable(onClick = onClick)
}

/**
 * The ripple color always comes from m0_2.l. Enabled and bounded both default to true.
 */
fun Modifier.clickableWithRipple(onClick: () -> Unit, enabled: Boolean = true, bounded: Boolean = true): Modifier = this.then(ClickableRippleModifier(bounded = bounded, color = m0_2.l, enabled = enabled, onClick = onClick).toModifier())
