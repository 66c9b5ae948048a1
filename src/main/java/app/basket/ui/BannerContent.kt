/*
 * Shows the banner state's message as a dismissible message inside a snackbar slot, and dismissing
 * it dismisses the host's SnackbarData.
 */
package app.basket.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bannerstate.BannerUiState
import bannerui.DismissibleMessage

@Composable
fun BannerContent(
    state: BannerUiState,
    data: SnackbarData,
) {
    // A null message renders nothing, leaving the snackbar slot empty.
    state.message?.let { message ->
        DismissibleMessage(
            message = message,
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 8.dp),
            onDismiss = { data.dismiss() },
        )
    }
}
