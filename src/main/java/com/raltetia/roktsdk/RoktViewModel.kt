/*
 * Drives one placement view: handleEvents receives UI events and loads a layout experience, either
 * by fetching it with observeExperience for the Compose path or by reading the cache for the XML
 * path. handleSavedExperience picks the plugin whose slug equals pluginId, collects its tokens and
 * publishes the experience to the view as a JSON string in the success state. UX events coming
 * back from the rendered layout become UI effects, partner callback and listener notifications,
 * and tracking events. AtomicBoolean flags make the load, timings, first positive engagement and
 * unload notifications fire at most once per instance. layoutModel and plugin are lateinit and are
 * set only by handleSavedExperience, so code that reads them (closeLayout, handleUxEvent) expects
 * a load to have run first.
 */
package com.raltetia.roktsdk

import Ep.OpenUrlTarget
import Jp.DisplayType
import Jp.ExperienceResponse
import Jp.Plugin
import Rp.PlatformEvent
import Rp.UxEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.raltetia.core.ui.BaseViewModel
import com.raltetia.data.impl.repository.RealTimeEventStore
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.RoktSdkContract.Event
import com.raltetia.roktsdk.RoktSdkContract.SdkViewState
import com.raltetia.roktsdk.ui.LayoutCloseHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import rp.DiagnosticLevel
import rp.DiagnosticType
import sp.EventAttribute
import sp.EventType
import java.util.concurrent.atomic.AtomicBoolean
import vp.PluginViewState
import vp.RoktSdkConfig
import vp.SdkInitState
import xp.EventRepository
import xp.RoktDiagnosticRepository
import xp.RoktLayoutRepository
import xp.TimingsRepository

@SuppressWarnings("TooGenericExceptionCaught")
internal class RoktViewModel(
    internal val roktLayoutRepository: RoktLayoutRepository,
    internal val eventRepository: EventRepository,
    internal val roktDiagnosticRepository: RoktDiagnosticRepository,
    internal val timingsRepository: TimingsRepository,
    private val roktSdkConfig: RoktSdkConfig,
    private val deviceConfigurationProvider: DeviceConfigurationProvider,
    internal val applicationStateRepository: ApplicationStateRepository,
    internal val partnerInfo: PartnerDataInfo,
    private val pluginId: String,
    private val realTimeEventStore: RealTimeEventStore,
    private val roktEventCallback: Rokt.RoktEventCallback? = null,
    private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
    private val ioDispatcher: CoroutineDispatcher,
) : BaseViewModel<Event, SdkViewState, Effect>(), LayoutCloseHandler {
    /**
     * The whole response, assigned before the plugins check in handleSavedExperience. Its
     * isInitialized state stops loadLayoutExperience from fetching again, makes sendAttributes
     * drop its input, and gates sendTimingEvent.
     */
    internal lateinit var layoutModel: ExperienceResponse
    /**
     * The plugin entry whose slug equals pluginId; handleUxEvent and sendDismissEvent read its
     * layout.
     */
    internal lateinit var plugin: Plugin
    /**
     * Restored in getSavedExperience and converted into the success state, so an XML view can
     * resume where it left off.
     */
    internal var pluginViewState: PluginViewState? = null
    /**
     * The serialized experience handed to the view; it holds only this plugin's entries when the
     * response carries several plugins.
     */
    internal var experienceResponse = ""
    /**
     * Maps instanceGuid to token for the layout, its offers, creatives and response options, and
     * is sent with every platform event batch. A repeated guid keeps the token written last.
     */
    internal val tokenMap = mutableMapOf<String, String>()
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * Each of these flags guards one notification so it is sent once per view model, even if the
     * triggering event repeats.
     */
    private var isLoadEventSent = AtomicBoolean(false)
    private var isTimingsEventSent = AtomicBoolean(false)
    private var didSendFirstPositiveEvent = AtomicBoolean(false)
    private var isUnloadSent = AtomicBoolean(false)

    /**
     * Set with getAndSet so a second ComposableInitialLoad during a fetch returns at once. It is
     * cleared only on error, which lets a later load retry.
     */
    private val isExperienceLoading = AtomicBoolean(false)

    internal val sentDiagnosticsMessages = mutableSetOf<String>()
    /**
     * Hands the partner's event callback a way to submit attributes, which go through
     * sendAttributes.
     */
    private val roktEventHandler = Rokt.RoktEventHandler(::sendAttributes)

    init {
        // Registers the execute lifecycle observer once, when the view model is created.
        executeLifeCycleObserver.observe()
    }

    /**
     * Partner-initiated close: sends SignalDismissal with initiator PARTNER_TRIGGERED before
     * emitting CloseLayout. It needs layoutModel and plugin to be set already.
     */
    override fun closeLayout() {
        safeLaunch {
            sendDismissEvent(PARTNER_TRIGGERED)
            setEffect { Effect.CloseLayout }
        }
    }

    /**
     * Compose views fetch the experience, XML views read the cached one, and view state changes
     * are persisted so a later XML load can restore them.
     */
    override suspend fun handleEvents(event: Event) {
        when (event) {
            Event.ComposableInitialLoad -> {
                loadLayoutExperience()
            }

            is Event.PlatformEventSelected -> {
                handlePlatformEvents(event.events)
            }

            is Event.UxEventSelected -> {
                handleUxEvent(event.event)
            }

            Event.XmlInitialLoad -> {
                getSavedExperience()
            }

            is Event.ViewStateChanged -> {
                roktLayoutRepository.updatePluginViewState(
                    partnerInfo.viewName,
                    partnerInfo.attributes,
                    partnerInfo.partnerCacheConfig,
                    event.viewState.toPluginViewState()
                )
            }
        }
    }

    /**
     * Clears earlier timings and then starts new ones, so each response is timed from this point.
     * With a null response the identifiers are recorded as null.
     */
    internal fun captureEventTimeStamps(experienceResponse: ExperienceResponse?) {
        timingsRepository.clear()
        timingsRepository.startTimings()
        timingsRepository.recordTimings(
            attributes = experienceResponse?.experienceId,
            placementId = experienceResponse?.info?.planId,
            layoutId = experienceResponse?.info?.layoutId
        )
    }

    /**
     * Looks up the partner callback through the execute state bag keyed by executeId; returns null
     * when either is missing.
     */
    internal fun getEventsCallback(): Rokt.RoktCallback? =
        applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)?.callback?.get()

    /**
     * Listeners registered under this view's name; every notification in this class is sent to
     * each of them.
     */
    internal fun getRoktEventListeners(): List<RoktEventListener> =
        applicationStateRepository.getAllEventListener(partnerInfo.viewName)

    /**
     * Loads the saved plugin view state first, so it is ready when handleSavedExperience builds
     * the success state. If nothing is cached, nothing is reported.
     */
    private fun getSavedExperience() {
        safeLaunch {
            pluginViewState = roktLayoutRepository.loadPluginViewState(
                partnerInfo.viewName,
                partnerInfo.attributes,
                partnerInfo.partnerCacheConfig,
                pluginId
            )

            roktLayoutRepository.cachedExperience()?.let { experience ->
                if (experience.layoutType == "layouts") {
                    safeLaunch { handleSavedExperience(experience) }
                } else {
                    getEventsCallback()?.onUnload(Rokt.UnloadReasons.NO_OFFERS)
                    getRoktEventListeners().forEach {
                        it.onEvent(RoktEvent.PlacementFailure())
                    }
                }
            }
        }
    }

    /**
     * Internally and Externally become UI effects for the view to open. Passthrough opens nothing
     * here: listeners are notified, then the event's own callback receives the URL.
     */
    private fun handleOpenUrlEvent(event: UxEvent.OpenUrl) {
        when (event.target) {
            OpenUrlTarget.Internally -> {
                setEffect {
                    Effect.OpenUrlInternal(event.url)
                }
            }

            OpenUrlTarget.Externally -> {
                setEffect {
                    Effect.OpenUrlExternal(event.url)
                }
            }

            OpenUrlTarget.Passthrough -> {
                getRoktEventListeners().forEach { it.onEvent(event.toEvent()) }
                event.callback.invoke(event.url)
            }
        }
    }

    /**
     * Sends the batch with the token map collected by handleSavedExperience, so tokens are
     * available only after a layout has loaded.
     */
    private fun handlePlatformEvents(events: List<PlatformEvent>) {
        safeLaunch {
            eventRepository.sendPlatformEvents(events, tokenMap)
        }
    }

    /**
     * On the first positive engagement, the partner callback gets the attribute handler, and each
     * listener gets a FulfillmentAttributes object that forwards to sendAttributes. The flag is
     * set after the notifications, so later engagements only reach the listeners through
     * handleUxEvent.
     */
    private fun handlePositiveEngagement() {
        if (!didSendFirstPositiveEvent.get()) {
            roktEventCallback?.onEvent(Rokt.RoktEventType.FirstPositiveEngagement, roktEventHandler)
            getRoktEventListeners().forEach {
                it.onEvent(
                    RoktEvent.FirstPositiveEngagement(
                        identifier = pluginId,
                        fulfillmentAttributes = object : FulfillmentAttributes {
                            override fun sendAttributes(attributes: Map<String, String>) {
                                this@RoktViewModel.sendAttributes(attributes)
                            }
                        }
                    )
                )
            }
            didSendFirstPositiveEvent.set(true)
        }
    }

    /**
     * Hides the loading indicator and then unloads with the given reason. sendUnload's default
     * PlacementFailure reaches listeners only on the first unload.
     */
    internal fun handleResponseFailure(unloadReasons: Rokt.UnloadReasons){
        getEventsCallback()?.onShouldHideLoadingIndicator()
        getRoktEventListeners().forEach { it.onEvent(RoktEvent.HideLoadingIndicator) }
        sendUnload(unloadReasons)
    }

    /**
     * Runs on ioDispatcher. Assigning layoutModel first means even a response without plugins
     * counts as loaded, so loadLayoutExperience will not fetch again.
     */
    internal suspend fun handleSavedExperience(experience: ExperienceResponse) {
        withContext(ioDispatcher) {
            this@RoktViewModel.layoutModel = experience

            val plugins = experience.plugins
            if (!plugins.isNullOrEmpty()) {
                // first throws NoSuchElementException when no plugin's slug equals pluginId.
                plugin = plugins.first { it.plugin.slug == pluginId }.plugin

                plugin.layout.let { layout ->
                    tokenMap[layout.instanceGuid] = layout.token

                    layout.offers.forEach { offer ->
                        tokenMap[offer.instanceGuid] = offer.token
                        offer.offerLayout?.creative?.let { creative ->
                            tokenMap[creative.instanceGuid] = creative.token
                        }
                        // responseOptions is a map; each value contributes its own guid and token.
                        offer.offerLayout?.creative?.responseOptions?.let { responseOptions ->
                            responseOptions.forEach {
                                tokenMap[it.value.instanceGuid] = it.value.token
                            }
                        }
                    }

                    // Tokens are already recorded at this point, but a layout without a display
                    // type unloads with UNKNOWN and never reaches the success state.
                    if (layout.displayType == null) {
                        handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                        return@withContext
                    }

                    // Deep copying ExperienceResponse only when there are more than 1 plugin to load.
                    experienceResponse =
                        if ((experience?.plugins?.size ?: 0) > 1) {
                            val experienceResponse = experience.copy(
                                plugins = experience.plugins?.filter { it.plugin.slug == pluginId }
                            )
                            json.encodeToString(experienceResponse)
                        } else {
                            json.encodeToString(experience)
                        }

                    setSuccessState(
                        SdkViewState(
                            experienceResponse = experienceResponse,
                            pluginViewState = pluginViewState?.toRoktViewState()
                        )
                    )
                }
            } else {
                // An empty or null plugin list reports NO_WIDGET directly rather than through
                // sendUnload, so isUnloadSent stays false.
                getEventsCallback()?.onUnload(Rokt.UnloadReasons.NO_WIDGET)
                getRoktEventListeners().forEach {
                    it.onEvent(RoktEvent.PlacementFailure())
                }
            }
        }
    }

    /**
     * Order matters: timings start before the load signals are queued, then the layout is parsed.
     * sendLoadEvents launches its own coroutine, so it is not awaited here.
     */
    internal suspend fun handleSuccessResponse(experience: ExperienceResponse) {
        withContext(ioDispatcher) {
            captureEventTimeStamps(experience)
            sendLoadEvents(experience)
            handleSavedExperience(experience)
        }
    }

    /**
     * Load, OpenUrl and PositiveEngagement each have their own handling; Complete, Finish and
     * Dismiss close the layout; every other event is only forwarded to listeners.
     */
    private fun handleUxEvent(event: UxEvent) {
        if (event is UxEvent.Load) {
            // onLoad and the timing event fire only on the first Load, while listeners receive
            // every Load.
            if (!isLoadEventSent.get()) {
                isLoadEventSent.set(true)
                getEventsCallback()?.onLoad()
                sendTimingEvent()
            }

            getRoktEventListeners().forEach { it.onEvent(event.toEvent()) }

            // FullScreen and BottomSheet layouts register this view model as closable, which lets
            // closeLayout be reached from the application state; the close branch below removes
            // the registration.
            val closableDisplayType =
                listOf(DisplayType.FullScreen, DisplayType.BottomSheet)
            plugin.layout.let {
                if (closableDisplayType.contains(it.displayType)) {
                    applicationStateRepository.addClosableReference(this)
                }
            }

        } else if (event is UxEvent.OpenUrl) {
            handleOpenUrlEvent(event)
        } else if (event is UxEvent.PositiveEngagement) {
            handlePositiveEngagement()
            getRoktEventListeners().forEach { it.onEvent(event.toEvent()) }
        } else {
            if (event is UxEvent.Complete || event is UxEvent.Finish || event is UxEvent.Dismiss) {
                setEffect {
                    Effect.CloseLayout
                }

                // Complete and Finish unload with FINISHED and Dismiss with UNKNOWN. Passing a
                // null event keeps PlacementFailure from listeners, which get the event itself
                // instead.
                if (event is UxEvent.Complete || event is UxEvent.Finish) {
                    sendUnload(Rokt.UnloadReasons.FINISHED, null)
                } else {
                    sendUnload(Rokt.UnloadReasons.UNKNOWN, null)
                }

                getRoktEventListeners().forEach { it.onEvent(event.toEvent()) }

                val closableDisplayType =
                    listOf(DisplayType.FullScreen, DisplayType.BottomSheet)
                plugin.layout.let {
                    if (closableDisplayType.contains(it.displayType)) {
                        applicationStateRepository.removeClosableReference(this)
                    }
                }
            } else {
                getRoktEventListeners().forEach { it.onEvent(event.toEvent()) }
            }
        }
    }

    /**
     * When the SDK is not initialized, every call reports INIT_FAILED, but the unload itself goes
     * out only once.
     */
    private suspend fun loadLayoutExperience() {
        if (roktSdkConfig.state != SdkInitState.INITIALZED) {
            handleResponseFailure(Rokt.UnloadReasons.INIT_FAILED)
            return
        }

        // Returns once loaded, or while another fetch is in flight; on success the flag stays set
        // and the initialized layoutModel keeps the guard in place.
        if (::layoutModel.isInitialized) {
            return
        } else if (isExperienceLoading.getAndSet(true)) {
            return
        }

        getEventsCallback()?.onShouldShowLoadingIndicator()
        getRoktEventListeners().forEach { it.onEvent(RoktEvent.ShowLoadingIndicator) }

        safeLaunch {
            roktLayoutRepository.observeExperience(
                viewName = partnerInfo.viewName,
                attributes = partnerInfo.attributes,
                cacheConfig = partnerInfo.partnerCacheConfig,
                colorMode = deviceConfigurationProvider.getColorMode(partnerInfo.partnerAppConfigMode?.colorMode)
            ).call(
                handleSuccess = { handleSuccessResponse(it) },
                handleError = {
                    isExperienceLoading.set(false)
                    handleResponseFailure(Rokt.UnloadReasons.UNKNOWN)
                }
            )
        }
    }

    /**
     * Example: with a null cache config, both values become the string "null". With a config whose
     * attribute map is empty, the partner attributes' keys are reported instead.
     */
    internal fun reportCacheHit() {
        safeLaunchWithCatch {
            roktDiagnosticRepository.logDiagnostic(
                DiagnosticType.CACHE_HIT,
                String.format("Cache hit for view - %s", partnerInfo.viewName),
                DiagnosticLevel.INFO,
                additionalInfo = mapOf(
                    "cacheDuration" to partnerInfo.partnerCacheConfig?.duration.toString(),
                    "cacheAttributeKeys" to partnerInfo.partnerCacheConfig?.attributes?.ifEmpty {
                        partnerInfo.attributes
                    }?.keys.toString()
                )
            )
        }
    }

    /**
     * Reloads the events saved for this view and cache key into the event repository and the
     * real-time store; a null result changes nothing.
     */
    internal fun restoreEvents() {
        safeLaunch {
            roktLayoutRepository.loadEvents(
                partnerInfo.viewName, partnerInfo.attributes, partnerInfo.partnerCacheConfig
            )?.let {
                eventRepository.storeEvents(it.eventBatch)
                realTimeEventStore.storeRealTimeEvents(it.realTimeEvents)
            }
        }
    }

    /**
     * Attributes arriving before a layout has loaded are dropped. The experienceId is used as both
     * the session and the experience identifier, and the layout id as the parent.
     */
    internal fun sendAttributes(attributes: Map<String, String>) {
        safeLaunch {
            if (::layoutModel.isInitialized) {
                val eventAttributes =
                    attributes.map { attribute ->
                        EventAttribute(
                            name = attribute.key,
                            value = attribute.value
                        )
                    }

                eventRepository.sendEvent(
                    type = EventType.CaptureAttributes,
                    attributes = eventAttributes,
                    sessionId = layoutModel.experienceId,
                    experienceId = layoutModel.experienceId,
                    pageId = layoutModel.pageId,
                    parentGuid = layoutModel.info.layoutId
                )
            }
        }
    }

    /**
     * Unlike the load signals, this uses the layout's instanceGuid as the experience identifier
     * and its token as the page.
     */
    private suspend fun sendDismissEvent(dismissReason: String) {
        layoutModel.let { experience ->
            plugin.let { response ->
                response.layout.let { layout ->
                    val attributes = listOf(EventAttribute(KEY_INITIATOR, dismissReason))
                    eventRepository.sendEvent(
                        type = EventType.SignalDismissal,
                        attributes = attributes,
                        sessionId = experience.experienceId,
                        experienceId = layout.instanceGuid,
                        pageId = layout.token
                    )
                }
            }
        }
    }

    /**
     * Initialize and LoadStart carry the execute bag's start timestamp and LoadComplete its end
     * timestamp; both are null when there is no bag. Timings are sent after the three signals.
     */
    internal fun sendLoadEvents(
        layoutModel: ExperienceResponse
    ) {
        safeLaunchWithCatch {
            val startTimeStamp =
                applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)?.eventStartTimestamp
            val timestamp =
                applicationStateRepository.getExecuteStateBag(partnerInfo.executeId)?.eventEndTimeStamp

            // SignalInitialize
            eventRepository.sendEvent(
                type = EventType.SignalInitialize,
                sessionId = layoutModel.experienceId,
                experienceId = layoutModel.info.layoutId,
                pageId = layoutModel.info.layoutName,
                eventTimeStamp = startTimeStamp
            )

            // SignalLoadStart
            eventRepository.sendEvent(
                type = EventType.SignalLoadStart,
                sessionId = layoutModel.experienceId,
                experienceId = layoutModel.info.layoutId,
                pageId = layoutModel.info.layoutName,
                eventTimeStamp = startTimeStamp
            )

            // SignalLoadComplete
            eventRepository.sendEvent(
                type = EventType.SignalLoadComplete,
                sessionId = layoutModel.experienceId,
                experienceId = layoutModel.info.layoutId,
                pageId = layoutModel.info.layoutName,
                eventTimeStamp = timestamp
            )

            timingsRepository.sendTimings()
        }
    }

    /**
     * Skipped for cached experiences, before plugin and layoutModel are set, or when the timing
     * event was already sent. When it runs, it attaches the plugin's slug and version before
     * sending.
     */
    private fun sendTimingEvent() {
        if (isTimingsEventSent.get() ||
            !::plugin.isInitialized ||
            !::layoutModel.isInitialized ||
            layoutModel.isCached
        ) {
            return
        }
        isTimingsEventSent.set(true)
        timingsRepository.endTimings()

        plugin.let {
            timingsRepository.setPluginInfo(it.slug, it.version)
            safeLaunchWithCatch { timingsRepository.sendTimings() }
        }
    }

    /**
     * A null event suppresses the listener notification, but the callback still receives the
     * reason. Only the first call on an instance has any effect.
     */
    private fun sendUnload(
        unloadReasons: Rokt.UnloadReasons,
        event: RoktEvent? = RoktEvent.PlacementFailure()
    ) {
        if (!isUnloadSent.get()) {
            isUnloadSent.set(true)

            event?.let {
                getRoktEventListeners().forEach { listener ->
                    listener.onEvent(it)
                }
            }

            getEventsCallback()?.onUnload(unloadReasons)
        }
    }

    companion object {
        private const val LOCATION_TARGET_ELEMENT_DOES_NOT_MATCH = "Plugin targetElementSelector does not match the location"
        private const val PARTNER_TRIGGERED = "PARTNER_TRIGGERED"
        private const val KEY_STACKTRACE = "stacktrace"
        private const val KEY_INITIATOR = "initiator"
    }

    /**
     * Builds each RoktViewModel from the same dependencies given to the factory.
     */
    class RoktViewModelFactory(
        private val roktLayoutRepository: RoktLayoutRepository,
        private val eventRepository: EventRepository,
        private val roktDiagnosticRepository: RoktDiagnosticRepository,
        private val timingsRepository: TimingsRepository,
        private val roktSdkConfig: RoktSdkConfig,
        private val deviceConfigurationProvider: DeviceConfigurationProvider,
        private val applicationStateRepository: ApplicationStateRepository,
        private val partnerInfo: PartnerDataInfo,
        private val pluginId: String,
        private val realTimeEventStore: RealTimeEventStore,
        private val roktEventCallback: Rokt.RoktEventCallback?,
        private val executeLifeCycleObserver: ExecuteLifeCycleObserver,
        private val ioDispatcher: CoroutineDispatcher,
    ) : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T {
            // Any class RoktViewModel can be assigned to gets a new instance through an unchecked
            // cast; other classes throw IllegalArgumentException.
            if (modelClass.isAssignableFrom(RoktViewModel::class.java)) {
                return RoktViewModel(
                    roktLayoutRepository = roktLayoutRepository,
                    eventRepository = eventRepository,
                    roktDiagnosticRepository = roktDiagnosticRepository,
                    timingsRepository = timingsRepository,
                    roktSdkConfig = roktSdkConfig,
                    deviceConfigurationProvider = deviceConfigurationProvider,
                    applicationStateRepository = applicationStateRepository,
                    partnerInfo = partnerInfo,
                    pluginId = pluginId,
                    realTimeEventStore = realTimeEventStore,
                    roktEventCallback = roktEventCallback,
                    executeLifeCycleObserver = executeLifeCycleObserver,
                    ioDispatcher = ioDispatcher
                ) as T
            }
            throw IllegalArgumentException("Unknown ViewModel type")
        }
    }
}
