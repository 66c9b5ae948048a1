/*
 * Draws the close icon button for an app bar row, and a click calls the view model's
 * onBackClicked; the RowScope argument is not used.
 */
package app.ui.compose3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melvotec.consumer.feature.address.selectoutdoor.SelectOutdoorViewModel

class AppBarContent(val viewModel: SelectOutdoorViewModel) {
    @Composable
    operator fun invoke(appBarScope: RowScope) {
        // The bound reference is remembered per view model, so recomposition reuses it until the
        // view model changes.
        val handleBackClicked = remember(viewModel) { viewModel::onBackClicked }
        IconButton(onClick = handleBackClicked) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}
