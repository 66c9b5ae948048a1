package app.voucher.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Composable function adding a spacer item to a lazy list.
// This function creates a spacer with a height of 46.dp.
@Composable
fun LazyItemScope.TitleTextItem() {
  // Emits no text despite its name; it only reserves 46.dp of vertical space.
  Spacer(modifier = Modifier.height(46.dp))
}
