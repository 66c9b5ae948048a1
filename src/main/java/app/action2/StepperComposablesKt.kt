/*
 * Draws a quantity stepper. StepperItem keeps a pending and a confirmed count in remembered state.
 * It shows a read-only CountText when the config mode is Disabled, and otherwise a StepperRow
 * whose plus and minus taps go through IncrementAction and DecrementAction. StepperRow shows
 * either a lone swap button or an add button that shrinks while a sliding minus button and
 * animated count appear for counts above zero. Count changes are debounced through ValueObserverKt
 * and reported to onAction as RetryDecision.Backoff only when they differ from the config's count.
 */
package app.action2

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.foundation.clickable as clickableItem
import app.compose.foundation.conditional as thenIf
import app.compose.foundation.testTag as withTestTag
import stepper.LabelType
import app.sync.RetryDecision
import stepper.StepperConfig
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.R

@Composable
fun CountInput(
    count: Long,
    modifier: Modifier
) {
    // Crossfades the old and new number whenever count changes, with the Box centring whichever
    // text is showing during the transition.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        AnimatedContent(
            targetState = count,
            transitionSpec = { fadeIn() togetherWith fadeOut() },
            label = "Count"
        ) { value ->
            Text(
                text = value.toString(),
                modifier = Modifier.withTestTag("text_switcher_prev_text_view"),
                textAlign = TextAlign.Center,
                style = TextStyles.body.copy(color = AppColors.secondaryText)
            )
        }
    }
}

@Composable
fun StepperRow(
    count: Long,
    stepper: StepperConfig,
    onPlusClick: () -> Unit,
    onMinusClick: () -> Unit,
    modifier: Modifier
) {
    // Swap mode needs both the bottom-sheet label action and a maxCount of zero or less; for
    // example, maxCount 5 with that action still gets the plus and minus stepper.
    val isSwapMode = stepper.cartItemAction == LabelType.LABEL_AND_BOTTOM_SHEET && stepper.maxCount <= 0L

    // The accent fill and shadow from stepperModifier are tied to count > 0 on this row and to
    // count == 0 on the buttons, so for counts of 0 and above exactly one element carries them.
    Box(
        modifier = modifier.thenIf(count > 0L, { then(stepperModifier()) }, null),
        contentAlignment = Alignment.BottomEnd
    ) {
        if (isSwapMode) {
            // The swap button reuses onPlusClick, as this row has no separate swap callback.
            SwapButton(
                modifier = Modifier
                    .thenIf(count == 0L, { then(stepperModifier()) }, null)
                    .withTestTag("button_swap")
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AppColors.buttonBackground, CircleShape)
                    .padding(4.dp)
                    .clickableItem(onClick = { onPlusClick() }),
                colorFilter = ColorFilter.tint(AppColors.accent)
            )
        } else {
            // remember has no key, so the starting scale comes from the first composition only;
            // later changes are driven by the effect below.
            val scale = remember { Animatable(if (count > 0L) 0.75f else 1.0f) }
            // The effect is keyed on the boolean, not the count, so it restarts only when count
            // crosses zero: going from 0 to 1 animates 1.0 to 0.75, while going from 1 to 2 leaves
            // the animation alone.
            LaunchedEffect(count > 0L) {
                scale.animateTo(
                    targetValue = if (count > 0L) 0.75f else 1.0f,
                    animationSpec = buttonAnimationSpec()
                )
            }

            // The slide lambda returns the full width, so the minus button and count enter from,
            // and leave toward, their own right edge next to the add button; clipToBounds hides
            // the part outside the box while sliding.
            AnimatedVisibility(
                visible = count > 0L,
                modifier = Modifier.clipToBounds(),
                enter = slideInHorizontally(buttonAnimationSpec()) { it } + fadeIn(buttonAnimationSpec()),
                exit = slideOutHorizontally(buttonAnimationSpec()) { it } + fadeOut(buttonAnimationSpec())
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    RemoveButton(
                        modifier = Modifier
                            .size(32.dp)
                            .clickableItem(onClick = { onMinusClick() })
                            .padding(4.dp),
                        colorFilter = ColorFilter.tint(AppColors.accent)
                    )
                    // The number changes with AnimatedContent's default transition, since no
                    // transitionSpec is given.
                    AnimatedContent(targetState = count) { value ->
                        Text(
                            text = value.toString(),
                            modifier = Modifier.withTestTag("largeStepperCount"),
                            style = TextStyles.title.copy(color = AppColors.accent)
                        )
                    }
                }
            }

            // clickable comes before padding, so the whole 32 dp circle takes taps while the icon
            // is inset by 4 dp; scale only changes drawing, so the layout stays 32 dp when the
            // button shrinks to 0.75.
            AddButton(
                modifier = Modifier
                    .thenIf(count == 0L, { then(stepperModifier()) }, null)
                    .withTestTag("button_plus")
                    .align(Alignment.CenterEnd)
                    .size(32.dp)
                    .scale(scale.value)
                    .aspectRatio(1.0f)
                    .clip(CircleShape)
                    .background(AppColors.buttonBackground, CircleShape)
                    .clickableItem(onClick = { onPlusClick() })
                    .padding(4.dp),
                colorFilter = ColorFilter.tint(AppColors.accent)
            )
        }
    }
}

/**
 * Generic over T, so one 300 ms curve drives the Float scale, the IntOffset slides and the Float
 * fades alike; each call builds a new spec.
 */
fun <T> buttonAnimationSpec(): TweenSpec<T> {
    return tween(
        durationMillis = 300,
        easing = CubicBezierEasing(0.4f, 0f, 0.2f, 1.0f)
    )
}

@Composable
fun CountText(count: StepperConfig, modifier: Modifier, cornerPercent: Int) {
    // Reads the count straight from the config, so any local edits held by StepperItem are not
    // shown here.
    val value = count.count
    // The clip gives the outline rounded by cornerPercent, and the rectangular background is then
    // cut to that outline.
    Box(
        modifier = modifier
            .size(32.dp)
            .clip(RoundedCornerShape(cornerPercent))
            .background(AppColors.disabledBackground, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = value.toString(),
            modifier = Modifier.withTestTag("label_count"),
            style = TextStyles.body.copy(color = AppColors.disabledText)
        )
    }
}

@Composable
fun RemoveButton(modifier: Modifier, colorFilter: ColorFilter?) {
    // ContentScale.Inside never enlarges the icon beyond its intrinsic size, only shrinking it if
    // the padded area is smaller.
    Image(
        painter = painterResource(id = R.drawable.ic_stepper_minus),
        contentDescription = "Remove",
        modifier = modifier,
        contentScale = ContentScale.Inside,
        colorFilter = colorFilter
    )
}

@Composable
fun AddButton(modifier: Modifier, colorFilter: ColorFilter?) {
    Image(
        painter = painterResource(id = R.drawable.ic_stepper_plus),
        contentDescription = "Add",
        modifier = modifier,
        contentScale = ContentScale.Inside,
        colorFilter = colorFilter
    )
}

@Composable
fun StepperItem(
    stepper: StepperConfig,
    modifier: Modifier,
    onAction: (RetryDecision) -> Unit
) {
    // Both states are seeded from the config once, because remember has no key; only pendingCount
    // is reset later by the effect below.
    val initialCount = stepper.count
    val pendingCount = remember { mutableLongStateOf(initialCount) }
    val confirmedCount = remember { mutableLongStateOf(initialCount) }

    // Reports only positive pending counts, leaving zero to the confirmed observer; on first
    // composition the value equals stepper.count, so nothing is sent. For example, if pending goes
    // 2, 3, 4 within 300 ms, only Backoff(4) is sent, and only if stepper.count is not already 4.
    ValueObserverKt(pendingCount.longValue) { value ->
        if (value != null && value > 0L && value != stepper.count) {
            onAction(RetryDecision.Backoff(value))
        }
    }
    // Only a confirmed 0 that differs from the config is sent; for example, with stepper.count 2
    // and a minus tap that leaves 0, Backoff(0) follows 300 ms later.
    ValueObserverKt(confirmedCount.longValue) { value ->
        if (value != null && value == 0L && value != stepper.count) {
            onAction(RetryDecision.Backoff(value))
        }
    }
    // Keeps the locally edited count in sync with the state coming from outside.
    LaunchedEffect(initialCount) {
        pendingCount.longValue = stepper.count
    }

    // Disabled mode shows the config's count in a grey box with 80 percent corners and no buttons.
    if (stepper.mode == StepperConfig.Mode.Disabled) {
        CountText(stepper, modifier, 80)
    } else {
        // Plus and minus go through IncrementAction/DecrementAction (blocked, at the limit, at
        // minCount). Each tap also copies the new value into confirmedCount.
        StepperRow(
            count = pendingCount.longValue,
            stepper = stepper,
            onPlusClick = {
                IncrementAction(stepper, onAction, pendingCount, confirmedCount)()
                confirmedCount.longValue = pendingCount.longValue
            },
            onMinusClick = {
                DecrementAction(stepper, onAction, pendingCount, confirmedCount)()
                confirmedCount.longValue = pendingCount.longValue
            },
            modifier = modifier
        )
    }
}

@Composable
fun SwapButton(modifier: Modifier, colorFilter: ColorFilter?) {
    Image(
        painter = painterResource(id = R.drawable.ic_stepper_swap),
        contentDescription = "Swap",
        modifier = modifier,
        contentScale = ContentScale.Inside,
        colorFilter = colorFilter
    )
}

/**
 * The shadow is added before the background so it sits beneath the accent fill; the shadow outline
 * is a circle while the fill uses 80 percent rounded corners.
 */
fun stepperModifier(): Modifier {
    return Modifier
        .shadow(
            elevation = 2.dp,
            shape = CircleShape,
            ambientColor = AppColors.shadow,
            spotColor = AppColors.shadow
        )
        .background(AppColors.accent, RoundedCornerShape(80))
}
