/*
 * Shows a styled feedback message in a Material snackbar and reports how it ended. SnackbarHost
 * starts showSnackbar whenever the host state or message changes, then calls onAction or onDismiss
 * depending on the result. Drawing goes through alignSnackbar, which places a host at the top or
 * bottom edge and renders the custom Snackbar row. A click on the row's action label completes the
 * current snackbar data, so showSnackbar returns ActionPerformed and the caller's onAction runs
 * from the effect.
 */
package app.feedback.snackbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import modifiers.clickableArea
import app.agecheck.TextStyles

// Fills the available space and places the snackbar at its top or bottom edge.
@Composable
fun alignSnackbar(
    message: FeedbackMessage,
    hostState: SnackbarHostState,
    placement: SnackbarPlacement,
    modifier: Modifier,
    onAction: (() -> Unit)?,
) {
    // This `when` is an expression with no else branch, so these two branches must cover every
    // SnackbarPlacement value, and a new placement needs a branch here.
    val alignment = when (placement) {
        SnackbarPlacement.Bottom -> Alignment.BottomCenter
        SnackbarPlacement.Top -> Alignment.TopCenter
    }
    // fillMaxSize lets the host take the whole area, and wrapContentSize then measures the
    // snackbar at its own size and places it at the chosen edge. The snackbar lambda ignores the
    // data it is given and draws from message instead.
    SnackbarHost(
        hostState = hostState,
        modifier = modifier
            .fillMaxSize()
            .wrapContentSize(alignment),
        snackbar = {
            Snackbar(
                message = message,
                onAction = onAction,
            )
        },
    )
}

/**
 * Draws one row with an icon, the message text and an optional action label, all coloured from
 * message.style. The text's weight(1f) pushes the label to the row's end.
 */
@Composable
public fun Snackbar(
    message: FeedbackMessage,
    modifier: Modifier = Modifier,
    onAction: (() -> Unit)? = null,
) {
    val style = message.style
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 54.dp)
            .clip(RoundedCornerShape(8.dp))
            .background(style.backgroundColor)
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(style.iconRes),
            contentDescription = "Snackbar icon",
            colorFilter = ColorFilter.tint(style.textColor),
        )
        Text(
            text = message.text,
            modifier = Modifier
                .weight(1f)
                .testTag("snackbar_text"),
            style = TextStyles.body.copy(color = style.textColor),
        )

        // Copying the property into a local lets the null check below smart-cast it to a non-null
        // String.
        val actionLabel = message.actionLabel
        if (actionLabel != null) {
            Text(
                text = actionLabel,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickableArea(onClick = { onAction?.invoke() }),
                style = TextStyles.emphasis.copy(color = style.textColor),
            )
        }
    }
}

@Composable
public fun SnackbarHost(
    message: FeedbackMessage,
    modifier: Modifier,
    hostState: SnackbarHostState = SnackbarHostState(),
    duration: SnackbarDuration = SnackbarDuration.Short,
    placement: SnackbarPlacement = SnackbarPlacement.Bottom,
    onAction: (() -> Unit)? = null,
    onDismiss: (() -> Unit)? = null,
) {
    // The effect below is not restarted when onAction changes, so it reads the latest callback
    // through this state.
    val currentOnAction by rememberUpdatedState(onAction)
    // Only the first hostState is kept across recompositions. Without this, the default
    // SnackbarHostState() would be a new instance on each call and would restart the effect every
    // time.
    val rememberedHostState = remember { hostState }
    // Marks the shown snackbar's action as performed, so showSnackbar returns ActionPerformed.
    val currentOnSnackbarAction by rememberUpdatedState<(() -> Unit)?>({
        rememberedHostState.currentSnackbarData?.performAction()
    })

    // A new message cancels the running effect, and with it the pending showSnackbar, before the
    // new message is shown.
    LaunchedEffect(rememberedHostState, message) {
        // This call suspends until the snackbar times out per duration, is dismissed, or has its
        // action performed.
        when (rememberedHostState.showSnackbar(message.text, actionLabel = message.actionLabel, duration = duration)) {
            SnackbarResult.ActionPerformed -> currentOnAction?.invoke()
            SnackbarResult.Dismissed -> onDismiss?.invoke()
        }
    }

    // The row gets the performAction wrapper, not onAction, so the caller's onAction runs only
    // once, from the ActionPerformed branch above.
    alignSnackbar(message, rememberedHostState, placement, modifier, currentOnSnackbarAction)
}
