package app.voucher.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// This function adds a spacer item to a lazy list.
@Composable
fun LazyItemScope.DescriptionTextItem() {
  // Create a spacer with a height of 16.dp.
  Spacer(modifier = Modifier.height(16.dp))
}
