/*
 * Reads parcelables from a Bundle in a way that works across API levels, and renders the overlay
 * screen. OverlayScreen builds SDK state from view and component ids, then draws OverlayComponent,
 * with DistributionComponent drawing each child item. It reports events through onEventSent:
 * BackPressed on back unless the backdrop closed the overlay, Interactive once laid out, and
 * Interacted after the first touch.
 */
package com.raltetia.roktsdk.ui.overlay

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import component.OverlayComponent
import event.ViewModelEvent
import model.ComponentState
import model.OverlayUiModel
import state.rememberComponentIds
import state.rememberViewId
import util.fromContext

/**
 * INTERNAL Only
 */
inline fun <reified T : Any> Bundle?.getParcelableCompat(key: String): T? {
    // On API 33 and above the typed getParcelable overload is used. Older versions use the
    // deprecated untyped call and cast the result. A null bundle or a missing key gives null.
    return when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
            this?.getParcelable(key, T::class.java)
        else -> {
            @Suppress("DEPRECATION")
            this?.getParcelable<Parcelable>(key) as T?
        }
    }
}

/**
 * Setup overlay UI for OverlayActivity.
 */
@OptIn(ExperimentalComposeUiApi::class)
@SuppressWarnings("LongParameterList")
@Composable
fun OverlayScreen(
    uiModel: OverlayUiModel,
    componentState: ComponentState,
    onEventSent: (ViewModelEvent) -> Unit,
    navController: A3.O_2,
    modifier: Modifier = Modifier
) {

    // Remembered flags survive recomposition, and this code only ever sets them from false to
    // true.
    var isInteracted by remember { mutableStateOf(false) }
    var isInteractive by remember { mutableStateOf(false) }
    var isClosedByBackdrop by remember { mutableStateOf(false) }
    val state = rememberRoktSdkState(
        viewId = rememberViewId(fromContext(LocalContext.current)),
        componentIds = rememberComponentIds(
            fromContext(LocalContext.current),
            componentState.components.values.toHashSet()
        ),
        navController = navController,
    )

    // Back is always intercepted, so the system default does not run; once the backdrop has been
    // clicked, back presses are swallowed without sending an event.
    BackHandler(enabled = true) {
        if (!isClosedByBackdrop) {
            onEventSent(ViewModelEvent.BackPressed)
        }
    }
    val inputModifier = modifier
        .pointerInteropFilter {
            isInteracted = true
            false
        }
        .onGloballyPositioned {
            // Set after the first layout pass, marking the overlay as shown.
            isInteractive = true
        }

    OverlayComponent(
        overlay = uiModel,
        windowSize = state.windowSize,
        componentState = componentState,
        onEventSent = onEventSent,
        currentBreakpoint = state.breakpoint,
        onClickBackdrop = { isClosedByBackdrop = true },
        components = { item, childModifier ->
            DistributionComponent(
                item = item,
                windowSize = state.windowSize,
                breakpoint = state.breakpoint,
                roktSdkState = state,
                componentState = componentState,
                onEventSent = onEventSent,
                modifier = childModifier
            )
        },
        modifier = inputModifier
    )

    if (isInteractive) {
        // Keyed on Unit, the effect runs once when the flag first becomes true, so each event is
        // sent a single time.
        LaunchedEffect(Unit) {
            onEventSent(ViewModelEvent.Interactive)
        }
    }
    if (isInteracted) {
        LaunchedEffect(Unit) {
            onEventSent(ViewModelEvent.Interacted)
        }
    }
}
