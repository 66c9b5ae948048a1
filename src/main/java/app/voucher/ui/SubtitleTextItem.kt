package app.voucher.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable function adding a spacer item to a lazy list.
// This function creates a spacer with a height of 16.dp.
@Composable
fun LazyItemScope.SubtitleTextItem() {
  // Emits only a 16.dp gap, the same height DescriptionTextItem uses.
  Spacer(modifier = Modifier.height(16.dp))
}
