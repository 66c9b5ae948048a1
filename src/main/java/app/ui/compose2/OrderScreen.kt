/*
 * Renders the help-center main screen from HelpCenterViewModel state. OrderScreen collects uiState
 * as Compose state, so each new value recomposes OrderContent. OrderContent reports screen views,
 * back presses, error dismissal and topic taps upward as HelpCenterEvent values. ErrorBanner is a
 * separate message row with an optional retry button.
 */
package app.ui.compose2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.TextStyles
import ui.button.Button
import ui.button.TextSize
import ui.button.ButtonState
import app.help.ui.ErrorBanner as ErrorView
import app.help.ui.LoadingIndicator
import app.help.ui.TopicSection
import app.helpcenter.state.HelpCenterMainViewState
import app.support.events.HelpCenterEvent
import app.util.collections.HelpCenterViewModel

@Composable
fun OrderScreen(
    viewModel: HelpCenterViewModel,
    modifier: Modifier,
    onEvent: (HelpCenterEvent) -> Unit
) {
    val viewState = viewModel.uiState.collectAsState().value
    OrderContent(viewState, modifier, onEvent)
}

@Composable
fun OrderContent(
    viewState: HelpCenterMainViewState,
    modifier: Modifier,
    onEvent: (HelpCenterEvent) -> Unit
) {
    LaunchedEffect(Unit) {
        onEvent(HelpCenterEvent.ScreenViewed)
    }

    // While this content is composed, system back is turned into a close event instead of default
    // navigation.
    BackHandler {
        onEvent(HelpCenterEvent.CloseHelpCenter)
    }

    // Error wins over loading: when both flags are set, only the error view shows. Neither branch
    // hides the topic list, which is composed after them in every state.
    if (viewState.isError) {
        ErrorView(onClearError = {
            onEvent(HelpCenterEvent.ClearError)
        })
    } else if (viewState.isLoading) {
        LoadingIndicator(Modifier.fillMaxSize())
    }

    // Topic sections, each reporting the selected topic
    LazyColumn(modifier = modifier) {
        items(viewState.sections) { section ->
            TopicSection(
                section = section,
                onTopicSelected = { topic ->
                    onEvent(HelpCenterEvent.SelectTopic(topic))
                },
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 8.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
            )
        }
    }
}

/**
 * Shares its name with the imported app.help.ui banner, which is why that import is aliased to
 * ErrorView. This one shows the message and shows a retry button only while enabled is true.
 */
@Composable
fun ErrorBanner(message: String, enabled: Boolean, onRetry: () -> Unit) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the message all width left after the button, so long text wraps instead
        // of pushing the button off the row.
        Text(message, style = TextStyles.caption, modifier = Modifier.weight(1f))

        if (enabled) {
            Button(
                state = ButtonState.secondary(stringResource(R.string.try_again), TextSize.X_SMALL),
                onClick = onRetry,
            )
        }
    }
}
