/*
 * Picks what to show from the home UI state collected from the fragment's view model, recomposing
 * whenever that flow emits. Loading and Error each draw a centered, padded column, and Ready draws
 * nothing.
 */
package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.home.HomeEvent2
import com.melvotec.consumer.feature.home.HomeFragment
import com.melvotec.consumer.feature.home.HomeUiState
import com.melvotec.consumer.feature.home.R

/**
 * What the home screen shows in place of its feed: a progress indicator while the feed loads,
 * the error with a retry button when it could not be loaded, nothing once it is ready.
 */
@Composable
fun HomePlaceholder(fragment: HomeFragment) {
    val state by fragment.viewModel.homeUiState.collectAsState()
    // Loading and Error are matched by equality and carry no data, so the error view can only show
    // a fixed message.
    when (state) {
        HomeUiState.Loading -> Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            CircularProgressIndicator()
        }
        HomeUiState.Error -> Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(R.string.general_error))
            // Retry only sends an event; the view stays on the error until the view model emits
            // another state, such as Loading.
            Button(onClick = { fragment.viewModel.onEvent(HomeEvent2.Retry) }) {
                Text(stringResource(R.string.home_retry))
            }
        }
        is HomeUiState.Ready -> Unit
    }
}
