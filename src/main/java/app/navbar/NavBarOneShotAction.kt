/*
 * When invoked, refreshes the discount label visibility by delegating to the view model's helper.
 */
package app.navbar

import com.melvotec.consumer.feature.navbar.NavBarViewModel
import kotlinx.coroutines.CoroutineScope

internal class NavBarOneShotAction(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.discountLabelVisibilityHelper.update()
    }
}
