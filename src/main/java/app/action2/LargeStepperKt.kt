/*
 * Draws the large stepper row from a LargeStepperState and reports taps through onClick, with 0
 * for remove and 1 for add. The caller holds the count and passes back a new state. The row shows
 * one of three contents: a disabled button when out of stock, minus, animated count and plus when
 * hasCount is true, or an add button otherwise. Width and padding change with hasCount, and
 * animateContentSize animates the change.
 */
package app.action2

import app.agecheck.AppColors
import app.compose.foundation.clickable as clickableModifier
import app.compose.foundation.conditional
import app.compose.foundation.testTag as withTestTag
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.button.Button
import ui.button.ButtonState
import app.R

@Composable
internal fun LargeStepper(state: LargeStepperState, onClick: (Int) -> Unit, modifier: Modifier? = null) {
    // Destructuring follows the constructor order of LargeStepperState, so reordering its
    // properties would swap these values.
    val (title, count, isOutOfStock) = state
    val modifier = (modifier ?: Modifier)
    // Click lambdas read the newest onClick through this state, so a handler captured in an
    // earlier composition does not call an outdated callback.
    val currentOnClick by rememberUpdatedState(onClick)
    val height = dimensionResource(R.dimen.large_stepper_height)
    val btnColor = if (isOutOfStock) AppColors.outOfStockBackground else AppColors.stepperBackground
    // With a count, the row shrinks to half width and gains 16 dp of side padding, and
    // animateContentSize eases the change over 400 ms. For example, a count going from 0 to 1
    // shrinks the fill fraction from 1f to 0.5f. The padding lambda is remembered, so one instance
    // is reused.
    Row(
        modifier
            .height(height)
            .background(btnColor, RoundedCornerShape(16))
            .conditional(state.hasCount(), remember { ConditionalPaddingLambda() })
            .animateContentSize(tween(durationMillis = 400, easing = FastOutSlowInEasing))
            .fillMaxWidth(if (state.hasCount()) 0.5f else 1f),
        Arrangement.SpaceBetween,
        Alignment.CenterVertically
    ) {
        // Out of stock is checked first, so it wins over a positive count: count 3 with
        // isOutOfStock true still shows only the disabled button.
        if (isOutOfStock) {
            Button(
                ButtonState.primary(title, enabled = false),
                Modifier.withTestTag("largeStepperOutOfStock").fillMaxWidth(1f),
                onClick = {}
            )
        } else if (count > 0L && !isOutOfStock) {
            if (state.hasCount()) {
                // Remove sends 0 with no lower-bound check here; the parent decides what a
                // decrement does.
                Image(
                    painter = painterResource(R.drawable.ic_stepper_minus),
                    contentDescription = "Remove",
                    modifier = Modifier
                        .withTestTag("largeStepperMinus")
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickableModifier { currentOnClick(0) },
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(AppColors.stepperIcon)
                )
                // Animates each count change; the remembered transition compares the old and new
                // counts to pick the slide direction.
                AnimatedContent(
                    targetState = count,
                    transitionSpec = remember { StepperTransitionLambda() },
                    label = "count"
                ) { targetCount ->
                    Text(text = targetCount.toString())
                }
                Image(
                    painter = painterResource(R.drawable.ic_stepper_plus),
                    contentDescription = "Add",
                    modifier = Modifier
                        .withTestTag("largeStepperPlus")
                        .size(32.dp)
                        .clip(CircleShape)
                        .clickableModifier { currentOnClick(1) },
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(AppColors.stepperIcon)
                )
            }
        } else {
            // Reached when the count is zero or negative; the tap sends 1, the same code as the
            // plus icon.
            Button(
                ButtonState.primary(title),
                Modifier.withTestTag("largeStepperAddToCart").fillMaxWidth(1f),
                onClick = { currentOnClick(1) }
            )
        }
    }
}
