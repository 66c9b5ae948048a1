package app.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import message.InfoMessage
import message.MessageState

/**
 * List item showing a message with title, description and icon resources.
 */
val emptyStateItem: @Composable LazyItemScope.() -> Unit = {
    InfoMessage(
        MessageState.Resources(2131953923, 2131953921, 2131231502),
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 32.dp),
        false,
    )
}
