/*
 * Draws the sign-up screen inside a Box. A toolbar sits on top, then a scrolling column with
 * headings, form sections, terms text, the register button and a login link, and error snackbars
 * are pinned to the bottom. The view state only drives what is shown and enabled. Every click or
 * input is reported by handing a RegistrationAction to onAction. The form sections come from the
 * show helpers, which all get the same state and callback.
 */
package app.registration

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ui.button.Button as AppButton
import ui.button.TextSize
import ui.button.ButtonState
import ui.button.ButtonStyle
import app.compose.foundation.testTag as withTestTag
import app.feedback.snackbar.Snackbar as AppSnackbar
import app.feedback.snackbar.FeedbackMessage
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.ui2.Toolbar
import app.ui2.ToolbarState
import androidx.compose.runtime.remember

/** Content of the registration screen's loading box. */
class RegisterBoxContent(
    val viewState: RegistrationViewState,
    val onAction: (RegistrationAction) -> Unit,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // with(scope) brings BoxScope into reach, so the snackbars below can use Modifier.align to
        // sit at the bottom center of the box.
        with(scope) {
            // navigationBarsPadding keeps the toolbar and form above the system navigation bar.
            Column(modifier = Modifier.fillMaxSize().navigationBarsPadding()) {
                // The address flow may skip signing up.
                Toolbar(
                    state = ToolbarState(title = stringResource(R.string.signup_toolbar_title), isActionCtaVisible = viewState.isAddressFlow,
                        actionCta = stringResource(R.string.registration_skip)),
                    onBackClick = { onAction(BackButtonClicked) },
                    actionClick = { onAction(SkipButtonClicked) },
                )
                // Only this inner column scrolls, so the toolbar stays in place. imePadding adds
                // the keyboard inset so the fields aren't hidden behind it.
                Column(
                    modifier = Modifier.fillMaxSize()
                        .verticalScroll(rememberScrollState())
                        .imePadding()
                        .padding(horizontal = 16.dp, vertical = 20.dp),
                ) {
                    Text(text = stringResource(R.string.account_signup_title), style = TextStyles.headline)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = stringResource(R.string.account_signup_subtitle),
                        style = TextStyles.body.copy(color = AppColors.secondaryText),
                    )
                    // Each section helper receives the whole view state and the action callback.
                    // The spacers between them set fixed gaps in dp.
                    showTextField(viewState, onAction)
                    Spacer(modifier = Modifier.height(24.dp))
                    showGoogleSignIn(viewState, onAction)
                    Spacer(modifier = Modifier.height(14.dp))
                    showAddressFields(viewState, onAction)
                    Spacer(modifier = Modifier.height(14.dp))
                    showCheckableList(viewState, onAction)
                    Spacer(modifier = Modifier.height(32.dp))
                    showTermsText(
                        modifier = Modifier.fillMaxWidth(),
                        onClick = { onAction(TermsAndConditionsClicked) },
                    )
                    Spacer(modifier = Modifier.height(32.dp))
                    // The button is enabled once every field is valid. The tag "button_register" is
                    // how tests find the button.
                    AppButton(
                        state = ButtonState(stringResource(R.string.account_signup_button), ButtonStyle.Filled, isEnabled = viewState.isAllValid),
                        modifier = Modifier.fillMaxWidth().withTestTag("button_register"),
                        onClick = { onAction(RegisterButtonClicked) },
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                    // Modifier.align here is the Column's horizontal alignment, which centers the
                    // prompt and the login link as one row.
                    Row(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(text = stringResource(R.string.account_signup_have_account), style = TextStyles.caption)
                        // The login link is a text-style button with extra small text, placed
                        // right after the prompt.
                        AppButton(
                            state = ButtonState(stringResource(R.string.account_signup_login), ButtonStyle.Text, TextSize.X_SMALL),
                            modifier = Modifier.wrapContentSize(),
                            onClick = { onAction(LoginButtonClicked) },
                        )
                    }
                }
            }
            // A snackbar appears only when consume() yields a non-null value; it stays until the
            // next event.
            remember(viewState.signInErrorEvent) { viewState.signInErrorEvent?.consume() }?.let {
                // The snackbar is aligned to the bottom center of the box and raised by the
                // navigation bar inset plus 12dp.
                AppSnackbar(
                    message = FeedbackMessage.Error(stringResource(R.string.account_signup_error)),
                    modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(12.dp),
                )
            }
            // Each remember is keyed on its event object, so consume runs once per new event
            // instance rather than on every recomposition. An email already in use shows the
            // generic error text, not the sign-up error.
            remember(viewState.emailAlreadyTakenEvent) { viewState.emailAlreadyTakenEvent?.consume() }?.let {
                AppSnackbar(
                    message = FeedbackMessage.Error(stringResource(R.string.generic_error_message)),
                    modifier = Modifier.align(Alignment.BottomCenter).navigationBarsPadding().padding(12.dp),
                )
            }
        }
    }
}
