/*
 * When run, sends a Fetch(true) event to the view model and ignores the coroutine scope.
 */
package app.purchase.ui

import kotlinx.coroutines.CoroutineScope

internal class SetLoadingTrueSuspend(private val maybeResultContext: OosRecommendationsViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    this.maybeResultContext.onEvent(Fetch(true))
  }
}
