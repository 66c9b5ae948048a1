/*
 * Builds the body of an AnimatedVisibility block: a row that fades in and out with the block's
 * transitions, holding a circular remove button, a count input and a trailing spacer.
 */
package app.action2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag

/** Content of the `AnimatedVisibility` that shows the minus button next to the count. */
fun MinusButtonAnimation(onClick: () -> Unit, textColor: Long): @Composable AnimatedVisibilityScope.() -> Unit = {
    val visibilityScope = this
    Row(
        modifier = Modifier
            .animateEnterExit(enter = fadeIn(), exit = fadeOut())
            .padding(4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Keyed on the scope and onClick, so the forwarding lambda is rebuilt only when either
        // changes and the clickable modifier otherwise sees the same instance.
        val handleClick = remember(visibilityScope, onClick) { { onClick() } }
        // Clip comes before background and the clickable, so the ripple stays inside the circle;
        // the last 4dp padding leaves a 16dp icon area in the 24dp target.
        RemoveButton(
            modifier = Modifier
                .testTag("button_minus")
                .size(24.dp)
                .clip(CircleShape)
                .background(AppColors.buttonBackground, CircleShape)
                .clickableWithRipple(onClick = handleClick)
                .padding(4.dp),
            colorFilter = BlendModeColorFilter(
                AppColors.buttonIcon,
                BlendMode.SrcIn
            )
        )
        // weight(1f) gives the input all the width that the button and spacer leave free.
        CountInput(
            modifier = Modifier
                .weight(1.0f)
                .heightIn(min = 32.dp)
                .padding(horizontal = 4.dp),
            textColor = textColor
        )
        // Matches the 24dp button so the input sits centered in the row.
        Spacer(modifier = Modifier.width(24.dp))
    }
}
