/*
 * Shows a camera-permission prompt inside a VisibilityPanel driven by a MutableState that the
 * caller owns. The panel reads visibleState from the current value, and its onHidden callback
 * writes a fresh default state whose isVisible is false. The prompt body is an icon, a caption, a
 * title and a full-width primary button, stacked and centred. The button only forwards to
 * onConfirm, and neither composable changes the state when the user confirms.
 */
package app.camera

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.agecheck.VisibilityPanel
import ui.button.Button
import ui.button.ButtonState

@Composable
fun CameraPermissionDialog(
    state: MutableState<CameraPermissionDialogState>,
    onConfirm: () -> Unit
) {
    // Reading state.value here subscribes this composable, so any write, including the reset from
    // onHidden, recomposes it with the new visibleState.
    val dialogState = state.value
    // The dismiss lambda is remembered without keys, so every recomposition hands VisibilityPanel
    // the same instance; a dismissal hides the dialog again.
    VisibilityPanel(
        visibility = dialogState.visibleState,
        onHidden = remember { { state.value = CameraPermissionDialogState() } }
    ) {
        ConfirmSummaryDialog(onConfirm = onConfirm)
    }
}

@Composable
fun ConfirmSummaryDialog(
    onConfirm: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children are separated by 16 dp gaps and centred horizontally; the caller's modifier applies
    // only to this column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon is decorative, so it has no content description. Because background comes
        // before padding, the circle covers the padding too: 30 + 60 + 30 gives a 120 dp circle
        // around a 60 dp image.
        Image(
            painter = painterResource(id = R.drawable.ic_file),
            contentDescription = null,
            modifier = Modifier
                .background(AppColors.iconBackground, CircleShape)
                .padding(30.dp)
                .size(60.dp),
            colorFilter = ColorFilter.tint(AppColors.iconTint)
        )
        // The caption is emitted before the title, so it sits above it in the column.
        Text(
            text = stringResource( R.string.camera_permission_caption),
            style = TextStyles.caption,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource( R.string.camera_permission_title),
            style = TextStyles.sectionTitle,
            textAlign = TextAlign.Center
        )

        // The button state is rebuilt on every recomposition and is not remembered; its label
        // comes from resources.
        val buttonState = ButtonState.ButtonStateFactory.primary(
            label = stringResource( R.string.camera_permission_button)
        )
        // Clicking calls only onConfirm and leaves the dialog state untouched.
        Button(
            state = buttonState,
            onClick = onConfirm,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
