/*
 * Calls the view model's f with a ScrollToIndex event's index and 0.
 */
package app.category.detail

import G.Q_2

class TabSwitchJob(
    private val viewModel: Q_2,
    private val tabState: CheckoutError
) {
    suspend fun run() {
        val index = (tabState as CheckoutError.ScrollToIndex).index
        viewModel.f(index, 0)
    }
}
