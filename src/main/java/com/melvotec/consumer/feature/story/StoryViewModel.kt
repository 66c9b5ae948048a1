/*
 * Drives a story viewer by loading the story list, tracking the current story and a slide index
 * per story, and answering playback, navigation and product-tile events. Every event sent to
 * onEvent runs in its own coroutine launched in viewModelScope. All changes to the view state pass
 * through reduceState as StoryAction values, and a loop re-applies cart prices whenever the cart
 * changes. Slide progress is stored in a repository and only ever moves forward. Slide impressions
 * are timed from lastShownAt. One-shot errors go out through uiEffects and navigation through a
 * channel. Events that index the current story assume Fetch has already filled storyStates.
 */
package com.melvotec.consumer.feature.story

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.navigation.RouteDestination
import app.navigation.RouteToDestinationMapper
import app.crash.logException
import app.format.CountMessageFormatter
import app.deeplink.AlertParams
import app.deeplink.DeeplinkResolver
import app.deeplink.DeeplinkResult
import app.cart.SyncSource
import app.analytics.Screen
import app.geo.model.TrackingDateTime
import app.analytics.events.ClickTrackEvent
import app.analytics.events.InAppMessageShownTrackEvent
import app.analytics.events.StorySlideImpressionTrackEvent
import app.deferred.StorySlugSupplier
import app.navigation2.ProductDetail
import com.melvotec.consumer.commonsui.base.Route
import com.melvotec.consumer.feature.story.StoryError.AgeVerificationRequired as AgeVerificationRequiredError
import com.melvotec.consumer.feature.story.StoryError.StoryNotFound
import com.melvotec.consumer.feature.story.StoryError.MaxProductCountError
import com.melvotec.consumer.feature.story.StoryError.NoAddressSelectedError
import com.melvotec.consumer.feature.story.StoryError.NotInDeliveryAreaError
import com.melvotec.consumer.feature.story.StoryError.OutOfStockError
import com.melvotec.consumer.feature.story.StoryItem.Image as ImageItem
import com.melvotec.consumer.feature.story.StoryItem.Product as ProductItem
import com.melvotec.consumer.feature.story.StoryItem.Video as VideoItem
import app.preload.CandidateProcessor
import app.preload.Candidate
import app.product2.EventMapper
import app.product2.TileEvent
import app.story.Loading as LoadingState
import app.story.MdqDismissed as MdqDismissedState
import app.story.MdqReached as MdqReachedEvent
import app.story.MdqReachedState
import app.story.PlaybackPaused as PlaybackPausedEvent
import app.story.ProductCountSynced as ProductCountSyncedEvent
import app.story.SlideIndexUpdated
import app.story.StoryAction
import app.story.StoryChanged
import app.story.StoryMediaType
import app.story.StoryState
import app.story.StoryTrackerHolder
import app.story.StoryViewState
import app.story.SuccessState
import app.batch.CartStoryLoader
import app.batch.StoryMapper
import ageverification2.AgeRestrictionChecker
import ageverification2.CartStatusProvider.CartStatus
import app.stories.StoryProgressRepository
import app.cart6.CartOperations
import app.cart6.ProductDetailsProvider

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Each collaborator is injected, and savedStateHandle is only used to read the story slug, so the
 * handle itself is not kept as a field.
 */
class StoryViewModel internal constructor(
    private val storyRepository: StoryProgressRepository,
    private val storyListProvider: StoryMapper,
    private val stateUpdater: CartStoryLoader,
    private val cartRepository: SyncSource,
    private val ageRestrictionChecker: AgeRestrictionChecker,
    private val resolveDeeplink: DeeplinkResolver,
    private val routeToDestinationMapper: RouteToDestinationMapper,
    private val productDetailsProvider: ProductDetailsProvider,
    private val mdqHelper: CartOperations,
    private val countMessageFormatter: CountMessageFormatter,
    private val storyAnalytics: StoryTrackerHolder,
    private val preloader: CandidateProcessor,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    /**
     * The slug is read lazily, on first access, which happens when the Fetch event opens the
     * story.
     */
    private val slug = lazy { StorySlugSupplier(savedStateHandle).getSlug() }

    /**
     * Holds the time the current slide started being shown, in epoch milliseconds. While it is
     * null, trackSlideView sends no impression. It is reset after each impression, on resume and
     * when a story opens.
     */
    var lastShownAt: Long? = null
    /**
     * Holds the slugs of stories shown during this view model's life. For these stories, showStory
     * reuses the in-memory slide index instead of working out a resume point from the repository
     * again.
     */
    private val seenStoryIds = mutableSetOf<String>()
    /**
     * Within this class it is written only by reduceState. Each write replaces the whole value
     * with a copy.
     */
    val state = MutableStateFlow(StoryViewState())
    /**
     * With MutableSharedFlow's default settings (no replay, no buffer), an error emitted while
     * nothing collects is dropped.
     */
    val uiEffects = MutableSharedFlow<StoryError>()
    /**
     * A rendezvous Channel makes send suspend until the UI receives the destination. receiveAsFlow
     * hands each destination to exactly one collector.
     */
    private val eventChannel = Channel<RouteDestination>()
    val eventFlow = eventChannel.receiveAsFlow()
    /**
     * Each cart change replaces the whole state with one derived from a snapshot taken before the
     * suspending price lookup, repeating the lookup if the state changed while it was suspended.
     */
    init { viewModelScope.launch { cartRepository.changes().collect { refreshState() } } }
    /**
     * Shows loading first, then either falls into the not-found path or replaces the state with
     * the full list, positioned at the target story.
     */
    private suspend fun openStoryBySlug(targetSlug: String) {
        reduceState(LoadingState)
        val stories = storyListProvider.mapStories()
        val targetIndex = stories.indexOfFirst { it.slug == targetSlug }
        // On the not-found path, it logs, shows the error, and waits one second so the error can
        // be seen before the screen closes.
        if (stories.isEmpty() || targetIndex == -1) {
            logException(IllegalStateException("Story not found for slug: $targetSlug, stories size: ${stories.size}"))
            uiEffects.emit(StoryNotFound)
            delay(1000)
            emitCloseEvent()
            return
        }
        // Resume points are computed before the target is added to seenStoryIds.
        val progressMap = buildProgressMap(stories)
        seenStoryIds.add(targetSlug)
        reduceState(SuccessState(stories, targetIndex, progressMap))
        // Persists the resume point of the opened story. A fully viewed story resumes at 0, which
        // is behind its saved last slide, so nothing is written for it.
        stories[targetIndex].let { saveStoryProgress(it, progressMap[it.slug] ?: 0) }
        lastShownAt = System.currentTimeMillis()
        showStory(targetIndex, 0.0)
    }
    /**
     * Runs after the user confirms the max-discount-quantity dialog. It adds the SKU, re-checks
     * with no mdq limit, reports the outcome, and then always dismisses the dialog state.
     */
    private suspend fun processCartAction(event: StoryEvent.OnMdqAcknowledged) {
        mdqHelper.addToCart(event.sku)
        val status = ageRestrictionChecker.verifyProduct(
            sku = event.sku,
            quantity = event.newCount,
            trackingOrigin = event.trackingOrigin,
            mdq = null
        )
        handleResult(status, event.trackingOrigin)
        reduceState(MdqDismissedState)
    }
    /**
     * Moves forward in order: the next slide of the same story, then the next story, then closing
     * the screen. For example, a story with 3 slides showing index 2 gives nextSlide 3, which is
     * not below 3. Story 1 of 2 then moves to story 2, while the last story closes.
     */
    private suspend fun advanceSlide(progress: Double) {
        val currentState = state.value
        val stories = currentState.storyStates
        val currentIndex = currentState.storyIndex
        if (stories.isEmpty()) return
        val currentStory = stories[currentIndex]
        val nextSlideIndex = (currentState.storySlideIndices[currentStory.slug] ?: 0) + 1
        val nextStoryIndex = currentIndex + 1
        when {
            nextSlideIndex < currentStory.slideStates.size -> showSlide(nextSlideIndex, progress)
            nextStoryIndex < stories.size -> showStory(nextStoryIndex, progress)
            else -> emitCloseEvent()
        }
    }
    /**
     * The impression is recorded with the progress at the moment of pausing, before preloading is
     * reset and the paused flag is set.
     */
    private suspend fun pauseStory(progress: Double) {
        trackSlideView(progress)
        preloader.reset()
        reduceState(PlaybackPausedEvent(isPaused = true))
    }
    /**
     * This is an optimistic retry loop. It snapshots the state, suspends for the price lookup, and
     * commits only if the state is still equal to the snapshot. Otherwise it repeats with the new
     * state, so a change made during the lookup is not overwritten.
     */
    private suspend fun refreshState() {
        while (true) {
            val current = state.value
            val refreshed = stateUpdater.attachCartPrices(current)
            if (state.value == current) {
                // The refreshed object replaces the entire state rather than copying single
                // fields.
                reduceState(ProductCountSyncedEvent(refreshed))
                return
            }
        }
    }
    // Fully viewed stories start again at the first slide, others resume after the last saved slide.
    private suspend fun buildProgressMap(stories: List<StoryState>): Map<String, Int> =
        stories.associate {
            // Loads the slug of the last saved slide for this story, if any.
            val lastViewedSlideSlug = storyRepository.loadSlide(it.slug)
            val idx = it.slideStates.indexOfFirst { s -> s.slug == lastViewedSlideSlug }
            // For slides a, b and c: saved b gives index 1, so the story resumes at 2. Saved c
            // marks the story viewed, so it resumes at 0. With nothing saved, or an unknown slug,
            // the index is -1 and the story resumes at 0.
            it.slug to if (isStoryViewed(it)) 0 else idx + 1
        }
    /**
     * A Resolved result needs no further step here. Unresolved is forwarded as a navigation route,
     * and Unknown is only logged.
     */
    private suspend fun openDeeplink(deeplink: String, alertParams: AlertParams) {
        when (
            val deeplinkResult = resolveDeeplink.resolve(
                deeplink = deeplink,
                openedWith = alertParams,
                source = Screen.StorySlide.instance
            )
        ) {
            is DeeplinkResult.Resolved -> Unit
            is DeeplinkResult.Unresolved -> navigate(deeplinkResult.route)
            DeeplinkResult.Unknown ->
                logException(IllegalStateException("Failed to parse deeplink in story: $deeplink"))
        }
    }
    /**
     * Turns a cart check result into either a one-shot error on uiEffects or, for MdqReached, a
     * dialog state. Success does nothing.
     */
    private suspend fun handleResult(status: CartStatus, productDetail: ProductDetail) {
        when (status) {
            is CartStatus.AgeVerificationRequired -> {
                uiEffects.emit(
                    AgeVerificationRequiredError(
                        result = status,
                        trackingOrigin = productDetail
                    )
                )
            }
            CartStatus.NoAddressSelected -> {
                uiEffects.emit(NoAddressSelectedError)
            }
            CartStatus.NotInDeliveryArea -> {
                uiEffects.emit(NotInDeliveryAreaError)
            }
            is CartStatus.OutOfStock -> {
                uiEffects.emit(
                    OutOfStockError(
                        sku = status.sku,
                        priceForTracking = status.priceForTracking
                    )
                )
            }
            is CartStatus.MdqReached -> {
                // The in-app message impression is tracked before the product details are loaded
                // for the dialog.
                storyAnalytics.tracker.track(
                    InAppMessageShownTrackEvent(
                        componentName = "maximum_discount_quantity_exceeded",
                        componentValue = status.sku,
                        screenName = Screen.StorySlide.instance.route
                    )
                )
                // loadProduct suspends, so the dialog state is set only once the product has been
                // fetched.
                reduceState(
                    MdqReachedEvent(
                        MdqReachedState(
                            state = productDetailsProvider.loadProduct(status.sku),
                            sku = status.sku,
                            newCount = status.countUpdate.newCount,
                            trackingOrigin = productDetail
                        )
                    )
                )
            }
            CartStatus.Success -> Unit
        }
    }
    /**
     * Handles a tile add. The tile's limit is passed as mdq, which is what can produce the
     * MdqReached result.
     */
    private suspend fun fetchAndHandle(
        sku: String,
        newCount: Long,
        productDetail: ProductDetail,
        limit: Int?
    ) {
        val status = ageRestrictionChecker.verifyProduct(
            sku = sku,
            quantity = newCount,
            trackingOrigin = productDetail,
            mdq = limit
        )
        handleResult(status, productDetail)
    }
    /**
     * A blocked tile is re-evaluated through update rather than verifyProduct, and the result is
     * reported the same way.
     */
    private suspend fun handleAction(event: TileEvent.BlockedEvent) {
        val result = ageRestrictionChecker.update(event)
        handleResult(result, event.trackingOrigin)
    }
    /**
     * A story counts as viewed when its saved slide is its last slide.
     */
    private suspend fun isStoryViewed(story: StoryState) =
        storyRepository.loadSlide(story.slug) == story.slideStates.last().slug
    /**
     * Each event gets its own launch. Handlers run in order up to their first suspension, after
     * which two handlers can interleave.
     */
    fun onEvent(event: StoryEvent) {
        viewModelScope.launch {
            when (event) {
                is StoryEvent.OnPause -> pauseStory(event.currentSlideProgress)
                is StoryEvent.OnResume -> {
                    // Restarts the impression timer so that the time spent paused is not counted
                    // in the next impression.
                    lastShownAt = System.currentTimeMillis()
                    reduceState(PlaybackPausedEvent(isPaused = false))
                }
                is StoryEvent.ActiveStoryChanged -> showStory(event.newStoryIndex, event.currentSlideProgress)
                is StoryEvent.Next -> advanceSlide(event.currentSlideProgress)
                is StoryEvent.Previous -> {
                    // Steps backward: the previous slide, then the previous story. On the first
                    // slide of the first story, nothing happens.
                    val stories = state.value.storyStates
                    if (stories.isEmpty()) return@launch
                    val currentStory = stories[state.value.storyIndex]
                    val prevSlideIndex = (state.value.storySlideIndices[currentStory.slug] ?: 0) - 1
                    val prevStoryIndex = state.value.storyIndex - 1
                    when {
                        prevSlideIndex >= 0 -> showSlide(prevSlideIndex, event.currentSlideProgress)
                        prevStoryIndex >= 0 -> showStory(prevStoryIndex, event.currentSlideProgress)
                    }
                }
                StoryEvent.OnCloseClicked -> emitCloseEvent()
                is StoryEvent.OnMdqAcknowledged -> processCartAction(event)
                // Must run before events that index storyStates.
                StoryEvent.Fetch -> openStoryBySlug(slug.value)
                is StoryEvent.PlaybackPaused -> reduceState(PlaybackPausedEvent(event.isPaused))
                is StoryEvent.OnProductTileAction -> {
                    // Add checks the cart and age rules. Remove opens the product page. Count
                    // shows the max-count message formatted from the count. Blocked re-checks the
                    // status.
                    when (val tileEvent = EventMapper.toEvent(event.action)) {
                        is TileEvent.AddEvent -> fetchAndHandle(
                            sku = tileEvent.id,
                            newCount = tileEvent.count,
                            productDetail = tileEvent.trackingOrigin,
                            limit = tileEvent.limit
                        )
                        is TileEvent.RemoveEvent -> navigate(
                            Route.Product(
                                sku = tileEvent.id,
                                productDetail = tileEvent.trackingOrigin
                            )
                        )
                        is TileEvent.CountEvent -> uiEffects.emit(
                            MaxProductCountError(
                                countMessageFormatter.format(tileEvent.count)
                            )
                        )
                        is TileEvent.BlockedEvent -> handleAction(tileEvent)
                    }
                }
                // Opens the address selection popup, from the no-address alert.
                StoryEvent.AddressAlertSelectAddress ->
                    navigate(Route.NavigationRequest(Screen.SelectAddressPopup.instance))
                is StoryEvent.TimerCompleted -> advanceSlide(event.currentSlideProgress)
                is StoryEvent.VideoCompleted -> advanceSlide(1.0)
                is StoryEvent.OnFooterButtonClicked -> {
                    // Records a CTA click for the current slide with a 1-based position and an
                    // empty label when there is no button, then opens the button's deeplink.
                    val stories = state.value.storyStates
                    val currentStory = stories[state.value.storyIndex]
                    val currentSlideIndex =
                        state.value.storySlideIndices[currentStory.slug] ?: 0
                    val currentSlide = currentStory.slideStates[currentSlideIndex]
                    val type = when (currentSlide) {
                        is ImageItem -> StoryMediaType.IMAGE
                        is VideoItem -> StoryMediaType.VIDEO
                        is ProductItem -> StoryMediaType.PRODUCT
                    }.trackingValue
                    storyAnalytics.tracker.track(
                        ClickTrackEvent(
                            componentContent = type,
                            componentName = "slide_cta",
                            componentPosition = currentSlideIndex + 1,
                            componentValue = currentSlide.button?.state?.label ?: "",
                            eventOrigin = currentStory.slug,
                            screenName = Screen.StorySlide.instance.route
                        )
                    )
                    openDeeplink(event.deeplink, AlertParams.STORY)
                }
                is StoryEvent.OnProductsImpression -> {
                    // Every impressed product becomes a preload candidate with a fixed score of
                    // 1.0. toSet().toList() drops candidates that are equal under Candidate's
                    // equality.
                    preloader.processCandidates(
                        event.products.map {
                            Candidate(
                                sku = it.sku,
                                trackingOrigin = it.trackingOrigin,
                                score = 1.0,
                                seenAtMillis = System.currentTimeMillis()
                            )
                        }.toSet().toList()
                    )
                }
            }
        }
    }
    /**
     * Computes the new state synchronously from the action and the current value. Because nothing
     * suspends between the read and the write, each action applies atomically on the calling
     * thread.
     */
    private fun reduceState(action: StoryAction) {
        val currentState = state.value
        state.value = when (action) {
            LoadingState -> currentState.copy(
                isLoading = true
            )
            is SuccessState -> currentState.copy(
                storyStates = action.stories,
                storyIndex = action.currentStoryIndex,
                storySlideIndices = action.storySlideIndices,
                isLoading = false
            )
            is SlideIndexUpdated -> currentState.copy(
                storySlideIndices = action.storySlideIndices
            )
            is StoryChanged -> currentState.copy(
                storyIndex = action.newStoryIndex,
                storySlideIndices = action.storySlideIndices
            )
            is PlaybackPausedEvent -> currentState.copy(
                isPaused = action.isPaused
            )
            is ProductCountSyncedEvent -> action.updatedState
            // Clears the dialog state, which hides the max-discount-quantity dialog.
            MdqDismissedState -> currentState.copy(mdqReachedState = null)
            is MdqReachedEvent -> currentState.copy(mdqReachedState = action.mdqReachedState)
        }
    }
    /**
     * Changes slides within the current story. The impression for the slide being left is sent
     * before the reduce, because trackSlideView reads the slide from the state that is still
     * current.
     */
    private suspend fun showSlide(index: Int, progress: Double) {
        val currentState = state.value
        val currentStory = currentState.storyStates[currentState.storyIndex]
        saveStoryProgress(currentStory, index)
        // Copies the map so that the previous state's map is never mutated and the StateFlow
        // receives a distinct value.
        val updatedSlideIndices = LinkedHashMap(currentState.storySlideIndices).apply {
            put(currentStory.slug, index)
        }
        trackSlideView(progress)
        lastShownAt = System.currentTimeMillis()
        reduceState(
            action = SlideIndexUpdated(
                storySlideIndices = updatedSlideIndices
            )
        )
    }
    private suspend fun showStory(newStoryIndex: Int, progress: Double) {
        val currentState = state.value
        // Selecting the story that is already current is a no-op, so no impression or progress
        // write happens.
        if (newStoryIndex == currentState.storyIndex) return
        val newStory = currentState.storyStates[newStoryIndex]
        val slideIndex = when {
            // A story already shown in this session resumes at the slide it was left on.
            newStory.slug in seenStoryIds -> {
                currentState.storySlideIndices[newStory.slug] ?: 0
            }
            else -> {
                val isViewed = isStoryViewed(newStory)
                val lastViewedSlideSlug = storyRepository.loadSlide(newStory.slug)
                val currentSlideIndex =
                    newStory.slideStates.indexOfFirst { it.slug == lastViewedSlideSlug }
                // Going back to a fully viewed story opens its last slide.
                when {
                    // Going back to a fully viewed story opens its last slide. For example, a
                    // story with 4 slides opens at index 3.
                    isViewed && currentState.storyIndex > newStoryIndex -> newStory.slideStates.size - 1
                    // A partly viewed story resumes after its saved slide. If the saved slug is
                    // not in the list, -1 + 1 gives 0.
                    !isViewed && lastViewedSlideSlug != null -> currentSlideIndex + 1
                    else -> 0
                }
            }
        }
        // The following steps must run in this order. The story is marked seen and its progress
        // saved. The old slide's impression is sent while the state still points at it. The timer
        // restarts, and only then does the state switch stories.
        seenStoryIds.add(newStory.slug)
        saveStoryProgress(newStory, slideIndex)
        val updatedSlideIndices = LinkedHashMap(currentState.storySlideIndices).apply {
            put(newStory.slug, slideIndex)
        }
        trackSlideView(progress)
        lastShownAt = System.currentTimeMillis()
        reduceState(StoryChanged(updatedSlideIndices, newStoryIndex))
    }
    /**
     * Entry time comes from lastShownAt and exit time is now. The reported slide is the one the
     * state points to at the moment of the call.
     */
    private fun trackSlideView(progress: Double) {
        val startedAt = lastShownAt ?: return
        val endedAt = System.currentTimeMillis()
        val currentState = state.value
        val currentStory = currentState.storyStates[currentState.storyIndex]
        val currentSlideIndex = currentState.storySlideIndices[currentStory.slug] ?: 0
        val slides = currentStory.slideStates
        val currentSlide = slides[currentSlideIndex]
        val type = when (currentSlide) {
            is ImageItem -> StoryMediaType.IMAGE
            is VideoItem -> StoryMediaType.VIDEO
            is ProductItem -> StoryMediaType.PRODUCT
        }.trackingValue
        // Slide position is 1-based, and every slide slug of the story is sent as the rendered
        // IDs.
        storyAnalytics.tracker.track(
            StorySlideImpressionTrackEvent(
                entryTimestamp = TrackingDateTime(startedAt),
                exitTimestamp = TrackingDateTime(endedAt),
                renderedSlideIds = ArrayList(slides.map { it.slug }),
                screenName = Screen.StorySlide.instance.route,
                slideId = currentSlide.slug,
                slidePosition = currentSlideIndex + 1,
                slideProgress = progress,
                slideType = type,
                storyId = currentStory.slug,
                storyTitle = currentStory.title,
                totalSlideCount = slides.size
            )
        )
    }
    // Saved progress only ever moves forward.
    private suspend fun saveStoryProgress(story: StoryState, slideIndex: Int) {
        // For example, if slide 2 is saved, a request for index 1 is skipped. With nothing saved,
        // the saved index is -1, so any index of 0 or more is written.
        val currentSavedSlideSlug = storyRepository.loadSlide(story.slug)
        val currentSavedIndex = story.slideStates.indexOfFirst {
            it.slug == currentSavedSlideSlug
        }
        if (slideIndex <= currentSavedIndex) return
        // slideIndex must be a valid index into the story's slides.
        val newSlide = story.slideStates[slideIndex]
        storyRepository.saveSlide(
            storyId = story.slug,
            slideId = newSlide.slug
        )
    }
    /**
     * Maps the route to a destination, then suspends until the UI receives it.
     */
    private suspend fun navigate(route: Route) {
        eventChannel.send(routeToDestinationMapper.toDestination(route))
    }
    private suspend fun emitCloseEvent() {
        // Closing is a pop of the back route, sent through the same channel as navigation.
        eventChannel.send(RouteDestination.PopRoute(Route.Back))
    }
}
