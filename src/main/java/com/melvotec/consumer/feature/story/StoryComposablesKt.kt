/*
 * Renders a full-screen story viewer in Compose. StoryScreen collects the view model's state,
 * requests a fetch once, and shows loading dots, an error text, or a StoryPager. StoryPager holds
 * one page per story and turns page changes, scrolling, lifecycle pause and resume, and a downward
 * swipe into StoryEvents on one callback. Each page is a StoryContent, which times the current
 * slide and draws tap zones, a header with progress segments and an optional footer button. The
 * slide's progress flows back up through onPause into StoryPager, so pause and page-change events
 * carry the latest fraction.
 */
package com.melvotec.consumer.feature.story

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.repeatOnLifecycle
import com.melvotec.consumer.feature.story.StoryItem.Image as ImageItem
import com.melvotec.consumer.feature.story.StoryItem.Product as ProductItem
import com.melvotec.consumer.feature.story.StoryItem.Video as VideoItem
import ui.button.Button as CtaButton
import app.agecheck.AppColors
import designsystem.RemoteImage as StoryImage
import app.agecheck.TextStyles
import app.story.StoryActionHandler
import app.ui2.ObserveDialogState
import app.layout2.LoadingDots
import app.layout2.LoadingIndicatorState
import app.story.StoryState
import app.story.StoryViewState

/**
 * Draws one segment per slide, then a row with a round thumbnail, the title and a close button
 * that calls onDismiss.
 */
@Composable
fun StoryHeader(state: StoryState, index: Int, fraction: Float, onDismiss: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier,
    ) {
        ProgressSegments(
            count = state.slideStates.size,
            index = index,
            fraction = fraction,
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            StoryImage(
                state.thumbnailUrl,
                Modifier
                    .size(32.dp)
                    .clip(CircleShape),
            )

            // Takes the remaining width so the close button ends up at the end
            Text(
                text = state.title,
                modifier = Modifier.weight(1f),
                color = AppColors.white,
                style = TextStyles.heading,
            )

            // Close button
            Icon(
                painterResource(R.drawable.ic_close),
                contentDescription = "Close",
                modifier = Modifier
                    .size(32.dp)
                    .clip(CircleShape)
                    .background(AppColors.white)
                    .clickable(onClick = onDismiss)
                    .padding(5.dp)
            )
        }
    }
}

/**
 * Splits the area into two equal, invisible tap zones with no ripple. Each tap sends the caller's
 * current fraction with the event, so the handler learns how far the slide had got.
 */
@Composable
fun StoryActions(fraction: Float, onProgress: (StoryEvent) -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier,
    ) {
        // Left half - backward navigation
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .semantics { contentDescription = "Previous" }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onProgress(StoryEvent.Previous(fraction.toDouble())) }
        )

        // Right half - forward navigation
        Box(
            modifier = Modifier
                .fillMaxHeight()
                .weight(0.5f)
                .semantics { contentDescription = "Next" }
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { onProgress(StoryEvent.Next(fraction.toDouble())) }
        )
    }
}

@Composable
fun StoryPager(
    storyViewState: StoryViewState,
    onStoryChanged: (StoryEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The view model's story index is the source of truth, and the pager follows it through the
    // effect below.
    val storyId = storyViewState.storyIndex

    // initialPage applies only when the state is first created; later index changes are handled by
    // LaunchedEffect(storyId). The page count is read from the lambda, so it follows the list
    // size.
    val pagerState = rememberPagerState(initialPage = storyId) { storyViewState.storyStates.size }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Running vertical drag distance in pixels, positive downward, reset after every gesture.
    val dragOffset = remember { mutableFloatStateOf(0f) }
    // Latest slide progress, written by the StoryContent pages through onPause.
    val slideProgress = remember { mutableFloatStateOf(0f) }
    // The observer and the snapshotFlow collectors live longer than one composition, so they read
    // this updated value instead of the one they captured at start.
    val currentProgress by rememberUpdatedState(slideProgress.floatValue)

    // Pause and resume the story together with the screen
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                // Sends the progress reached so the handler can resume the slide from there.
                Lifecycle.Event.ON_PAUSE -> onStoryChanged(StoryEvent.OnPause(currentProgress.toDouble()))
                Lifecycle.Event.ON_RESUME -> onStoryChanged(StoryEvent.OnResume)
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // Unregisters the observer when leaving composition or when the lifecycle owner changes,
        // so events stop reaching onStoryChanged.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    LaunchedEffect(storyId) {
        // Skips the scroll when a user swipe has already brought the pager to this page, and
        // animates only when the view model moves to another story.
        if (pagerState.currentPage != storyId) {
            pagerState.animateScrollToPage(storyId)
        }
    }

    LaunchedEffect(pagerState) {
        // snapshotFlow sends the starting page at once and then each distinct new page, so
        // ActiveStoryChanged also fires on first composition.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onStoryChanged(StoryEvent.ActiveStoryChanged(page, currentProgress.toDouble()))
        }
    }

    LaunchedEffect(pagerState) {
        // Emits true when a swipe or scroll animation starts and false when it ends, so playback
        // is held while pages move.
        snapshotFlow { pagerState.isScrollInProgress }.collect { isScrolling ->
            onStoryChanged(StoryEvent.PlaybackPaused(isScrolling))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black)
            .pointerInput(Unit) {
                // Swiping down closes the stories
                detectVerticalDragGestures(
                    onDragEnd = {
                        if (dragOffset.floatValue > 0f) {
                            // Any net downward drag closes, however small. For example, +3 px then
                            // -1 px leaves 2 and closes, while a net upward drag only resets.
                            onStoryChanged(StoryEvent.OnCloseClicked)
                        }
                        dragOffset.floatValue = 0f
                    },
                ) { _, dragAmount ->
                    dragOffset.floatValue += dragAmount
                }
            }
            .statusBarsPadding()
    ) {
        // Content
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
        ) { page ->
            val storyState = storyViewState.storyStates[page]
            // Stories with no recorded slide start at slide 0, and the stored index must fall
            // within that story's slideStates.
            val slideIndex = storyViewState.storySlideIndices[storyState.slug] ?: 0
            // Pages other than the current one are always treated as paused, so neighbouring pages
            // the pager composes do not run their timers.
            StoryContent(
                state = storyState,
                item = storyState.slideStates[slideIndex],
                index = slideIndex,
                isPaused = storyViewState.isPaused || page != pagerState.currentPage,
                isLoading = storyViewState.isLoading,
                onProgress = onStoryChanged,
                onPause = { slideProgress.floatValue = it },
            )
        }
    }
}

/**
 * Example: count 4, index 2, fraction 0.3 fills segments 0 and 1, fills segment 2 to 30 percent
 * and leaves segment 3 empty.
 */
@Composable
fun ProgressSegments(count: Int, index: Int, fraction: Float, modifier: Modifier = Modifier) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Equal weights give every segment the same width, on a half-transparent track.
        repeat(count) { storyIndex ->
            Box(
                modifier = Modifier
                    .height(2.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .weight(1f)
                    .background(AppColors.LightGray.copy(alpha = 0.5f))
            ) {
                val segmentFraction = when {
                    storyIndex < index -> 1f
                    storyIndex == index -> fraction
                    else -> 0f
                }

                // fillMaxWidth with the fraction sizes the white bar to that share of its segment.
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .fillMaxWidth(segmentFraction)
                        .background(AppColors.white)
                )
            }
        }
    }
}

@Composable
fun StoryContent(
    state: StoryState,
    item: StoryItem,
    index: Int,
    isPaused: Boolean,
    isLoading: Boolean,
    onProgress: (StoryEvent) -> Unit,
    onPause: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on the slide slug, so moving to another slide in the same page starts again from 0.
    val progress = remember(item.slug) { mutableFloatStateOf(0f) }

    // Calculate duration based on item type
    val duration = when (item) {
        is ImageItem -> 7000L
        is ProductItem -> 20000L
        is VideoItem -> 0L
    }
    val label = item.slug

    // Start progress animation when story becomes active
    LaunchedEffect(label, isLoading, isPaused) {
        // The effect restarts whenever the slide, loading or paused state changes. Videos use
        // duration 0 and get no timer, because their progress comes from the player callback.
        if (isPaused || isLoading || duration == 0L) return@LaunchedEffect
        // Resumes from the current value and scales the tween to the remaining part. For example,
        // an image paused at 0.4 gets (1 - 0.4) * 7000 = 4200 ms.
        val start = progress.floatValue
        animate(
            initialValue = start,
            targetValue = 1f,
            animationSpec = tween(((1f - start) * duration).toInt(), easing = LinearEasing),
        ) { value, _ ->
            progress.floatValue = value
        }
        // Reached only when the animation runs to its end. If a key change cancels the effect
        // first, animate stops with a cancellation and no TimerCompleted is sent.
        onProgress(StoryEvent.TimerCompleted(progress.floatValue.toDouble()))
    }

    // Restarts on each new progress value and passes it up, so StoryPager's slideProgress follows
    // every frame.
    LaunchedEffect(progress.floatValue) {
        onPause(progress.floatValue)
    }

    LaunchedEffect(item.slug, isLoading) {
        // Reports product impressions once the slide is shown and loading has finished. It fires
        // again if isLoading turns true and then false.
        if (!isLoading && item is ProductItem) {
            onProgress(StoryEvent.OnProductsImpression(item.products))
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
            .background(AppColors.black)
    ) {
        // In a Box, later children are drawn on top and get touches first. For product slides the
        // tap zones sit under the product content, and for other slides (below) they sit over the
        // media.
        if (item is ProductItem)
            StoryActions(progress.floatValue, onProgress, Modifier.fillMaxSize())

        // The video plays only when neither paused nor loading, and its position callback drives
        // the same progress as the timer.
        when (item) {
            is ImageItem -> StoryImage(item.url, Modifier.fillMaxSize())
            is VideoItem -> StoryPlayer(item, !isPaused && !isLoading, true, { onProgress(StoryEvent.VideoCompleted()) }, { progress.floatValue = it })
            is ProductItem -> StoryContent(item, StoryActionHandler(onProgress))
        }

        if (item !is ProductItem)
            StoryActions(progress.floatValue, onProgress, Modifier.fillMaxSize())

        // Drawn after the tap zones, so the close button stays on top of them and receives its
        // taps.
        StoryHeader(
            state,
            index,
            progress.floatValue,
            { onProgress(StoryEvent.OnCloseClicked) },
            Modifier
                .background(
                    Brush.verticalGradient(
                        listOf(AppColors.black.copy(alpha = 0.2f), AppColors.black.copy(alpha = 0f))
                    )
                )
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )

        // The footer button is optional, and tapping it sends the slide's deeplink.
        val cta = item.button
        if (cta != null) {
            Box(
                modifier = Modifier
                    .background(
                        Brush.verticalGradient(
                            listOf(AppColors.black.copy(alpha = 0f), AppColors.black.copy(alpha = 0.2f))
                        )
                    )
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .navigationBarsPadding()
                    .padding(16.dp)
            ) {
                CtaButton(
                    cta.state,
                    Modifier.fillMaxWidth(),
                    { onProgress(StoryEvent.OnFooterButtonClicked(cta.deeplink)) },
                )
            }
        }
    }
}

@Composable
fun StoryScreen(viewModel: StoryViewModel, modifier: Modifier = Modifier) {
    // Reads the current state value on each recomposition.
    val state = viewModel.state.collectAsState().value

    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycle = LocalLifecycleOwner.current
    // Resolved during composition because a coroutine cannot read resources. Every UI effect shows
    // this same text, whatever it carries.
    val initStory = stringResource(R.string.story_loading)
    LaunchedEffect(Unit) {
        // Collects effects only while the screen is resumed, and collection is cancelled and
        // restarted as the lifecycle leaves and re-enters RESUMED.
        lifecycle.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            viewModel.uiEffects.collect { snackbarHostState.showSnackbar(initStory) }
        }
    }

    LaunchedEffect(Unit) {
        // Requests the stories once each time the screen enters composition.
        viewModel.onEvent(StoryEvent.Fetch)
    }
    // Main content
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.black)
            .statusBarsPadding(),
        contentAlignment = Alignment.Center,
    ) {
        // Loading wins over an error, and an error wins over the pager. An empty list with no
        // error shows nothing but the background.
        if (state.isLoading) {
            LoadingDots(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                state = LoadingIndicatorState(
                    dotColor = AppColors.accent,
                )
            )
        } else if (state.errorMessage != null) {
            Text(state.errorMessage, color = AppColors.white)
        } else if (state.storyStates.isNotEmpty()) {
            StoryPager(state, viewModel::onEvent)
        }
        // The dialog is laid over whichever branch is shown, and acknowledging it returns the sku,
        // count and origin from that state.
        state.mdqReachedState?.let {
            ObserveDialogState(it.state, { _ -> viewModel.onEvent(StoryEvent.OnMdqAcknowledged(it.sku, it.newCount, it.trackingOrigin)) })
        }
        // Added last so snackbars draw above all other content.
        SnackbarHost(
            snackbarHostState,
            Modifier
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
                .padding(horizontal = 16.dp, vertical = 8.dp),
        ) { Snackbar(snackbarData = it) }
    }
}
