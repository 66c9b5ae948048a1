/*
 * Shows one page of grouped marketing offers inside a styled Box that hosts a NavHost with the
 * single route "marketing/{offerId}", which renders MarketingScreen. Grouped chooses a style index
 * from the breakpoint and reacts to changes in componentState.currentOffer. When both transitions
 * are FadeInOutWithTween, it fades the NavHost out, navigates in onHideFinish and fades it back
 * in. onNextOffer does the navigation itself: it replaces the top back stack entry with the page's
 * first offer, reports OfferChanged and records the offset. Both functions use the controller from
 * the shared RoktSdkState, so they act on the same back stack.
 */
package com.raltetia.roktsdk.ui

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.DpSize
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.raltetia.roktsdk.di.LocalSdkProvider
import event.ViewModelEvent
import marketing.MarketingFeature
import marketing.MarketingScreen
import style.applyComponentState
import style.containerModifier
import style.rememberContainerStyle
import uimodel.ComponentState
import uimodel.GroupedUiModel
import uimodel.PageSize
import uimodel.TransitionType

@Composable
internal fun Grouped(
    uiModel: GroupedUiModel,
    windowSize: DpSize,
    breakpointIndex: Int,
    sdkState: RoktSdkState,
    componentState: ComponentState,
    onEventSent: (ViewModelEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val features = LocalSdkProvider.current.features
    val partnerAppConfigMode =
        LocalSdkProvider.current.partnerInfo.partnerAppConfigMode

    // Throws when the features map has no MarketingFeature entry, or the entry is of another type,
    // so Grouped cannot render without that feature registered.
    val featureOne = (features[MarketingFeature::class.java] as? MarketingFeature)
        ?: throw IllegalStateException("Unable to find '${MarketingFeature::class.java}' feature.")

    // Falls back to the last available entry when the breakpoint index is out of range
    val styles = uiModel.styles
    // With no styles the size term is 0 and the test becomes breakpointIndex <= -1. For example,
    // three styles and breakpointIndex 5 give offerIndex 2.
    val offerIndex = if (breakpointIndex <= (styles?.size ?: 0) - 1) {
        breakpointIndex
    } else if (!styles.isNullOrEmpty()) {
        styles.size - 1
    } else {
        0
    }

    // Holds the first offer index of the page last navigated to. It starts at 0 and is written
    // only by onNextOffer.
    val currentOfferShown = remember { mutableStateOf(0) }
    var animationState by remember { mutableStateOf(AnimationState.Show) }
    val showNextOffer = {
        onNextOffer(
            breakpointIndex,
            uiModel,
            componentState,
            sdkState,
            featureOne,
            onEventSent,
            currentOfferShown
        )
    }
    // The finished listener fires at the end of every animation, including the fade back in, so
    // the Hide check keeps the fade-in from starting another navigation.
    val onHideFinish: () -> Unit = {
        if (animationState == AnimationState.Hide) {
            showNextOffer()
            //kick off show
            animationState = AnimationState.Show
        }
    }
    val firstCompose = remember { mutableStateOf(true) }
    // The first run navigates at once with no fade, and only when the page differs. Later changes
    // start the fade-out, and onHideFinish navigates when it completes; without the fade transition
    // they navigate at once.
    LaunchedEffect(componentState.currentOffer) {
        if (!firstCompose.value) {
            if (uiModel.transition.inTransition == TransitionType.FadeInOutWithTween &&
                uiModel.transition.outTransition == TransitionType.FadeInOutWithTween
            ) {
                animationState = AnimationState.Hide
            } else {
                showNextOffer()
            }
        } else {
            // With currentOffer 5 and pageSize 2 the page offset is 4, which differs from the
            // initial 0, so onNextOffer runs. With currentOffer 1 the offset is 0 and nothing
            // navigates.
            val pageSize = PageSize.forBreakpoint(breakpointIndex, uiModel.viewableItems)
            val state = componentState.currentOffer
            if (state - state % pageSize != currentOfferShown.value) {
                onNextOffer(
                    breakpointIndex,
                    uiModel,
                    componentState,
                    sdkState,
                    featureOne,
                    onEventSent,
                    currentOfferShown
                )
            }
            // Cleared only after the first run, so every later key change takes the transition
            // branch.
            firstCompose.value = false
        }
    }
    var navHostModifier: Modifier = Modifier
    val alpha = uiModel.transition
    val baseline = TransitionType.FadeInOutWithTween
    // The fade applies only when both transitions are FadeInOutWithTween; otherwise the NavHost
    // keeps the plain Modifier.
    if (alpha.inTransition == baseline && alpha.outTransition == baseline) {
        val target = when (animationState) {
            AnimationState.Hide -> 0f
            AnimationState.Show -> 1f
        }
        // Animates linearly toward 0 or 1 over alpha.duration milliseconds and calls onHideFinish
        // each time it settles.
        val hideAlpha by animateFloatAsState(
            targetValue = target,
            animationSpec = tween(durationMillis = alpha.duration, easing = LinearEasing),
            label = "",
            finishedListener = {
                onHideFinish()
            }
        )
        navHostModifier = Modifier.graphicsLayer(alpha = hideAlpha)
    }
    val progress = uiModel.properties
    val foregroundColor = uiModel.breakpointProperties

    // The container style is read here through .value. It is then combined with the conditional
    // style for offerIndex and the component state to build the Box modifier.
    val colorIndicator = rememberContainerStyle(
        progress, foregroundColor, windowSize, componentState, breakpointIndex
    ).value
    val layoutRoot = uiModel.conditionalStyles

    // Yields null when conditionalStyles is null or has no entry at offerIndex, which leaves
    // conditionalStyle null.
    val layout = layoutRoot?.getOrNull(offerIndex)
    val conditionalStyle = layout?.style
    val orientation = uiModel.styleFlags
    Box(
        modifier = modifier.then(
            applyComponentState(
                containerModifier(
                    colorIndicator,
                    conditionalStyle,
                    progress,
                    componentState.styleState,
                    orientation
                ),
                componentState.styleState
            )
        ),
        contentAlignment = uiModel.containerStyles[offerIndex].alignment
    ) {
        // NavHost needs a ViewModelStoreOwner to be available
        if (LocalViewModelStoreOwner.current != null) {
            NavHost(
                navController = sdkState.getNavController(),
                startDestination = "marketing/{offerId}",
                modifier = navHostModifier
            ) {
                val pageSize = PageSize.forBreakpoint(breakpointIndex, uiModel.viewableItems)
                // Define the Synthetic offer close callback
                val onSyntheticOfferClose: (isFirst: Boolean) -> Unit = { isFirst ->
                    if (isFirst) {
                        onEventSent(ViewModelEvent.CloseOverlay)
                    }
                }
                // Response selection events get a flag that is true only when a page holds a
                // single offer. Every other event is forwarded unchanged.
                val newOnEventSent: (ViewModelEvent) -> Unit = { event ->
                    if (event is ViewModelEvent.ResponseSelectionEvent) {
                        val isFirstPosition =
                            PageSize.forBreakpoint(breakpointIndex, uiModel.viewableItems) == 1
                        onEventSent(event.withSinglePage(isFirstPosition))
                    } else {
                        onEventSent(event)
                    }
                }
                composable(
                    "marketing/{offerId}",
                    arguments = featureOne.navArguments
                ) { _ ->
                    MarketingScreen(
                        position = pageSize,
                        themeConfig = featureOne,
                        navController = sdkState.getNavController(),
                        features = features,
                        partnerAppConfigMode = partnerAppConfigMode,
                        onSyntheticCloseOverlay = onSyntheticOfferClose,
                        onEventSent = newOnEventSent
                    )
                }
            }
        }
    }

    // Keyed on Unit, so the page size is sent once when Grouped enters composition and not again
    // if the breakpoint changes later.
    LaunchedEffect(Unit) {
        onEventSent(
            ViewModelEvent.PageSizeChanged(
                PageSize.forBreakpoint(breakpointIndex, uiModel.viewableItems)
            )
        )
    }
}

/**
 * Computes the page offset from the current offer and swaps the top destination for that page. It
 * then sends OfferChanged and updates currentOfferShown, in that order.
 */
private fun onNextOffer(
    breakpointIndex: Int,
    uiModel: GroupedUiModel,
    componentState: ComponentState,
    sdkState: RoktSdkState,
    featureOne: MarketingFeature,
    onEventSent: (ViewModelEvent) -> Unit,
    currentOfferShown: MutableState<Int>
) {
    val pageSize: Int = PageSize.forBreakpoint(breakpointIndex, uiModel.viewableItems)
    val state = componentState.currentOffer
    // First offer of the page that holds the current offer
    val currentOffset = state - state % pageSize
    // Popping first means each page change replaces the top entry instead of stacking on it.
    sdkState.getNavController().popBackStack()
    sdkState.getNavController()
        .navigate("marketing/${currentOffset}")
    onEventSent.invoke(
        ViewModelEvent.OfferChanged(
            currentOffset,
            pageSize
        )
    )
    // Recorded so that the first-run check in Grouped compares against the page actually shown.
    currentOfferShown.value = currentOffset
}
