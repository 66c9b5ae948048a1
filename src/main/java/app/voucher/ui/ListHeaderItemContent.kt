package app.voucher.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState

// Composable function representing the content of the header item in the list.
// It displays a loading indicator in the center of the list.
@Composable
fun LazyItemScope.ListHeaderItemContent() {
    // Create a box composable to center and align the loading indicator.
    Box(
        modifier = Modifier.fillMaxWidth().defaultMinSize(minHeight = 200.dp), // Fill the width with a minimum height of 200.dp.
        contentAlignment = Alignment.Center // Align the loading indicator in the center.
    ) {
        // Display the loading indicator dots.
        LoadingDots(state = LoadingIndicatorState())
    }
}
