/*
 * Shows a titled banner above the home feed from the view model's UI state. It collects
 * homeUiState and renders only while that state is Ready and carries a top banner. Loading, error
 * or a missing banner make it emit nothing.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melvotec.consumer.feature.home.HomeFragment
import com.melvotec.consumer.feature.home.HomeUiState

/** The information banner on top of the feed, when the loaded toolbar brought one. */
@Composable
fun HomeBanner(fragment: HomeFragment) {
    val state by fragment.viewModel.homeUiState.collectAsState()
    // The early return emits no layout at all, so no empty padded space is left where the banner
    // would be.
    val banner = (state as? HomeUiState.Ready)?.topInfoBannerState ?: return
    Column(modifier = Modifier.fillMaxWidth().background(banner.backgroundColor).padding(16.dp)) {
        Text(banner.title, fontWeight = FontWeight.Bold)
        Text(banner.subtitle)
    }
}
