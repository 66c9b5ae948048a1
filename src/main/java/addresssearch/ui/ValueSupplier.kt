/*
 * Supplies a value on demand, choosing by branchIndex how to read it from the captured
 * primaryDescriptor. Branch 0 reads the prefilled address from the view model's saved state.
 */
package addresssearch.ui

import app.math.SizeCalculator
import app.slider.SliderConfig
import app.slider.SliderValueProvider
import app.units.DpValue
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel

class ValueSupplier(
    private val primaryDescriptor: Any,
    private val branchIndex: Int
) : () -> Any? {

    override operator fun invoke(): Any? {
        when (branchIndex) {
            0 -> {
                val viewModel = primaryDescriptor as AddressSearchViewModel
                val savedState = viewModel.savedState
                // Looks the value up under the KEY_PREFILLED_ADDRESS key as a String.
                return savedState.get<String>("KEY_PREFILLED_ADDRESS")
            }

            else -> {
                // Any index other than 0 treats the descriptor as a slider provider and calls it
                // again on every invocation.
                val provider = primaryDescriptor as SliderValueProvider
                // Passes SliderConfig's start and end values with the provider's current value to
                // lerp and wraps the result as a DpValue.
                return DpValue(
                    SizeCalculator.lerp(
                        SliderConfig.startValue,
                        SliderConfig.endValue,
                        provider.invoke()
                    )
                )
            }
        }
    }
}
