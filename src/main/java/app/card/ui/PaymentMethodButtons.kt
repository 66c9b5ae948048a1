/*
 * Renders a tappable payment-method row in one of two layouts, chosen by the subtype of
 * PaymentMethodState. PaymentMethodButton dispatches on that subtype. The card and bank variants
 * share the same rounded, bordered, clickable frame and trailing arrow icon. Both pick their
 * colors from the state's theme. The caller's modifier and click handler are passed through
 * unchanged to whichever variant is drawn.
 */
package app.card.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.border
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.R
import app.card.ui.PaymentMethodState.ThemeMode
import app.compose.foundation.clickableWithRipple
import app.compose.foundation.testTag
import app.agecheck.WebPage
import app.agecheck.AppColors.mutedText
import app.agecheck.AppColors.primaryText
import app.agecheck.AppColors.selectedBorder
import app.agecheck.AppColors.subtitleText
import app.agecheck.TextStyles.heading
import app.agecheck.TextStyles.smallLabel
import app.agecheck.TextStyles.subheading

/**
 * Shows a fixed add-payment-method label and reads nothing from the state except its theme.
 */
@Composable
fun CardPaymentButton(state: PaymentMethodState.CardMethodState, modifier: Modifier, onClick: () -> Unit) {
    // Any theme other than Light takes the muted and subtitle colors, so every non-Light mode
    // falls into the dark branch.
    val isLight = state.theme == ThemeMode.Light
    // The order of the chain matters. The border is drawn before the clip, and the clip comes
    // before the clickable so the ripple stays inside the 16dp corners. The padding comes last, so
    // it sits inside the tap area and the whole box, at least 64dp high, responds to touch.
    Row(
        modifier = modifier.defaultMinSize(minHeight = 64.dp).testTag("selectPaymentMethodButton").border(width = 0.5.dp, color = if (isLight) selectedBorder else subtitleText, shape = RoundedCornerShape(16.dp)).clip(RoundedCornerShape(16.dp)).clickableWithRipple(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(text = stringResource(R.string.card_add_payment_method), modifier = Modifier.weight(1f).align(Alignment.CenterVertically), style = subheading.copy(color = if (isLight) primaryText else mutedText))
        Icon(painter = painterResource(R.drawable.selectable_indicator), contentDescription = null, modifier = Modifier.size(24.dp).align(Alignment.CenterVertically).testTag("rightArrow"), tint = if (isLight) primaryText else mutedText)
    }
}

/**
 * Shows the bank's icon, its name and an optional details line taken from the state.
 */
@Composable
fun BankAccountButton(state: PaymentMethodState.BankMethodState, modifier: Modifier, onClick: () -> Unit) {
    val isLight = state.theme == ThemeMode.Light
    Row(
        modifier = modifier.defaultMinSize(minHeight = 64.dp).testTag("selectPaymentMethodButton").border(width = 0.5.dp, color = if (isLight) selectedBorder else subtitleText, shape = RoundedCornerShape(16.dp)).clip(RoundedCornerShape(16.dp)).clickableWithRipple(onClick = onClick).padding(16.dp),
        horizontalArrangement = Arrangement.Start,
    ) {
        // The icon URL goes to WebPage together with a placeholder painter, in a fixed 36x20dp
        // slot.
        WebPage(url = state.iconUrl, modifier = Modifier.size(36.dp, 20.dp).then(Modifier.align(Alignment.CenterVertically)), placeholder = painterResource(R.drawable.bg_whitebutton_pressed))
        Column(modifier = Modifier.weight(1f).align(Alignment.CenterVertically).padding(horizontal = 16.dp)) {
            Text(text = state.name, style = heading.copy(color = if (isLight) primaryText else mutedText))
            // A null or empty details string leaves out the second line entirely. Otherwise the
            // line is cut to one line with an ellipsis.
            if (!state.details.isNullOrEmpty()) {
                Text(text = state.details, modifier = Modifier.fillMaxWidth().padding(top = 4.dp), overflow = TextOverflow.Ellipsis, maxLines = 1, style = smallLabel.copy(color = if (isLight) subtitleText else mutedText))
            }
        }
        Icon(painter = painterResource(R.drawable.selectable_indicator), contentDescription = null, modifier = Modifier.size(24.dp).align(Alignment.CenterVertically).testTag("rightArrow"), tint = if (isLight) primaryText else mutedText)
    }
}

@Composable
fun PaymentMethodButton(state: PaymentMethodState, modifier: Modifier, onClick: () -> Unit) {
    // Dispatches on the state's subtype, and the smart cast lets each variant receive its own
    // state type.
    when (state) {
        is PaymentMethodState.CardMethodState -> CardPaymentButton(state = state, modifier = modifier, onClick = onClick)
        is PaymentMethodState.BankMethodState -> BankAccountButton(state = state, modifier = modifier, onClick = onClick)
    }
}
