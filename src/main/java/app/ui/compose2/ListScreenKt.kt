package app.ui.compose2

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.agecheck.AppColors
import app.agecheck.TextStyles
import app.camera.ReportAttachmentPicker
import app.help.ui.BackButton
import app.help.ui.ErrorBanner
import app.helpcenter.state.HelpCenterImagesViewState
import app.support.events.ReportImageEvent
import app.util.collections.HelpCenterViewModel2
import ui.button.Button
import ui.button.ButtonState

@Composable
fun Section(
    state: HelpCenterImagesViewState,
    modifier: Modifier,
    onEvent: (ReportImageEvent) -> Unit,
) {
    // The banner appears only while state.isError is true, and dismissing it sends ClearError.
    if (state.isError) {
        ErrorBanner {
            onEvent(
                ReportImageEvent.ClearError
            )
        }
    }
    // remember(onEvent) keeps the same lambda objects across recompositions and rebuilds them only
    // when onEvent changes. A photo taken is uploaded by its file's name (the picker's file in the
    // app's Pictures folder, where the image loader looks for it); a camera refused leads to the
    // settings step.
    ReportAttachmentPicker(remember(onEvent) {
        { uri: Uri ->
            onEvent(
                ReportImageEvent.UploadImage(
                    uri.lastPathSegment
                )
            )
        }
    }, modifier, state.isLoading,
        {
            // The product being reported heads the photos.
            state.order?.selection?.product?.let { product ->
                Text(text = product.name, modifier = Modifier.padding(vertical = 16.dp), style = TextStyles.heading)
            }
            Text(text = stringResource(R.string.help_center_add_photo), modifier = Modifier.padding(bottom = 16.dp), style = TextStyles.body)
        }, remember(onEvent) { { onEvent(ReportImageEvent.NavigateToSettings) } })
}

@Composable
fun ViewModelSection(
    viewModel: HelpCenterViewModel2,
    modifier: Modifier,
    onEvent: (ReportImageEvent) -> Unit,
) {
    // Every new value emitted by the state flow recomposes Body.
    val state by viewModel.state.collectAsState()
    Body(
        state,
        modifier,
        onEvent,
    )
}


@Composable
fun Body(
    state: HelpCenterImagesViewState,
    modifier: Modifier,
    onEvent: (ReportImageEvent) -> Unit,
) {
    // The Unit key runs this once when Body enters composition, so recomposition does not resend
    // Load.
    LaunchedEffect(Unit, remember(onEvent) { CollectEventsSuspend(onEvent) })
    // System back is intercepted here and turned into CloseReport.
    BackHandler {
        onEvent(ReportImageEvent.CloseReport)
    }
    // Back button on top, the photos between, the footer at the bottom.
    Column(modifier = modifier) {
        BackButton(onBack = remember(onEvent) { DispatchAction(onEvent) })
        Section(
            state,
            Modifier.weight(1f)
                .background(AppColors.surface)
                .padding(horizontal = 16.dp),
            onEvent
        )
        Column(
            modifier = Modifier
                .background(AppColors.surface)
                .padding(16.dp)
                .fillMaxWidth()
        ) {
            val order = state.order
            // The footer button shows only once the selected product's report holds a photo.
            if (order != null && !order.reports.items[order.selection.product]?.imageIds.isNullOrEmpty()) {
                Button(
                    state = ButtonState.primary(stringResource(R.string.save_and_report)),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(onEvent) { DispatchClose(onEvent) }
                )
            }
        }
    }
}
