/*
 * Suspend block that refreshes home content through the view model but leaves the toolbar alone;
 * the given scope is unused.
 */
package app.home

import com.melvotec.consumer.feature.home.HomeViewModel
import kotlinx.coroutines.CoroutineScope

class HomeRefreshSuspendLambda(
  val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.refreshHome(refreshToolbar = false)
  }
}
