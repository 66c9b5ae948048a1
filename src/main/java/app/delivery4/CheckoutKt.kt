/*
 * Renders the checkout page and reports user actions as CheckoutAction values through a single
 * onNavigate callback. CheckoutContent draws a scrolling column whose sections overlap a
 * fixed-height map header, with a back button on top that stays put while the content scrolls. It
 * keeps the scroll position and a once-only flag, which two effects watch: one reports the first
 * scroll, the other returns to the top when the delivery-option error carries a scroll request.
 * CheckoutScreen wraps the body in MaterialTheme, and TermsText builds the legal sentence with
 * three clickable links.
 */
package app.delivery4

import app.analytics.checkout.CheckoutViewModel
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.R
import app.card.ui.PaymentMethodState
import app.cart.summary.CartSummary
import app.cart.summary.CartSummaryState
import app.checkout.delivery.DeliveryOptionsState
import app.checkout.delivery.DeliveryOptionErrorState
import app.compose.foundation.testTag
import app.ui.buttons.RoundIconButton
import app.ui.ridertip.RiderTips
import app.ui.ridertip.RiderTipsState
import app.ui2.AddressDetails
import app.ui2.AddressDetailsState
import app.ui2.VoucherRow
import app.delivery4.VoucherState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.google.android.gms.maps.model.LatLng

@Composable
fun CheckoutContent(
    stateHolder: DeliveryOptionsState,
    state: DeliveryLocation,
    addressDetails: AddressDetailsState,
    riderTips: RiderTipsState,
    deliveryOptionsState: DeliveryOptionsState,
    voucherState: VoucherState,
    paymentMethodState: PaymentMethodState,
    cartSummary: CartSummaryState,
    buttonState: ButtonState,
    deliveryOptionError: DeliveryOptionErrorState,
    onNavigate: (CheckoutAction) -> Unit,
    modifier: Modifier,
) {
    // Shared by verticalScroll and both effects below, so they all see the same position.
    val scrollState = rememberScrollState()
    // Remembered across recompositions and never reset here, so the Scrolled action fires at most
    // once while this composable stays in composition.
    val scrollTracked = remember { mutableStateOf(false) }
    // derivedStateOf re-reads on every scroll change but only notifies readers when the boolean
    // flips. Example: at offset 0 it is false; at offset 12 with no report yet it turns true; once
    // scrollTracked is set it goes back to false.
    val shouldTrackScroll = remember { derivedStateOf { !scrollTracked.value && scrollState.value > 0 } }
    // Keyed on the boolean, so the effect restarts on each flip; the restart caused by the return
    // to false finds the condition false and does nothing.
    LaunchedEffect(shouldTrackScroll.value) {
        if (shouldTrackScroll.value) {
            // Setting the flag makes the derived value false for good, so later scrolls do not
            // report again.
            scrollTracked.value = true
            onNavigate(CheckoutAction.Scrolled)
        }
    }
    // Keyed on the request, so each new scroll-to-top request animates again even while the
    // previous one is still non-null. A null request does nothing.
    LaunchedEffect(deliveryOptionError.scrollToTop) {
        if (deliveryOptionError.scrollToTop != null) {
            scrollState.animateScrollTo(0)
        }
    }

    Box(modifier) {
        Column(
            Modifier
                .background(AppColors.background)
                .verticalScroll(scrollState)
        ) {
            Box {
                // The map box is 274dp tall while the content starts after a 200dp spacer, so the
                // sections overlap the map's lower 74dp; the 96dp gradient covers from 178dp to
                // 274dp.
                Box(Modifier.fillMaxWidth().height(274.dp)) {
                    // LatLng takes latitude then longitude, so the coordinates pair is read as
                    // first = latitude, second = longitude.
                    CheckoutMap(
                        LatLng(state.coordinates.first, state.coordinates.second),
                        PaddingValues(start = 8.dp, bottom = 64.dp),
                        Modifier.fillMaxWidth().height(274.dp),
                    )
                    // Fades the lower edge of the map into the page background
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(96.dp)
                            .align(Alignment.BottomStart)
                            .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.background)))
                    )
                }
                // Placed after the map box in the same Box, so it is drawn over the map rather
                // than below it.
                Column(Modifier.fillMaxWidth()) {
                    // The content starts over the lower part of the map
                    Spacer(Modifier.height(200.dp))
                    Column(Modifier.fillMaxWidth().padding(16.dp)) {
                        Text(stringResource(R.string.checkout_address_title), style = TextStyles.heading)
                        Spacer(Modifier.height(8.dp))
                        AddressDetails(addressDetails, Modifier.fillMaxWidth().padding(top = 8.dp)) {
                            onNavigate(CheckoutAction.EditAddress)
                        }
                        Spacer(Modifier.height(20.dp))
                        // This row reads stateHolder, while DeliveryOptions further down reads the
                        // separate deliveryOptionsState parameter; the chosen value is wrapped in
                        // DeliveryOptionSelected.
                        CheckoutDeliveryRow(stateHolder, { onNavigate(CheckoutAction.DeliveryOptionSelected(it)) })
                        Spacer(Modifier.height(24.dp))
                        Text(stringResource(R.string.checkout_voucher_title), style = TextStyles.heading)
                        Spacer(Modifier.height(8.dp))
                        VoucherRow(voucherState, { onNavigate(CheckoutAction.EditVoucher) }, Modifier.fillMaxWidth())
                        Spacer(Modifier.height(8.dp))
                        DeliveryOptions(
                            deliveryOptionsState,
                            { onNavigate(CheckoutAction.OpenDeliveryOptions) },
                            { onNavigate(CheckoutAction.ResetDeliveryOptions) },
                        )
                        Spacer(Modifier.height(24.dp))
                        Text(stringResource(R.string.checkout_rider_tip_title), style = TextStyles.heading)
                        Spacer(Modifier.height(8.dp))
                        RiderTips(riderTips) { onNavigate(CheckoutAction.TipSelected(it)) }
                        Spacer(Modifier.height(24.dp))
                        Text(stringResource(R.string.account_wallet_title), style = TextStyles.heading)
                        PaymentMethodRow(paymentMethodState) { onNavigate(CheckoutAction.OpenPaymentMethods) }
                        Spacer(Modifier.height(30.dp))
                        CartSummary(cartSummary, { onNavigate(CheckoutAction.OpenFeeInfo) }) {
                            onNavigate(CheckoutAction.OpenPrimeInfo)
                        }
                        Spacer(Modifier.height(24.dp))
                        // The tag is on the wrapping box, so tests locate the button area by
                        // checkoutButtonBox.
                        Box(Modifier.testTag("checkoutButtonBox")) {
                            // PlaceOrder carries the buttonState of the composition that built
                            // this lambda, so the receiver gets the state that was on screen when
                            // the button was tapped.
                            CheckoutButton(buttonState, { onNavigate(CheckoutAction.PlaceOrder(buttonState)) })
                        }
                        Spacer(Modifier.height(16.dp))
                        TermsText(onNavigate)
                    }
                }
            }
        }
        // Drawn last in the outer Box, so it sits above the scrolling column and does not move
        // with it; statusBarsPadding keeps it clear of the status bar.
        RoundIconButton(
            R.drawable.ic_checkout_back,
            Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(start = 8.dp, top = 8.dp),
            "back",
            AppColors.iconTint,
            PaddingValues(4.dp),
        ) {
            onNavigate(CheckoutAction.Back)
        }
    }
}

@Composable
internal fun CheckoutScreen(viewModel: CheckoutViewModel) {
    // The state holder's states are Compose states: reading them recomposes the screen.
    val state = viewModel.stateHolderRef
    MaterialTheme {
        CheckoutScreenBody(state, viewModel)
    }
}

@Composable
fun TermsText(consumer: (CheckoutAction) -> Unit, modifier: Modifier = Modifier) {
    // buildAnnotatedString is inline, so the composable stringResource calls inside its block run
    // in this composable's scope.
    val text = buildAnnotatedString {
        val rowPlaceholder = stringResource(R.string.checkout_terms_row_placeholder)
        val privacyPlaceholder = stringResource(R.string.checkout_terms_privacy_placeholder)
        val termsPlaceholder = stringResource(R.string.checkout_terms_terms_placeholder)
        val rowText = stringResource(R.string.checkout_terms_row)
        val privacyText = stringResource(R.string.checkout_terms_privacy)
        val termsText = stringResource(R.string.checkout_terms_terms)
        // The template holds placeholders that are swapped for the link texts
        val fullText = stringResource(R.string.checkout_terms)
            .replace(privacyPlaceholder, privacyText, false)
            .replace(rowPlaceholder, rowText, false)
            .replace(termsPlaceholder, termsText, false)
        append(fullText)
        // One underline style is shared by all three links.
        val linkStyles = TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline))

        // Each link text must occur in fullText: indexOf gives the first match, or -1 if there is
        // none, and the range runs from that start to start plus the text's length. Example: in
        // "Read Privacy and Terms", Privacy spans 5 to 12.
        val privacyStart = fullText.indexOf(privacyText)
        // A Clickable link calls the listener instead of opening a URL; the tag string names the
        // annotation.
        addLink(
            LinkAnnotation.Clickable(
                "privacy",
                linkStyles,
                LinkInteractionListener { consumer(CheckoutAction.OpenPrivacyPolicy) },
            ),
            privacyStart,
            privacyText.length + privacyStart,
        )

        val rowStart = fullText.indexOf(rowText)
        addLink(
            LinkAnnotation.Clickable(
                "row",
                linkStyles,
                LinkInteractionListener { consumer(CheckoutAction.OpenRightOfWithdrawal) },
            ),
            rowStart,
            rowText.length + rowStart,
        )

        val termsStart = fullText.indexOf(termsText)
        addLink(
            LinkAnnotation.Clickable(
                "terms",
                linkStyles,
                LinkInteractionListener { consumer(CheckoutAction.OpenTerms) },
            ),
            termsStart,
            termsText.length + termsStart,
        )
    }
    // The test tag is added after the caller's modifier, so the caller's chain is kept and tests
    // find the text by checkout_terms.
    Text(
        text,
        modifier.testTag("checkout_terms"),
        style = TextStyles.caption.copy(color = AppColors.textSecondary),
    )
}
