/*
 * Lays out the contact details step: a footnote hint, then the shared ContactDetailsContent form
 * fed from the wrapper's state, with a "someone else" switch passed in as its trailing content.
 * The switch is stateless. It shows isForSomeoneElse and reports the inverted value through
 * onSwitchClick, so the caller must store the new value in the wrapper for the toggle to change.
 * While the flag is true, an extra spacer animates in below the switch row.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.SwitchToggle
import app.agecheck.TextStyles
import app.ui2.ContactDetailsContent

object ContactDetailsScreens {
    @Composable
    fun ContactDetailsScreen(stateWrapper: ContactDetailsStateWrapper, onSwitchClick: (Boolean) -> Unit) {
        Column {
            SwitchHint()
            Spacer(Modifier.height(12.dp))
            // No table payment amount is shown in this step.
            ContactDetailsContent(
                state = stateWrapper.state,
                amountToPayAtTable = null
            ) {
                // Passed as the trailing content lambda of ContactDetailsContent.
                SomeoneElseSwitch(isForSomeoneElse = stateWrapper.isForSomeoneElse, onSwitchClick = onSwitchClick)
            }
        }
    }

    @Composable
    fun SwitchHint() {
        Text(
            text = stringResource(id = R.string.contact_details_switch_hint),
            style = TextStyles.footnote,
        )
    }

    @Composable
    fun SomeoneElseSwitch(
        isForSomeoneElse: Boolean,
        onSwitchClick: (Boolean) -> Unit
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = R.string.contact_details_someone_else_switch),
                    style = TextStyles.body,
                )

                SwitchToggle(
                    checked = isForSomeoneElse,
                    onSwitchClick = { onSwitchClick(!isForSomeoneElse) },
                    modifier = Modifier.testTag("someoneElseSwitch")
                )
            }

            // Adds 16dp of space below the row, expanding and fading in when the flag turns on and
            // shrinking and fading out when it turns off.
            AnimatedVisibility(
                visible = isForSomeoneElse,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
