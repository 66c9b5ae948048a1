/*
 * Wraps the view model as a one-argument function that launches handleEvent in viewModelScope for
 * each event and returns immediately.
 */
package wellaria.ui

import androidx.lifecycle.viewModelScope
import com.melvotec.consumer.feature.wellaria.WellaRiaViewEvent
import com.melvotec.consumer.feature.wellaria.handleEvent
import kotlinx.coroutines.launch

private class ViewModelFunctionReference(
  private val viewModel: WellaRiaViewModel
) : Function1<WellaRiaViewEvent, Unit> {
  override fun invoke(event: WellaRiaViewEvent) {
    viewModel.viewModelScope.launch {
      viewModel.handleEvent(event)
    }
  }
}
