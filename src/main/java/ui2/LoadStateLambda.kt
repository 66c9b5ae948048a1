/*
 * Loads category details in order. It marks an initial load when the listing is empty, opens a
 * usability log step, and fetches the details. On success, it applies them and logs navigation. On
 * failure, it handles the error and logs a replacing navigation.
 */
package ui2

import androidx.lifecycle.viewModelScope
import app.product.api.Outcome
import app.steplog.Destination
import kotlinx.coroutines.launch

class LoadStateLambda(
        private val owner: CategoryDetailsViewModel
)
{
    suspend operator fun invoke()
    {
        // Signal the initial load only while the listing has no items yet
        if (owner.uiState.flow.value.listingState.items.isEmpty())
        {
            owner.updateState(InitialCategoryLoad(owner.lazyFeatureFlag.value))
        }

        // The log destination and the fetch both read the pricing flag value.
        val script = Destination.Category(owner.lazyPricingFlag.value)
        owner.usabilityLogger.open(script)

        when (val outcome = owner.categoryDetailsLoader.fetchDetails(owner.lazyPricingFlag.value))
        {
            is Outcome.Failure -> {
                val error = outcome.model
                // The error handler runs in its own coroutine, so the replacing navigation below
                // is logged without waiting for it.
                owner.viewModelScope.launch {
                    owner.categoryFetchErrorHandler.handle(error, owner)
                }
                owner.usabilityLogger.navigateReplacing(script, error.message)
            }
            is Outcome.Success -> {
                owner.loadCategoryDetailsResult(outcome.value)
                owner.usabilityLogger.navigate(script)
            }
        }
    }
}
