/*
 * Forwards each screen event to the view model by launching a CountryEffectHandler coroutine in
 * its viewModelScope, so invoke returns at once.
 */
package countrylist

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

internal class EventForwarder(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function1<ScreenEvent, Unit> {
    override fun invoke(event: ScreenEvent) {
        // The cast throws if the bound receiver is not a CountryListViewModel.
        val viewModel = receiver as CountryListViewModel
        val scope = viewModel.viewModelScope
        scope.launch(
            block = CountryEffectHandler(event, viewModel, null),
        )
    }
}
