/*
 * Forwards each received string to the view model, wrapped in an OnFeaturedBadgeViewed event.
 */
package app.account

import account.ui.AccountViewModel
import account.ui.OnFeaturedBadgeViewed

class SearchQueryListener(
    private val sink: AccountViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        sink.onEvent(OnFeaturedBadgeViewed(query))
    }
}
