/*
 * Renders the cancelled-order screen: the cancelled state's optional amount decides the body text,
 * which goes with a fixed headline and icon into renderEmptyView. CancelButton is a separate
 * secondary-style button that only forwards clicks to its caller.
 */
package app.ui.cancellation

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.cart.model.PriceFormatter
import app.ui2.renderEmptyView
import app.ui2.HeaderModel
import ui.button.Button
import ui.button.ButtonState

@Composable
internal fun CancellationDetails(
    cancellationCancellationState: CancellationState.Cancelled,
    modifier: Modifier = Modifier
) {

    // With an amount, the formatted price is spliced into the subtitle in bold; a null amount
    // falls back to the subtitle without an amount.
    val bodyText = cancellationCancellationState.amount?.let { price ->
        val amount = PriceFormatter.format2(price, false)
        val paid = stringResource(R.string.under_the_hood_eta_cancelled_header_paid)
        val detailString = stringResource(R.string.under_the_hood_eta_cancelled_subtitle)

        // The paid label inside the subtitle marks where the bold amount goes
        buildAnnotatedString {
            // The paid label is replaced by the amount, so a subtitle "Refund PAID soon" with
            // label "PAID" becomes "Refund " plus the bold amount plus " soon".
            append(detailString.substringBefore(paid))
            withStyle(SpanStyle(fontWeight = FontWeight.j)) {
                append(amount)
            }
            append(detailString.substringAfter(paid))
        }
    } ?: AnnotatedString(stringResource(R.string.under_the_hood_eta_cancelled_subtitle_without_amount))

    EmptyView.renderEmptyView(
        HeaderModel.DynamicHeader(
            headline = stringResource(R.string.under_the_hood_eta_cancelled_header),
            body = bodyText,
            iconResId = R.drawable.fp_ic_cashback,
        ),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        false
    )
}

/**
 * The caller's modifier is kept and 24dp padding is added on top.
 */
@Composable
internal fun CancelButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) = Button(
    state = ButtonState.ButtonStateFactory.secondary(
        label = stringResource(R.string.under_the_hood_eta_cancelled_cancel_btn)
    ),
    modifier = modifier.padding(24.dp),
    onClick = onClick
)
