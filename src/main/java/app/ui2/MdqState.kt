package app.ui2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString

/**
 * State of the app's alert dialog, shown by [ObserveDialogState] while [isVisible]. [tag] and [data]
 * come back unchanged in the [ButtonClickEvent] of either button, so one handler can tell dialogs
 * apart. [styledMessage], when set, is shown instead of [message].
 */
@Immutable
data class MdqState(
    val tag: Any? = null,
    val data: Any? = null,
    val isVisible: Boolean = false,
    val title: String = "",
    val message: String? = null,
    val styledMessage: AnnotatedString? = null,
    val primaryButtonText: String = "",
    val secondaryButtonText: String? = null,
    val iconRes: Int? = null,
    val style: Style = Style.Default,
) {
    enum class Style { Default, Destructive }
}
