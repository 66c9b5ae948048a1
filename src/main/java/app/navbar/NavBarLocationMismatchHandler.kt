/*
 * Reacts only to cart count updates by opening the address confirmation sheet at most once per
 * saved state, and only while the location-mismatch feature flag is on.
 */
package app.navbar

import androidx.lifecycle.viewModelScope
import app.cart.CacheCommand
import com.melvotec.consumer.feature.navbar.NavBarViewModel
import featureflags.BooleanFeatureFlag
import kotlinx.coroutines.launch

internal class NavBarLocationMismatchHandler(private val viewModel: NavBarViewModel) {
    suspend operator fun invoke(event: CacheCommand) {
        if (event is CacheCommand.UpdateCount) {
            val handle = viewModel.savedStateHandle
            val featureFlag =
                viewModel.featureFlagRepository.isEnabled(
                    BooleanFeatureFlag.ADDRESS_LOCATION_MISMATCH_WARNING,
                )
            if (!featureFlag) {
                return
            }
            // The shown marker lives in the SavedStateHandle, so it survives recreation, and it is
            // set before launching so a later UpdateCount returns here instead of opening a second
            // sheet.
            if (handle.get<Boolean>("locationAddressMismatchShown") == true) {
                return
            }
            handle["locationAddressMismatchShown"] = true

            // The sheet effect runs in the view model scope rather than the caller's coroutine.
            viewModel.viewModelScope.launch {
                NavBarAddressSheetEffect(viewModel).invoke(this)
            }
        }
    }
}
