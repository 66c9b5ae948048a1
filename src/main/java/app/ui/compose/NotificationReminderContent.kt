/*
 * Draws the notification reminder dialog from a NotificationReminderDialogState and wires up its
 * two buttons. ReminderDialog returns early while the state's visibility is off. Otherwise it
 * opens a Dialog around ReminderContent, passing the state's four texts and two wrapped callbacks.
 * Visibility is Compose state, so setting it to false from a button or a dismiss request
 * recomposes the dialog away. ReminderContent holds no state of its own and only lays out the
 * texts and buttons.
 */
@file:JvmName("NotificationReminderContent")

package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.agecheck.AppColors
import app.agecheck.TextStyles
import ui.button.Button
import ui.button.ButtonState
import ui.button.ButtonStyle
import app.ui2.R

/**
 * The notification reminder dialog, shown while the state's visibility is on. Each button runs
 * its action first and then hides the dialog, so an action that throws leaves it visible.
 */
@Composable
fun ReminderDialog(
    state: NotificationReminderDialogState,
    onDisable: () -> Unit,
    onEnable: () -> Unit,
) {
    // Reading isVisible here subscribes this composable to it, so any later change shows or hides
    // the dialog.
    if (!state.visibility.isVisible) return
    // Tapping outside or pressing back hides the dialog without calling either action.
    Dialog(onDismissRequest = { state.visibility.isVisible = false }) {
        ReminderContent(
            state.title,
            state.subtitle,
            state.summary,
            state.footer,
            {
                // Argument order matters here: this enable wrapper fills onPrimary, which is the
                // filled button, and the disable wrapper below fills onSecondary.
                onEnable()
                state.visibility.isVisible = false
            },
            {
                onDisable()
                state.visibility.isVisible = false
            },
        )
    }
}

/** Title, subtitle and summary, the enable and not-now buttons, then the footer. */
@Composable
fun ReminderContent(
    title: String,
    subtitle: String,
    summary: String,
    footer: String,
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppColors.surface, RoundedCornerShape(16.dp))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = TextStyles.heading.copy(color = AppColors.textPrimary), textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(subtitle, style = TextStyles.subheading.copy(color = AppColors.textPrimary), textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(summary, style = TextStyles.body.copy(color = AppColors.textSecondary), textAlign = TextAlign.Center)
        // The larger 24dp gap separates the buttons from the block of text above them.
        Spacer(Modifier.height(24.dp))
        Button(
            ButtonState(stringResource(R.string.notification_reminder_enable), ButtonStyle.Filled),
            Modifier.fillMaxWidth(),
            onPrimary,
        )
        Spacer(Modifier.height(8.dp))
        Button(
            ButtonState(stringResource(R.string.notification_reminder_not_now), ButtonStyle.Text),
            Modifier.fillMaxWidth(),
            onSecondary,
        )
        Spacer(Modifier.height(16.dp))
        Text(footer, style = TextStyles.footnote.copy(color = AppColors.textSecondary), textAlign = TextAlign.Center)
    }
}
