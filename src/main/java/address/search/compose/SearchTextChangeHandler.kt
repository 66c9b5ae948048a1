/*
 * Turns each edit of the search field into a query intent. Newlines are stripped, and edits that
 * leave the text unchanged are skipped.
 */
package address.search.compose

import com.melvotec.consumer.feature.address.search.presentation.AddressSearchIntent

public class SearchTextChangeHandler(
  private val currentText: String,
  private val onEvent: (AddressSearchIntent) -> Unit
  ) : (String) -> Unit {
  
  override fun invoke(text: String) {
    val showKeyboard = text.contains("\n")
    val searchText = text.replace("\n", "")
    // With current text "cafe", the input "cafe\n" strips to "cafe" but still fires because it
    // held a newline; a plain "cafe" fires nothing.
    if (searchText != currentText || showKeyboard) {
      onEvent(AddressSearchIntent.OnAddressSearchQuery(searchText))
    }
  }
}
