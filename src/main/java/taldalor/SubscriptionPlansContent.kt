/*
 * Renders the subscription plans screen in Compose from a TaldaLorState and a PaymentMethodState,
 * and sends each user action back as a SubscriptionPlansEvent through one onEvent callback.
 * SubscriptionPlansScreen picks either a full-screen MaterialTheme wrapper or an expanded bottom
 * sheet, and both host the same SubscriptionPlansContent column. That column stacks, inside one
 * vertical scroll, the header, an optional campaign countdown, the plan list, an optional payment
 * method selector, a footer link, the pay button, the terms text and an optional disclaimer. Apart
 * from remembered scroll and sheet state, the composables keep only the list's expand toggle and a
 * pay-click timestamp; everything else comes from the passed-in state.
 */
package taldalor

import android.os.SystemClock
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberStandardBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ui.button.Button as AppButton
import ui.button.TextSize as ButtonSize
import ui.button.ButtonState
import buttons.ButtonType
import com.melvotec.consumer.feature.subscriptionplans.TaldaLorState
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansEvent
import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansViewModel
import modifiers.clickableWithoutRipple
import app.compose.foundation.conditional
import modifiers.automationTag as testIdentifier
import paymentmethod.PaymentMethodSelector
import app.card.ui.PaymentMethodState
import app.agecheck.AppColors
import app.agecheck.TextStyles

/**
 * Centered full-width footer text. The whole row takes the click, without ripple, so a tap
 * anywhere on it fires onClick, not just a tap on the highlighted part.
 */
@Composable
fun SubscriptionFooterLink(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 16.dp)
            .clickableWithoutRipple { onClick() },
        horizontalArrangement = Arrangement.Center,
    ) {
        // The string is built during composition, so it is rebuilt with the resources on each
        // recomposition.
        val text = buildAnnotatedString {
            val fullText = stringResource(2131953718)
            append(fullText)
            // indexOf finds the first occurrence of the marked part; if it is missing (-1), the
            // text stays unstyled. For example, with a 20-character text and the marked part at
            // 12, characters 12 to 19 get the highlight color.
            val highlightStart = fullText.indexOf(stringResource(2131953719))
            if (highlightStart != -1) {
                // The highlight runs from the marked part to the end of the text
                addStyle(SpanStyle(color = AppColors.highlight), highlightStart, fullText.length)
            }
        }
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = TextStyles.bodyMedium.copy(color = AppColors.textPrimary),
        )
    }
}

/**
 * The content adds its own status-bar padding when state.showAsBottomSheet is false, which is the
 * case whenever SubscriptionPlansScreen chooses this wrapper.
 */
@Composable
fun SubscriptionPlansFullScreen(
    state: TaldaLorState,
    paymentMethodComponentState: PaymentMethodState,
    onEvent: (SubscriptionPlansEvent) -> Unit,
) {
    MaterialTheme {
        SubscriptionPlansContent(state, paymentMethodComponentState, onEvent)
    }
}

/**
 * Header with a centered decorative image (no content description, so accessibility services skip
 * it), an optional title and a fixed subtitle.
 */
@Composable
fun SubscriptionPlansHeader(
    title: String?,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        Image(
            painter = painterResource(2131231411),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterHorizontally),
        )
        // Null and empty titles are both skipped, so no title padding is left behind; long titles
        // are cut after three lines with an ellipsis.
        if (!title.isNullOrEmpty()) {
            Text(
                text = title,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(start = 32.dp, top = 16.dp, end = 32.dp),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = TextStyles.headline.copy(color = AppColors.textSecondary),
            )
        }
        // Keeps 8dp above the subtitle whether or not the title is shown.
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(2131953736),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = TextStyles.bodyLarge.copy(color = AppColors.textPrimary),
        )
    }
}

/**
 * Shows the content as the sheet of a BottomSheetScaffold whose body is empty, over a transparent
 * surface inset by the system bars. The sheet starts expanded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SubscriptionPlansBottomSheet(
    state: TaldaLorState,
    paymentMethodComponentState: PaymentMethodState,
    onEvent: (SubscriptionPlansEvent) -> Unit,
) {
    val scaffoldState = rememberBottomSheetScaffoldState(
        bottomSheetState = rememberStandardBottomSheetState(initialValue = SheetValue.Expanded),
    )
    // Collapsing the sheet closes the screen
    LaunchedEffect(scaffoldState.bottomSheetState) {
        // snapshotFlow emits the current value first (Expanded) and then each distinct change, so
        // only a move into Collapsed sends BackClickedEvent. The effect restarts only if the sheet
        // state object itself changes.
        snapshotFlow { scaffoldState.bottomSheetState.currentValue }.collect { sheetValue ->
            if (sheetValue == SheetValue.Collapsed) {
                onEvent(SubscriptionPlansEvent.BackClickedEvent)
            }
        }
    }
    Surface(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        color = Color.Transparent,
    ) {
        BottomSheetScaffold(
            sheetContent = {
                SubscriptionPlansContent(state, paymentMethodComponentState, onEvent)
            },
            scaffoldState = scaffoldState,
        ) {}
    }
}

/**
 * showAllPlans is held with remember, so it resets when this composable leaves composition. In
 * full-screen mode the flag is never read and every plan is listed.
 */
@Composable
fun SubscriptionPlansList(
    state: TaldaLorState,
    onEvent: (SubscriptionPlansEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    var showAllPlans by remember { mutableStateOf(false) }
    // A soft spring animates the height change when switching between one plan and the full list;
    // the 1x1 threshold ends the animation once within a pixel.
    Column(
        modifier = modifier.animateContentSize(
            animationSpec = spring(stiffness = 200f, visibilityThreshold = IntSize(1, 1)),
        ),
    ) {
        val plans = state.plans
        if (state.showAsBottomSheet && !showAllPlans) {
            // Only the selected plan is shown, otherwise the default one
            val plan = plans.firstOrNull { it.isSelected } ?: plans.first { it.isDefault }
            // Same label rule as in the full list, so a plan looks alike in both modes. When no
            // plan is selected, plans must hold a default one, because first throws
            // NoSuchElementException otherwise.
            if (!plan.label.isNullOrEmpty()) {
                PlanWithLabelItem(plan) { onEvent(it) }
            } else {
                PlanItem(plan) { onEvent(it) }
            }
            // The tap both reports ShowAllPlansClicked and flips the local flag at once; the
            // expansion does not wait for any new state.
            AppButton(
                state = ButtonState(stringResource(2131953384), ButtonType.Text.Primary, ButtonSize.X_SMALL),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(vertical = 16.dp),
                onClick = {
                    onEvent(SubscriptionPlansEvent.ShowAllPlansClicked)
                    showAllPlans = true
                },
            )
        } else {
            plans.forEach { plan ->
                if (!plan.label.isNullOrEmpty()) {
                    PlanWithLabelItem(plan) { onEvent(it) }
                } else {
                    PlanItem(plan) { onEvent(it) }
                }
            }
            // The collapse button appears only in the sheet and just resets the local flag, with
            // no event sent.
            if (state.showAsBottomSheet) {
                AppButton(
                    state = ButtonState(stringResource(2131953385), ButtonType.Text.Primary, ButtonSize.X_SMALL),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(vertical = 16.dp),
                    onClick = { showAllPlans = false },
                )
            }
        }
    }
}

/**
 * Shared body for both presentations; all actions map one-to-one onto SubscriptionPlansEvent
 * values.
 */
@Composable
fun SubscriptionPlansContent(
    state: TaldaLorState,
    paymentMethodComponentState: PaymentMethodState,
    onEvent: (SubscriptionPlansEvent) -> Unit,
) {
    // Padding comes before background, so the background is drawn inside the status-bar inset, not
    // behind it. verticalScroll is last, so the whole column scrolls as one.
    Column(
        modifier = Modifier
            .conditional(!state.showAsBottomSheet, { statusBarsPadding() }, null)
            .background(AppColors.backgroundPrimary, RectangleShape)
            .verticalScroll(rememberScrollState()),
    ) {
        SubscriptionPlansHeader(state.title, Modifier.padding(bottom = 16.dp))
        // Copied to a local so the null check smart-casts for the countdown call.
        val campaignRemainingTime = state.campaignRemainingTime
        if (campaignRemainingTime != null) {
            Text(
                text = stringResource(2131953607),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(8.dp),
                style = TextStyles.bodySmall.copy(color = AppColors.textAccent),
            )
            CampaignRemainingTimeView(
                campaignRemainingTime,
                Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(bottom = 8.dp),
            )
        }
        SubscriptionPlansList(state, onEvent)
        // The payment heading and selector appear together only when the payment state reports
        // itself available.
        if (paymentMethodComponentState.isAvailable()) {
            Text(
                text = stringResource(2131952031),
                modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp),
                style = TextStyles.title.copy(color = AppColors.textSecondary),
            )
            PaymentMethodSelector(
                state = paymentMethodComponentState,
                onClick = { onEvent(SubscriptionPlansEvent.SelectPaymentMethodClicked) },
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .testIdentifier("selectPaymentMethod"),
            )
        }
        SubscriptionFooterLink(onClick = { onEvent(SubscriptionPlansEvent.InfoLinkClicked) })
        // In the sheet the bottom gap follows the navigation bar inset; otherwise it is a fixed
        // 16dp.
        Spacer(
            Modifier.conditional(
                state.showAsBottomSheet,
                { navigationBarsPadding() },
                { height(16.dp) },
            ),
        )
        // Remembered across recompositions. Each pay tap stores SystemClock.elapsedRealtime, which
        // is monotonic and ignores wall-clock changes.
        val lastPayClickTime = remember { mutableLongStateOf(0L) }
        // Label and loading indicator both come from state, so the view model owns the loading
        // flag that is shown after PayClicked.
        AppButton(
            state = ButtonState.primary(state.buttonText, isLoading = state.isButtonLoading),
            modifier = Modifier
                .testIdentifier("pay_button")
                .fillMaxWidth()
                .padding(16.dp),
            onClick = {
                lastPayClickTime.longValue = SystemClock.elapsedRealtime()
                onEvent(SubscriptionPlansEvent.PayClicked)
            },
        )
        SubscriptionTermsText(
            onPrivacyClick = { onEvent(SubscriptionPlansEvent.PrivacyPolicyClicked) },
            onTermsClick = { onEvent(SubscriptionPlansEvent.TermsClicked) },
            onRowClick = { onEvent(SubscriptionPlansEvent.RowLinkClicked) },
        )
        // Local copy for the smart cast; null and empty disclaimers are both skipped.
        val disclaimer = state.disclaimer
        if (!disclaimer.isNullOrEmpty()) {
            Text(
                text = disclaimer,
                modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                style = TextStyles.bodySmall.copy(color = AppColors.textPrimary),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Chooses the wrapper from showAsBottomSheet on each composition. Both wrappers get the current
 * payment state and viewModel::onEvent as the single event sink.
 */
@Composable
fun SubscriptionPlansScreen(viewModel: SubscriptionPlansViewModel) {
    val state = viewModel.uiState.value
    if (state.showAsBottomSheet) {
        SubscriptionPlansBottomSheet(state, viewModel.paymentMethodComponentState.value, viewModel::onEvent)
    } else {
        SubscriptionPlansFullScreen(state, viewModel.paymentMethodComponentState.value, viewModel::onEvent)
    }
}

/**
 * Inside the builder, termsText names the plain link text and shadows the outer annotated string
 * of the same name, which the click handler uses.
 */
@Composable
fun SubscriptionTermsText(
    onPrivacyClick: () -> Unit,
    onTermsClick: () -> Unit,
    onRowClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val termsText = buildAnnotatedString {
        val rowPlaceholder = stringResource(2131953757)
        val privacyPlaceholder = stringResource(2131953756)
        val termsPlaceholder = stringResource(2131953758)
        val rowText = stringResource(2131952436)
        val privacyText = stringResource(2131952416)
        val termsText = stringResource(2131953674)
        // Each placeholder is replaced case-sensitively at all its occurrences, in the order
        // privacy, row, terms. The link ranges below are then searched in the final text.
        val fullText = stringResource(2131953755)
            .replace(privacyPlaceholder, privacyText, false)
            .replace(rowPlaceholder, rowText, false)
            .replace(termsPlaceholder, termsText, false)
        append(fullText)

        // The range starts at the first occurrence of the link text and ends at start plus length
        // (exclusive). For example, a 7-character link found at 40 covers 40 until 47.
        val privacyStart = fullText.indexOf(privacyText)
        val privacyEnd = privacyText.length + privacyStart
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), privacyStart, privacyEnd)
        // Tag and value are the same string; the click handler only looks at the tag.
        addStringAnnotation("privacy_tag", "privacy_tag", privacyStart, privacyEnd)

        val rowStart = fullText.indexOf(rowText)
        val rowEnd = rowText.length + rowStart
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), rowStart, rowEnd)
        addStringAnnotation("row_tag", "row_tag", rowStart, rowEnd)

        val termsStart = fullText.indexOf(termsText)
        val termsEnd = termsText.length + termsStart
        addStyle(SpanStyle(textDecoration = TextDecoration.Underline), termsStart, termsEnd)
        addStringAnnotation("terms_tag", "terms_tag", termsStart, termsEnd)
    }
    // ClickableText reports the tapped character offset. getStringAnnotations(offset, offset)
    // returns the annotations whose range covers it, the first one picks the callback, and taps
    // outside a link do nothing.
    ClickableText(
        text = termsText,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .testTag("subscriptionTermsTag"),
        style = TextStyles.bodySmall.copy(color = AppColors.textPrimary),
        onClick = { offset ->
            termsText.getStringAnnotations(offset, offset).firstOrNull()?.let { annotation ->
                when (annotation.tag) {
                    "terms_tag" -> onTermsClick()
                    "privacy_tag" -> onPrivacyClick()
                    "row_tag" -> onRowClick()
                }
            }
        },
    )
}
