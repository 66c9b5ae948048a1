package addresssearch.ui

import app.consent.ConsentCategoryFactory
import com.melvotec.consumer.feature.address.search.presentation.AddressSearchViewModel
import kotlinx.coroutines.flow.update

suspend fun resetSearchState(viewModel: AddressSearchViewModel) {
    // Results, hint and typed text are cleared in one update, so no partial reset is observed.
    viewModel.uiState.update {
        it.copy(
            searchPlaceItems = ConsentCategoryFactory.empty,
            searchHint = SearchContent.empty,
            searchTextValue = ""
        )
    }
}
