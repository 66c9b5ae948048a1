package app.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvotec.consumer.feature.search.SearchFragment
import app.preload.ImpressionScrollListener
import app.search.glue.SearchSuggestions

@Composable
fun SearchScreenContent(fragment: SearchFragment) {
    // The cast assumes viewStateMirror emits ViewState. Collection pauses while the lifecycle is
    // below STARTED.
    val value = fragment.viewModel.viewStateMirror.collectAsStateWithLifecycle().value as ViewState
    val impressionCapturer: ImpressionScrollListener = fragment.productImpressionCandidateCapturer
    // Keyed on fragment so recompositions reuse the same handler instead of creating a new one
    // each time.
    val onEvent = remember(fragment) { SearchFragmentHandler(fragment, 0) }
    SearchSuggestions(value, impressionCapturer, onEvent, null)
}
