/*
 * Renders a modal alert dialog from an MdqState. ObserveDialogState shows a Dialog only while the
 * state is visible and hosts AlertDialogCard, which passes the state's fields to
 * AlertDialogContent. The content stacks an optional icon, a title, a message, a primary button
 * and an optional secondary button whose look depends on the state's style. Each button reports a
 * ButtonClickEvent carrying the state's tag and data to onAction.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import app.agecheck.AppColors
import app.agecheck.TextStyles
import ui.button.Button as AppButton
import ui.button.ButtonState.ButtonStateFactory
import app.compose.foundation.testTag

/**
 * Visibility is read on each recomposition, so the Dialog leaves composition as soon as isVisible
 * turns false.
 */
@Composable
fun ObserveDialogState(
    dialogState: MdqState,
    onAction: (ButtonClickEvent) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {},
    onTimeout: () -> Unit = {},
) {
    if (dialogState.isVisible) {
        // Runs once when the dialog becomes visible
        LaunchedEffect(key1 = Unit) {
            // onTimeout is called as soon as the effect starts, with no wait in between; because
            // the key is Unit it fires again only after the dialog leaves and re-enters
            // composition.
            onTimeout()
        }
        // This composable never changes isVisible, so closing the dialog depends on the caller
        // updating dialogState from onDismiss or onAction.
        Dialog(onDismissRequest = onDismiss) {
            // The caller's modifier applies to this wrapping Column, not to the card or its
            // content.
            Column(
                modifier = modifier,
            ) {
                AlertDialogCard(dialogState, onAction)
            }
        }
    }
}

/**
 * dialogKey and payload are never displayed; they are only handed back inside click events so the
 * caller can tell which dialog was answered.
 */
@Composable
fun AlertDialogContent(
    dialogKey: Any?,
    style: MdqState.Style,
    titleText: String,
    message: AnnotatedString,
    primaryButtonText: String,
    secondaryButtonText: String?,
    icon: Int?,
    onAction: (ButtonClickEvent) -> Unit,
    payload: Any?,
) {
    Column(
        modifier = Modifier.testTag("alertDialogRoot")
            .padding(
                top = 24.dp,
                bottom = 16.dp,
                start = 16.dp,
                end = 16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon appears only when a resource id is given, but the 8 dp spacer after it is
        // always added.
        icon?.let {
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = Modifier.testTag("alertDialogIcon"),
                tint = AppColors.iconTint
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = titleText,
            modifier = Modifier.testTag("alertDialogHeadline"),
            textAlign = TextAlign.Center,
            style = TextStyles.headline.copy(
                color = AppColors.textPrimary
            )
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = message,
            modifier = Modifier.testTag("alertDialogBody"),
            color = AppColors.textPrimary,
            textAlign = TextAlign.Center,
            style = TextStyles.body.copy(
                color = AppColors.textSecondary
            )
        )
        Spacer(modifier = Modifier.height(24.dp))
        AppButton(
            ButtonStateFactory.primary(primaryButtonText),
            Modifier.testTag("alertDialogCtaPrimary")
        ) {
            // The primary button is always shown and reports PrimaryButtonClick with the same key
            // and payload as the secondary button.
            onAction(ButtonClickEvent.PrimaryButtonClick(dialogKey, payload))
        }
        secondaryButtonText?.let {
            // A null or empty secondary text leaves only the primary button, e.g. "" shows one
            // button and "Cancel" shows two.
            if (secondaryButtonText.isNotEmpty()) {
                // Both styles send SecondaryButtonClick, but the test tags differ
                // ("alertDialogCtaSecondary" vs "alertDialogSecondaryCta"), so UI tests must look
                // up the tag that matches the style.
                when (style) {
                    MdqState.Style.Default -> {
                        AppButton(
                            ButtonStateFactory.secondary(secondaryButtonText),
                            Modifier.testTag("alertDialogCtaSecondary").fillMaxWidth().padding(
                                top = 8.dp
                            )
                        ) {
                            onAction(ButtonClickEvent.SecondaryButtonClick(dialogKey, payload))
                        }
                    }

                    MdqState.Style.Destructive -> {
                        AppButton(
                            ButtonStateFactory.destructive(secondaryButtonText),
                            Modifier.testTag("alertDialogSecondaryCta").fillMaxWidth().padding(
                                top = 8.dp
                            )
                        ) {
                            onAction(ButtonClickEvent.SecondaryButtonClick(dialogKey, payload))
                        }
                    }
                }
            }
        }
    }
}

/**
 * The dialog's card: a rounded surface with 8 dp padding around [AlertDialogContent]; a plain
 * message is shown when the state has no styled one.
 */
@Composable
private fun AlertDialogCard(state: MdqState, onAction: (ButtonClickEvent) -> Unit) {
    Surface(modifier = Modifier.wrapContentSize(), shape = RoundedCornerShape(18.dp)) {
        Box(modifier = Modifier.padding(8.dp)) {
            // A styled message wins over the plain one; with neither set, the body shows an empty
            // AnnotatedString.
            AlertDialogContent(
                state.tag, state.style, state.title,
                state.styledMessage ?: AnnotatedString(state.message.orEmpty()),
                state.primaryButtonText, state.secondaryButtonText, state.iconRes, onAction, state.data,
            )
        }
    }
}
