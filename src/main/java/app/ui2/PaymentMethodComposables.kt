/*
 * Renders the payment method picker button. SelectPaymentMethodButton animates between two rows
 * chosen by PaymentMethodState: Empty shows a fixed new-payment-method prompt, and Ready shows the
 * method's icon, title and optional subtitle. Both rows use the same minimum height, padding and
 * tagged trailing arrow.
 */
package app.ui2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.agecheck.AppColors
import app.agecheck.TextStyles
import designsystem.NetworkImage
import modifiers.automationTag
import modifiers.clickableArea

// Label row with a trailing arrow icon
@Composable
fun NewPaymentMethodRow() {
    // Minimum height is set before padding, so the whole row is at least 64 dp tall and its
    // content area at least 64 - 2×16 = 32 dp.
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 64.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the label all width left over after the icon, which pushes the arrow to
        // the end edge.
        Text(
            text = stringResource(R.string.new_payment_method),
            modifier = Modifier.weight(1f),
            style = TextStyles.body,
        )
        Icon(
            painter = painterResource(R.drawable.ic_forward),
            contentDescription = null,
            modifier = Modifier.size(24.dp).automationTag("rightArrow"),
            tint = AppColors.iconTint,
        )
    }
}


// Rounded, clickable button that animates between payment method states
@Composable
fun SelectPaymentMethodButton(
    state: PaymentMethodState,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    // A new targetState replays the fade transition, and remember keeps a single transition spec
    // instance across recompositions. Clip comes before clickableArea, so anything that modifier
    // draws stays inside the 16 dp rounded corners. The when below covers both sealed states, so
    // it needs no else branch.
    AnimatedContent(
        targetState = state,
        modifier = modifier
            .background(AppColors.buttonBackground, RoundedCornerShape(16.dp))
            .automationTag("selectPaymentMethodButton")
            .clip(RoundedCornerShape(16.dp))
            .clickableArea(onClick = { onClick() }),
        transitionSpec = remember { AnimatedContentTransform() },
    ) { currentState ->
        when (currentState) {
            is PaymentMethodState.Empty -> NewPaymentMethodRow()
            is PaymentMethodState.Ready -> currentState.ReadyStateRow()
        }
    }
}

// Row with the payment method icon, title, optional subtitle and a trailing arrow
@Composable
fun PaymentMethodState.Ready.ReadyStateRow() {
    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = 64.dp)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is drawn at a fixed 36 by 20 dp, with a local placeholder painter passed to the
        // network image.
        NetworkImage(
            iconUrl,
            Modifier.size(36.dp, 20.dp),
            placeholder = painterResource(R.drawable.apple),
        )
        // Weight 1 gives the text column the width between icon and arrow, so a long title cannot
        // push the arrow off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 16.dp),
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                style = TextStyles.body,
            )
            // A null or empty subtitle is skipped, which leaves a title-only row; a present one is
            // cut to one ellipsized line.
            if (!subtitle.isNullOrEmpty()) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.caption.copy(color = AppColors.secondaryText),
                )
            }
        }
        // This is the same arrow and automation tag as in the empty row.
        Icon(
            painter = painterResource(R.drawable.ic_forward),
            contentDescription = null,
            modifier = Modifier.size(24.dp).automationTag("rightArrow"),
            tint = AppColors.iconTint,
        )
    }
}
