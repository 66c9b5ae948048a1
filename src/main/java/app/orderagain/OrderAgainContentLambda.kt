/*
 * Supplies composable content chosen by kind. Kind 0 renders the Order Again products screen. It
 * passes in the fragment's view model and impression capturer, plus lambdas that open the age
 * verification dialog, open the out-of-stock sheet and handle product clicks. Any other kind
 * renders a loading indicator and uses the owner as its modifier.
 */
package app.orderagain

import androidx.compose.runtime.Composer
import app.highlight.ChangedFlags
import com.melvotec.consumer.feature.orderagain.OrderAgainFragment

class OrderAgainContentLambda(
    private val kind: Int,
    private val owner: Any,
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            // The incoming changed flags are not passed on, so ProductsScreen always receives 0
            // here.
            0 ->
                ProductsScreen(
                    viewModel = (owner as OrderAgainFragment).viewModel,
                    impressionCapturer = (owner as OrderAgainFragment).impressionCapturer,
                    onAgeRotationDialog = ShowAgeVerificationLambda(owner as OrderAgainFragment),
                    onOosBottomSheet = ShowOosRecommendationsLambda(owner as OrderAgainFragment),
                    onProductClick = OrderAgainCallbackLambda(0, owner as OrderAgainFragment),
                    composer = composer,
                    changed = 0,
                )
            else -> LoadingIndicator(modifier = owner as Modifier2, composer = composer, changed = ChangedFlags.update(7))
        }
    }
}
