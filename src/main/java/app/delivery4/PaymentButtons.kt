/*
 * Renders the payment button that matches a ButtonState. paymentButton reads two composition
 * locals, wraps onAction in a remembered ActionClickHandler, and sends that handler to the Google
 * Pay, Klarna, proceed-to-pay or swipe variant. The Klarna and Google Pay buttons are clipped
 * clickable surfaces that drop clicks while disabled. Default, Empty and MasterCard share
 * proceedToPayButton and differ only in whether the footer image shows. The swipe variant keeps
 * its own remembered SwipeButtonState.
 */
package app.delivery4

import E.x1_2
import N.g_2
import W0.H0_2
import app.compose.material.Z_2
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import app.gesture.SwipeButton
import app.gesture.SwipeButtonState
import ui.button.Button
import ui.button.ButtonState.ButtonStateFactory

@Composable
internal fun paymentButton(
    buttonState: ButtonState,
    onAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val tracking = H0_2.i_4.current
    val localCheckoutStorage = H0_2.l_3.current

    // The handler is rebuilt only when onAction or the storage local changes, so every branch gets
    // a stable lambda.
    val onClick =
        remember(onAction, localCheckoutStorage) {
            ActionClickHandler(localCheckoutStorage, onAction)
        }

    // Kotlin requires a when over a sealed subject to be exhaustive, so adding a ButtonState
    // subclass needs a new branch here.
    when (buttonState) {
        is ButtonState.GooglePay -> {
            googlePayButton(
                state = buttonState,
                modifier = modifier,
                onClick = onClick,
            )
        }

        is ButtonState.Klarna -> {
            klarnaButton(
                state = buttonState,
                modifier = modifier,
                onClick = onClick,
            )
        }

        is ButtonState.Default -> {
            // Default and Empty render the same way, and paymentMethodHash is not read by any
            // branch.
            proceedToPayButton(
                enabled = buttonState.isEnabled,
                text = buttonState.text,
                showMasterCardImage = false,
                modifier = modifier,
                onClick = onClick,
            )
        }

        is ButtonState.Empty ->
            proceedToPayButton(
                enabled = buttonState.isEnabled,
                text = buttonState.text,
                showMasterCardImage = false,
                modifier = modifier,
                onClick = onClick,
            )

        is ButtonState.MasterCard ->
            proceedToPayButton(
                enabled = buttonState.isEnabled,
                text = buttonState.text,
                showMasterCardImage = true,
                modifier = modifier,
                onClick = onClick,
            )

        is ButtonState.Swipe -> {
            // This remember has no keys, so the state takes text and isEnabled only from the first
            // Swipe state. Later changes to those fields do not reach it while this branch stays
            // composed.
            val state =
                remember {
                    mutableStateOf(
                        SwipeButtonState(
                            text = buttonState.text,
                            enabled = buttonState.isEnabled,
                        ),
                    )
                }
            // A pending reset request puts the swipe indicator back to its start.
            if (buttonState.shouldResetSwipe.consume() == true) {
                state.value = state.value.copy(indicatorReset = true)
            }
            SwipeButton(
                state = state.value,
                onSwiped =
                    remember(tracking, onClick) {
                        // Rebuilt only when tracking or onClick changes, while onReset is
                        // remembered once and keeps the same state holder.
                        CreateCartForItemsBlock(tracking, onClick, state)
                    },
                onReset = remember { IsCurrentHubContinuation(state) },
                modifier = Modifier.testTag("slideToPay"),
            )
        }
    }
}

@Composable
internal fun klarnaButton(
    state: ButtonState.Klarna,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // The clip comes before clickableWithRipple, so the ripple stays inside the clipped shape.
    val clickableModifier =
        modifier
            .testTag("buyWithKlarna")
            .clip(g_2.b(16))

    // Clicks still arrive while the button is disabled and are dropped in the lambda. A new state
    // instance re-keys the remember and so produces a new lambda.
    Z_2.a(
        modifier =
            clickableModifier.clickableWithRipple(
                onClick =
                    remember(state, onClick) {
                        { if (state.isEnabled) onClick() }
                    },
            ),
        content = OverlayContents.bodyContent,
    )
}

@Composable
internal fun googlePayButton(
    state: ButtonState.GooglePay,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    val clickableModifier =
        modifier
            .testTag("buyWithGoogle")
            .clip(g_2.b(16))

    // Uses the same disabled-click guard as the Klarna button, with the header content in place of
    // the body content.
    Z_2.a(
        modifier =
            clickableModifier.clickableWithRipple(
                onClick =
                    remember(state, onClick) {
                        { if (state.isEnabled) onClick() }
                    },
            ),
        content = OverlayContents.headerContent,
    )
}

@Composable
internal fun proceedToPayButton(
    enabled: Boolean,
    text: String,
    showMasterCardImage: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Button(
            state =
                ButtonStateFactory.primary(
                    text = text,
                    enabled = enabled,
                ),
            modifier = x1_2.d(Modifier.testTag("proceedToPay"), 1f),
            onClick = onClick,
        )

        // The footer animates in or out when showMasterCardImage changes, and only the MasterCard
        // state passes true.
        AnimatedVisibility(
            visible = showMasterCardImage,
            content = OverlayContents.footerContent,
        )
    }
}
