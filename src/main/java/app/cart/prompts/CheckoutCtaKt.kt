/*
 * Draws the checkout prompt's error state as a centered box. A text button is pinned to the
 * top-end corner and calls into onRemoveAndCheckout through a remembered wrapper. The body is an
 * empty view whose header is chosen from the substitute error, and every branch retries through
 * onCtaClicked.
 */
package app.cart.prompts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui2.HeaderModel
import app.emptyview.renderEmptyView
import feature.substitutes.jobs.SubstituteError

@Composable
fun CheckoutCta(
    substituteError: SubstituteError?,
    onCtaClicked: () -> Unit,
    modifier: Modifier,
    onRemoveAndCheckout: () -> Unit
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        // The button's content is the shared placeholder lambda, and its click wrapper is rebuilt
        // only when onRemoveAndCheckout changes.
        TextButton(
            content = PlaceholderContentHolder.content,
            modifier = Modifier
                .padding(top = 16.dp, end = 16.dp)
                .align(Alignment.TopEnd),
            onClick = remember(onRemoveAndCheckout) { MultiActionFunction0(onRemoveAndCheckout, 0) },
        )

        // A null error is handled like GeneralError, so the plain static header also shows when no
        // error is given.
        when (substituteError) {
            SubstituteError.GeneralError, null -> {
                renderEmptyView(
                    headerModel = HeaderModel.HeaderFactory.createStatic(),
                    modifier = Modifier
                        .padding(16.dp),
                    onReloadButtonClick = onCtaClicked
                )
            }

            // Only NetworkError uses the header built by createStaticWithMode.
            SubstituteError.NetworkError -> {
                renderEmptyView(
                    headerModel = HeaderModel.HeaderFactory.createStaticWithMode(),
                    modifier = Modifier
                        .padding(16.dp),
                    onReloadButtonClick = onCtaClicked
                )
            }
        }

    }
}
