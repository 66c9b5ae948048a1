/*
 * Keyboard action handler that sends a search query intent with the query captured at
 * construction, whatever the action scope.
 */
package address.search.compose

import androidx.compose.foundation.text.KeyboardActionScope
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent

public class KeyboardSearchAction(
  private val query: String,
  private val onEvent: (AddressSearchIntent) -> Unit
  ) : (KeyboardActionScope) -> Unit {
  
  override fun invoke(scope: KeyboardActionScope) {
    onEvent(AddressSearchIntent.OnAddressSearchQuery(query))
  }
}
