/*
 * FeedbackScreen wraps FeedbackForm in a Material theme, a loading overlay and a top bar whose
 * back button calls onBackPressed. FeedbackForm lays out a scrolling column with a prompt, an
 * AddressCard from the view model's items, a CommentField bound to comment, and a send button.
 * Data flows one way: the composables read the view model's MutableState values, which makes them
 * recompose when the view model writes those states. User input goes back only through
 * onCommentChanged and onConfirmClick.
 */
package app.feedback.ui

import address.card.AddressCard
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.layout2.LoadingOverlay
import app.agecheck.TextStyles
import app.map.CommentField
import ui.button.Button
import ui.button.ButtonState

@Composable
fun FeedbackScreen(
    viewModel: FeedbackViewModel,
    onBackPressed: () -> Unit
) {
    MaterialTheme {
        // The overlay shows while the view model's description (its loading flag) is true, over the title bar
        // with its back action and the form.
        LoadingOverlay(isLoading = viewModel.description.value) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The title is read from viewModel.title during composition, so the bar updates
                // whenever the view model sets a new title.
                TopAppBar(
                    title = { Text(text = viewModel.title.value) },
                    navigationIcon = {
                        IconButton(onClick = onBackPressed) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                    },
                    backgroundColor = AppColors.surface,
                )
                FeedbackForm(viewModel)
            }
        }
    }
}

@Composable
fun FeedbackForm(viewModel: FeedbackViewModel) {
    // Padding comes after verticalScroll, so the 12 dp side margins sit inside the scrolling
    // content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.whom_do_u_want_to_give_feedback),
            color = AppColors.textPrimary,
            style = TextStyles.sectionTitle
        )
        Spacer(
            modifier = Modifier.height(35.dp)
        )
        // This remembers the state holder itself, not its value; reading value on the next line
        // still tracks each later write to items.
        val state = remember { viewModel.items }
        AddressCard(state = state.value)
        Text(
            text = stringResource(R.string.u_can_write_comment_to_driver_only),
            color = AppColors.textPrimary,
            style = TextStyles.footnote
        )
        Spacer(
            modifier = Modifier.height(12.dp)
        )
        CommentField(
            comment = viewModel.comment.value,
            onCommentChanged = remember(viewModel) {
                viewModel::onCommentChanged
            }
        )
        Text(
            text = stringResource(R.string.twenty_five_symbols_left),
            color = AppColors.textPrimary,
            style = TextStyles.caption
        )
        Spacer(
            modifier = Modifier.weight(1f)
        )
        Spacer(
            modifier = Modifier.height(35.dp)
        )
        // The click passes nothing to onConfirmClick; the form's only input to the view model is
        // the earlier onCommentChanged calls.
        Button(
            state = ButtonState.primary(
                label = stringResource(R.string.send)
            ),
            modifier = Modifier.fillMaxWidth(),
            onClick = remember(viewModel) { viewModel::onConfirmClick }
        )
        Spacer(
            modifier = Modifier.height(24.dp)
        )
    }
}
