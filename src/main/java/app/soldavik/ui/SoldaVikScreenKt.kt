/*
 * Renders the preference questionnaire from a single view state and sends every user action back
 * as a SoldaVikViewEvent through one onEvent callback. SoldaVikScreen collects the view model's
 * uiState and passes each new state to SoldaVikContent. SoldaVikContent then shows one of three
 * things: an error view with retry, a loading placeholder, or the question page with progress bar,
 * action button and policy text. Apart from scroll position and the progress animation, what is
 * shown follows from the state fields. The action button's label and enabled flag are worked out
 * on each recomposition from showProgress, the step counters and the answer maps.
 */
package app.soldavik.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.survey.BackAndSkipButtons
import app.survey.ShowIcon
import app.survey.SurveyPage
import ui.button.Button
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import androidx.compose.ui.platform.testTag
import app.ui2.renderEmptyView as EmptyView
import app.ui2.HeaderModel
import app.ui2.LabelInfo
import app.ui2.LabelInfoState
import app.ui2.BadgeSize
import app.feedback.snackbar.FeedbackMessage
import app.feedback.snackbar.SnackbarHost
import ui.button.ButtonState
import ui.button.ButtonStyle2
import ui.button.TextSize

/**
 * Shows an info icon beside the disclaimer text and makes the first occurrence of policyLinkLabel
 * inside privacyPolicyLabel an underlined, accent-colored tappable span. If the link label does
 * not occur, the whole text is shown plain and nothing is tappable.
 */
@Composable
private fun PrivacyPolicyText(
    privacyPolicyLabel: String,
    policyLinkLabel: String,
    openPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ds_ic_information_circle),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = AppColors.textPrimary
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Worked example: label "Read our policy here" with link "policy" gives index 9, so the
        // prefix is "Read our ", the link is "policy", and the suffix starts at 9 + 6 = 15, giving
        // " here".
        val index = privacyPolicyLabel.indexOf(policyLinkLabel)
        if (index >= 0) {
            val annotatedText = buildAnnotatedString {
                append(privacyPolicyLabel.substring(0, index))
                // The "privacy_policy" tag must match the tag looked up in onClick below. Because
                // pop() comes right after the link text, the annotation covers exactly that span,
                // so taps on the prefix or suffix find no annotation and do nothing.
                pushStringAnnotation("privacy_policy", "click")
                withStyle(SpanStyle(color = AppColors.accent, textDecoration = TextDecoration.Underline)) {
                    append(policyLinkLabel)
                }
                pop()
                append(privacyPolicyLabel.substring(index + policyLinkLabel.length))
            }
            ClickableText(
                text = annotatedText,
                style = TextStyles.heading.copy(color = AppColors.textPrimary),
                onClick = { offset ->
                    // Only the annotated link part opens the policy
                    annotatedText.getStringAnnotations("privacy_policy", offset, offset)
                        .firstOrNull()
                        ?.let { openPrivacyPolicy() }
                }
            )
        } else {
            Text(
                text = privacyPolicyLabel,
                color = AppColors.textPrimary,
                style = TextStyles.heading
            )
        }
    }
}

/**
 * Centered loading dots filling the available space, used while the state reports loading.
 */
@Composable
private fun Placeholder(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        LoadingDots(state = LoadingIndicatorState())
    }
}

/**
 * Stateless screen body driven only by its arguments. The branch order matters: isError is checked
 * before isLoading, so a state with both set shows the retry view. The back/skip row and the
 * snackbar appear in every branch.
 */
@Composable
internal fun SoldaVikContent(
    soldaVikViewState: SoldaVikViewState,
    modifier: Modifier = Modifier,
    onEvent: (SoldaVikViewEvent) -> Unit
) {
    val translations = soldaVikViewState.translations
    val showProgressBar = soldaVikViewState.showProgress
    val currentStep = soldaVikViewState.currentStep
    val totalSteps = soldaVikViewState.totalSteps

    Box(
        modifier = modifier.fillMaxSize().background(AppColors.surface)
    ) {
        ShowIcon()

        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding()
        ) {

            // Skip is offered only when showProgress is true, the same flag that shows the
            // progress bar.
            BackAndSkipButtons(
                skipLabel = translations.skipButton,
                onBackClick = { onEvent(SoldaVikViewEvent.Back) },
                onSkipClick = { onEvent(SoldaVikViewEvent.Skip) },

                showSkip = showProgressBar
            )

            if (soldaVikViewState.isError) {
                // The minimal header gets a retry label as its secondary button, and pressing it
                // sends Load.
                EmptyView(HeaderModel.HeaderFactory.createMinimal().copy(secondaryButtonLabelResId = R.string.home_retry)) {
                    onEvent(SoldaVikViewEvent.Load)
                }
            } else if (soldaVikViewState.isLoading) {
                Placeholder()

            } else {
                // weight(1f) gives the scrollable question area all height left over after the
                // button and policy text below, keeping those at the bottom of the screen.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                ) {
                    Spacer(modifier = Modifier.height(20.dp))

                    if (showProgressBar) {
                        // The totalSteps check avoids dividing by zero. For example, step 2 of 5
                        // gives 0.4, and the bar animates to the new fraction over 300 ms whenever
                        // the step changes.
                        val fraction = if (totalSteps > 0) currentStep.toFloat() / totalSteps else 0f
                        val animatedProgress by animateFloatAsState(
                            targetValue = fraction,
                            animationSpec = tween(durationMillis = 300),
                            label = "progressAnimation"
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            LinearProgressIndicator(
                                progress = animatedProgress,
                                modifier = Modifier
                                    .weight(1f)
                                    .height(8.dp)
                                    .clip(RoundedCornerShape(38)),
                                color = AppColors.accent,
                                trackColor = AppColors.trackBackground
                            )
                            Spacer(modifier = Modifier.width(8.dp))
                            // Shows the raw counters, for example "2/5".
                            Text(
                                text = "$currentStep/$totalSteps",
                                style = TextStyles.heading
                            )
                        }
                    }

                    Spacer(modifier = Modifier.height(24.dp))
                    // The badge appears only for a non-null, non-empty betaLabel. Its trailing
                    // spacer sits inside the let, so no gap is left when the badge is hidden.
                    translations.betaLabel?.takeIf { it.isNotEmpty() }?.let {
                        LabelInfo(
                            LabelInfoState(
                                it,
                                BadgeSize.SMALL,
                                null,
                                AppColors.infoText,
                                AppColors.infoBackground
                            ),
                            Modifier.padding(horizontal = 16.dp)
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                    }

                    // Nothing is drawn here when currentQuestion is null. Selections are forwarded
                    // unchanged as OptionSelected events, so the view model decides how each
                    // selection type updates the answers.
                    soldaVikViewState.currentQuestion?.let { currentQuestion ->
                        val selectedOptions = soldaVikViewState.selectedOptionValues()
                        SurveyPage(
                            question = currentQuestion,
                            selectedOptions = selectedOptions,
                            onOptionSelected = { questionSlug, optionSlug, selectionType ->
                                onEvent(SoldaVikViewEvent.OptionSelected(questionSlug, optionSlug, selectionType))
                            }
                        )
                    }
                }


                // When showProgress is false, the save-changes label is used whatever the step
                // values are. Otherwise the finish label is used only when currentStep equals
                // totalSteps (for example 5/5), and next is used for every other step.
                val buttonText = when {
                    !showProgressBar -> translations.saveChangesButton
                    currentStep != totalSteps -> translations.nextButton
                    else -> translations.finishButton
                }
                // In single-question mode the button is enabled only when the current answer set
                // differs from the initial one, with a missing map entry counting as empty. For
                // example, initial {a} and current {a} disables it, while current {a, b} enables
                // it. In other modes any non-empty result of selectedOptionValues() is enough.
                val hasChange = if (soldaVikViewState.isSingleQuestion) {
                    val slug = soldaVikViewState.currentQuestion?.slug
                    if (slug != null) {
                        val current = soldaVikViewState.selectedAnswers[slug] ?: emptySet()
                        val initial = soldaVikViewState.initialAnswers[slug] ?: emptySet()
                        current != initial
                    } else false
                } else {
                    soldaVikViewState.selectedOptionValues().isNotEmpty()
                }
                // The button is also disabled while isSubmitting is true.
                val isEnabled = hasChange && !soldaVikViewState.isSubmitting
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .testTag("customerPreferencesSurveyActionButton"),
                    state = ButtonState(
                        label = buttonText,
                        type = ButtonStyle2.Filled,
                        size = TextSize.FULL_WIDTH,
                        isEnabled = isEnabled
                    ),
                    onClick = { onEvent(SoldaVikViewEvent.NextOrFinish) },
                )

                // The link only emits PrivacyPolicyClick; opening the policy is left to whoever
                // handles the event.
                PrivacyPolicyText(
                    privacyPolicyLabel = translations.disclaimerText,
                    policyLinkLabel = translations.disclaimerTextClickablePart,
                    openPrivacyPolicy = { onEvent(SoldaVikViewEvent.PrivacyPolicyClick) }
                )
            }
        }

        // Drawn in the outer Box so it overlays all content at the bottom. It appears only when
        // consume() returns text, which is shown as a Confirmation message without an action
        // button.
        soldaVikViewState.errorMessage?.consume()?.let {
            SnackbarHost(
                message = FeedbackMessage.Confirmation(
                    text = it,
                    actionLabel = null
                ),
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(12.dp)
            )
        }
    }
}


@Composable
internal fun SoldaVikScreen(
    viewModel: FilterViewModel,
    modifier: Modifier = Modifier
){
// Each emission of uiState recomposes the content, and every UI event goes straight to
// viewModel.onEvent.
val state by viewModel.uiState.collectAsState()
    SoldaVikContent(soldaVikViewState = state,
        modifier = modifier,
        onEvent = viewModel::onEvent)

}
