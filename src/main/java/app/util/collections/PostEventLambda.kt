/*
 * Emits one destination on feedbackChannel. It suspends until the current subscribers take it, and
 * the destination is lost when none are collecting.
 */
package app.util.collections

import com.melvotec.consumer.feature.helpcenter.HelpCenterDestination
import kotlinx.coroutines.CoroutineScope

class PostEventLambda(
    val viewModel: HelpCenterProductsViewModel,
    val event: HelpCenterDestination,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.feedbackChannel.emit(event)
    }
}
