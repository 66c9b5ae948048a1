package app.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The texts of the notification reminder dialog and whether it shows. The default state has empty
 * texts and is hidden. Each button of the dialog runs its action and then hides the dialog through
 * [visibility].
 */
data class NotificationReminderDialogState(
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val summary: String = "",
    @JvmField val footer: String = "",
    @JvmField val visibility: Visibility = Visibility(false),
) {
    /** Observable by Compose, so hiding the dialog recomposes it away. */
    class Visibility(visible: Boolean) {
        var isVisible by mutableStateOf(visible)
    }
}
