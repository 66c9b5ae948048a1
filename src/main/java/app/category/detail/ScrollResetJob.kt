/*
 * Suspending job that calls the view model's f with 0, 0.
 */
package app.category.detail

import G.Q_2

class ScrollResetJob(
    private val viewModel: Q_2
) {
    suspend fun run() {
        viewModel.f(0, 0)
    }
}
