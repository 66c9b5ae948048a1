/*
 * Draws the payment method chooser body: a footnote heading asking how to pay, followed by a
 * PaymentMethodButton for the given state, which also receives onDismiss. With a null sheetContent
 * the composable emits nothing at all.
 */
package app.delivery4

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.agecheck.TextStyles
import app.card.ui.PaymentMethodButton
import app.card.ui.PaymentMethodState

/**
 * Sheet body shown inside an animated visibility scope; renders nothing when [sheetContent] is null.
 */
@Composable
fun AnimatedVisibilityScope.AnimatedSheetContent(
    sheetContent: PaymentMethodState?,
    onDismiss: () -> Unit,
) {
    // The null check smart-casts sheetContent, so PaymentMethodButton receives a non-null state.
    if (sheetContent != null) {
        Column {
            Text(
                modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
                text = stringResource(id = R.string.choose_how_to_pay),
                style = TextStyles.footnote,
            )
            PaymentMethodButton(
                paymentMethodState = sheetContent,
                onDismiss = onDismiss,
                modifier = Modifier.padding(top = 16.dp),
            )
        }
    }
}
