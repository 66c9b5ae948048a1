/*
 * Fetches the subscription status again, skipping any cached value.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel

class RefreshLambda(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke() {
        viewModel.subscriptionStatus.getStatus(forceFetch = true)
    }
}
