/*
 * Draws the order feedback UI in Compose from a CustomerFeedbackViewState and reports every user
 * action through one onEvent callback as a FeedbackEvent. These functions hold no feedback state
 * of their own. FeedbackScreen shows RatingContent, where the stars and the details form are
 * always visible. FeedbackContent starts with only the stars and expands the error area and
 * details form once hasVoted is true. Both share FeedbackDetailsForm for chips, a free-text
 * comment and a submit button. Star taps pick OnStarClicked or OnStarUpdateClicked from hasVoted,
 * so the state holder decides what an update means.
 */
package app.feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.agecheck.CollapsibleContent
import app.compose.lambdas.StarRatingBar
import app.textfield.DefaultTextFieldStyle
import app.textfield.TextField
import kotlinx.collections.immutable.toPersistentMap
import app.ui2.ChipSelectionSection
import ui.button.Button
import ui.button.ButtonState

/**
 * Applies full width, 16dp padding and imePadding, so the content is padded by the on-screen
 * keyboard's height while the keyboard is shown.
 */
@Composable
internal fun FeedbackScreen(
    state: CustomerFeedbackViewState,
    onEvent: (FeedbackEvent) -> Unit,
) {
    RatingContent(
        state = state, 
        onEvent = onEvent,
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .imePadding()
    )
}

/**
 * Unlike FeedbackContent, this always shows the details form. The heading switches on
 * hasAlreadyRated while the caption stays fixed.
 */
@Composable
internal fun RatingContent(
    state: CustomerFeedbackViewState,
    onEvent: (FeedbackEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Stars here send OnStarUpdateClicked once a vote exists, as FeedbackContent does.
        StarRatingBar(
            heading = if (state.feedbackState.hasAlreadyRated) {
                stringResource(R.string.mthHasAlreadyRatedTitleText)
            } else {
                stringResource(R.string.mthExperenceThankYouTitle)
            },
            caption = stringResource(R.string.mthHasAlreadyRatedTitleSubtext),
            rating = state.voteState,
            onStarClick = {
                if (state.hasVoted) {
                    onEvent(FeedbackEvent.OnStarUpdateClicked(it))
                } else {
                    onEvent(FeedbackEvent.OnStarClicked(it))
                }
            },
        )
        Spacer(Modifier.height(24.dp))
        FeedbackDetailsForm(
            state = state,
            onEvent = onEvent,
        )
    }
}

@Composable
internal fun FeedbackDetailsForm(
    state: CustomerFeedbackViewState,
    onEvent: (FeedbackEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    val feedback = state.feedbackState
    // The FocusRequester is remembered so the same instance survives recomposition, and it is
    // attached to the comment field.
    val focusRequester = remember { FocusRequester() }
    // This may be null when no keyboard controller is available, hence the safe call in onDone.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(modifier = modifier) {
        // The chip list gets selectedChips items and a persistent copy of chipsState items. It
        // takes the remaining height through weight(1f) and scrolls on its own, so the comment
        // field and button stay below it.
        ChipSelectionSection.ChipSelectionContent(
            feedback.selectedChips.items,
            feedback.chipsState.items.toPersistentMap(),
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            onClick = { key, isSelected ->
                onEvent(
                    FeedbackEvent.OnFeedbackClicked(
                        key,
                        isSelected
                    )
                )
            },
        )
        // The field is fully controlled: it shows feedback.additionalFeedback, so typed text
        // appears only after the state holder applies OnAdditionalFeedback. The IME Done action
        // only hides the keyboard and does not submit.
        TextField(
            value = feedback.additionalFeedback,
            label = stringResource(R.string.mthFeedbackLeaveAFeedback),
            onValueChange = { onEvent(FeedbackEvent.OnAdditionalFeedback(it)) },
            modifier = Modifier
                .testTag("additionalFeedback")
                .fillMaxWidth()
                .focusRequester(focusRequester),
            height = 116f,
            keyboardOptions = DefaultTextFieldStyle.keyboardOptions.copy(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
        )
        Spacer(Modifier.height(38.dp))
        // The button has no enabled condition here, so SubmitFeedback is sent on every tap.
        Button(
            state = ButtonState.primary(label = stringResource(R.string.submit_rating)),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEvent(FeedbackEvent.SubmitFeedback) },
        )
    }
}

@Composable
internal fun FeedbackContent(
    state: CustomerFeedbackViewState,
    onEvent: (FeedbackEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // Once a vote exists, the top spacer fades and shrinks away, which moves the stars up.
        AnimatedVisibility(
            visible = !state.hasVoted,
            exit = fadeOut() + shrinkVertically()
        ) {
            Spacer(Modifier.height(24.dp))
        }
        // The hasVoted check comes first, so hasAlreadyRated affects the title only after a vote.
        // For example, hasVoted false with hasAlreadyRated true still shows the how-was-your-order
        // title.
        StarRatingBar(
            heading = when {
                !state.hasVoted -> stringResource(R.string.mthExperenseHowWasYourOrderTitle)
                state.feedbackState.hasAlreadyRated -> stringResource(R.string.mthHasAlreadyRatedTitleText)
                else -> stringResource(R.string.mthExperenceThankYouTitle)
            },
            caption = when {
                !state.hasVoted -> stringResource(R.string.mthExperienceTapToRateTitle)
                else -> stringResource(R.string.mthHasAlreadyRatedTitleSubtext)
            },
            rating = state.voteState,
            onStarClick = {
                // A rating given after the first vote counts as an update.
                if (state.hasVoted) {
                    onEvent(FeedbackEvent.OnStarUpdateClicked(it))
                } else {
                    onEvent(FeedbackEvent.OnStarClicked(it))
                }
            }
        )

        // The error area and the details form ("Tell us more about your order": chips, comment,
        // send) appear only after a vote. ErrorDialog then shows content only for
        // ErrorState.Message.
        AnimatedVisibility(visible = state.hasVoted, enter = expandVertically()) {
            Column {
                // The error area's button emits CloseFeedback rather than a separate navigation
                // event.
                ErrorDialog(state.errorState){ onEvent(FeedbackEvent.CloseFeedback) }
                Spacer(Modifier.height(24.dp))
                FeedbackDetailsForm(state = state, onEvent = onEvent)
            }
        }
    }
}

@Composable
internal fun ErrorDialog(
    errorState: ErrorState,
    onClose: () -> Unit
){
    // The inner when repeats the Message check, so any other state renders nothing inside.
    CollapsibleContent(errorState is ErrorState.Message){
        when(errorState){
            is ErrorState.Message -> {
                // The shown text is a fixed string resource, and nothing is read from the
                // ErrorState.Message instance.
                Text(
                    stringResource(R.string.mthExperienceRatingGateErrorTitle)
                )
                Button(
                    modifier = Modifier.fillMaxWidth(),
                    state = ButtonState.primary(stringResource(R.string.mthExperienceGoToOrderHistoryButton)),
                    onClick = onClose
                )
            }
            else -> {}
        }
    }
}
