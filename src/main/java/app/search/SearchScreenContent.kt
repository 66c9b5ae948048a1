/*
 * Renders SearchSuggestions from the view model's viewStateMirror and routes every event it emits
 * back to SearchViewModel.onEvent.
 */
package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvotec.consumer.feature.search.SearchEvent
import com.melvotec.consumer.feature.search.SearchFragment
import app.search.glue.SearchSuggestions

@Composable
fun SearchScreenContent(fragment: SearchFragment) {
    // Collection pauses while the lifecycle is below STARTED.
    val value = fragment.viewModel.viewStateMirror.collectAsStateWithLifecycle().value
    // remember, keyed on the fragment, keeps one callback across recompositions and builds a new
    // one only when the fragment changes.
    val onEvent = remember(fragment) { { event: SearchEvent -> fragment.viewModel.onEvent(event) } }
    SearchSuggestions(value, onEvent)
}
