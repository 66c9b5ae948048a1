package app.ui.compose2

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import app.camera.ReportAttachmentPicker
import app.help.ui.ErrorBanner
import app.helpcenter.state.HelpCenterImagesViewState
import app.support.events.HelpCenterEvent
import app.util.collections.HelpCenterViewModel2

@Composable
fun Section(
    state: HelpCenterImagesViewState,
    modifier: Modifier,
    onEvent: (HelpCenterEvent) -> Unit,
) {
    // The banner appears only while state.isError is true, and dismissing it sends ErrorDismissed.
    if (state.isError) {
        ErrorBanner {
            onEvent(
                HelpCenterEvent.ErrorDismissed
            )
        }
    }
    // remember(onEvent) keeps the same lambda objects across recompositions and rebuilds them only
    // when onEvent changes. The attachments are passed as a lambda, so the list is read only when
    // the picker calls it.
    ReportAttachmentPicker(remember(onEvent) {
        { uris: List<Uri?> ->
            onEvent(
                HelpCenterEvent.ImagesAttached(
                    uris
                )
            )
        }
    }, modifier, state.isLoading,
        { state.imageAttachments }, remember(onEvent) { { onEvent(HelpCenterEvent.AttachImageClicked) } })
}

@Composable
fun ViewModelSection(
    viewModel: HelpCenterViewModel2,
    modifier: Modifier,
    onEvent: (HelpCenterEvent) -> Unit,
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
    onEvent: (HelpCenterEvent) -> Unit,
) {
    // The Unit key runs this once when Body enters composition, so recomposition does not resend
    // HelpCenterOpened.
    LaunchedEffect(Unit) {
        onEvent(HelpCenterEvent.HelpCenterOpened)
    }
    // System back is intercepted here and turned into BackClicked.
    BackHandler {
        onEvent(HelpCenterEvent.BackClicked)
    }

    val density = LocalDensity.current
    // Computed once from the density at first composition. A later density change is not picked
    // up.
    val constraints = remember { A1.z_2(density) }

    val constrainBlock = remember { ConstraintLayoutScope() }
    val stage = remember { mutableStateOf(false) }
    val constraintSet = remember { ConstraintSetForInlineDsl(constrainBlock) }
    // never-equal state handed to the measure policy and the content
    val contentTracker = remember { mutableStateOf(Unit, neverEqualPolicy()) }
    // The 257 key never changes, so only a new constraints value rebuilds the policy.
    val measurePolicy = remember(constraints, 257) {
        CollapseMeasurePolicy(
            contentTracker,
            constraints,
            constraintSet,
            stage,
        )
    }

    val clearTapActionBlock  = remember { ToggleStateAction(stage,constraintSet) }

    val backgroundTapTarget = remember(constraints) { SemanticsBinder(constraints) }
    // With mergeDescendants false, children keep their own semantics nodes.
    val layoutWithTap = modifier.semantics(
        mergeDescendants = false,
        properties = backgroundTapTarget,
    )

    // state is a key, so every new state builds a new content lambda.
    val layoutContent = remember(contentTracker, constrainBlock, clearTapActionBlock, onEvent,state) { ContentBlock(contentTracker, constrainBlock, clearTapActionBlock, onEvent,state) }
    MultiMeasureLayout(
        modifier = layoutWithTap,
        content = layoutContent,
        measurePolicy = measurePolicy,
    )
}
