/*
 * Suspends for as long as the fragment collects its view model's command channel, passing each
 * received command to AgeVerificationEmitter.
 */
package app.feed.ui

import com.melvotec.consumer.feature.productdetail.ui.ProductDetailFragment
import kotlinx.coroutines.flow.receiveAsFlow

internal suspend fun AgeVerificationFlowLambda(fragment: ProductDetailFragment) {
    val commandFlow = fragment.viewModel.commandChannel
    // receiveAsFlow means each command is taken from the channel by one collector only; collect
    // returns only when the channel is closed.
    commandFlow.receiveAsFlow().collect(AgeVerificationEmitter(fragment))
}
