/*
 * Coordinates the SDK's public entry points: it builds the dependency component and repositories
 * on init, runs the init request, and turns execute calls into layout requests whose results are
 * shown as overlays or embedded widgets. Initialisation happens in two stages. The lateinit fields
 * are filled synchronously, and that is what isInitCalled checks; the configuration state that
 * isSdkInitialised checks is reached only after the init job finishes. Execute calls made during
 * that gap wait on initJob before choosing between loading a layout and reporting INIT_FAILED.
 * Listeners registered before init live in a local map handed to the component, and after init
 * they go to applicationStateRepository.
 */
package com.raltetia.roktsdk

import D2.s_2

import Jp.B1_2
import Jp.O0_2
import Jp.i1_2

import android.app.Activity
import android.app.Application
import android.graphics.Typeface

import androidx.lifecycle.Lifecycle

import com.raltetia.roktsdk.Rokt.Environment
import com.raltetia.roktsdk.Rokt.RoktCallback
import com.raltetia.roktsdk.Rokt.RoktEventCallback
import com.raltetia.roktsdk.Rokt.RoktInitCallback
import com.raltetia.roktsdk.Rokt.UnloadReasons
import com.raltetia.roktsdk.RoktEvent.FirstPositiveEngagement
import com.raltetia.roktsdk.RoktEvent.HideLoadingIndicator
import com.raltetia.roktsdk.RoktEvent.InitComplete
import com.raltetia.roktsdk.RoktEvent.OfferEngagement
import com.raltetia.roktsdk.RoktEvent.PlacementClosed
import com.raltetia.roktsdk.RoktEvent.PlacementCompleted
import com.raltetia.roktsdk.RoktEvent.PlacementFailure
import com.raltetia.roktsdk.RoktEvent.PlacementInteractive
import com.raltetia.roktsdk.RoktEvent.PlacementReady
import com.raltetia.roktsdk.RoktEvent.PositiveEngagement
import com.raltetia.roktsdk.RoktEvent.ShowLoadingIndicator
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyCallback
import com.raltetia.roktsdk.RoktLegacy.RoktLegacyEventHandler
import com.raltetia.roktsdk.di.application.ApplicationComponent
import com.raltetia.roktsdk.ui.overlay.RoktModalActivity

import java.lang.ref.WeakReference

import kotlinx.coroutines.flow.g_2
import kotlinx.coroutines.flow.t_2
import kotlinx.coroutines.flow.v_2

import vp.d_2
import vp.e_2
import vp.i_2

import xp.f_2
import xp.h_2

import ys.H_2
import ys.L_2
import ys.M_2
import ys.z0_2

internal class RoktInternalImplementation {

    /**
     * Read only while init builds the provider, through getApiBaseUrl and
     * getTestEnvironmentHeader, so setEnvironment must be called before init to affect that
     * component. For the base URL, null is treated like Prod; for the header, null is treated like
     * TestDcui.
     */
    private var environment: Environment? = null

    /**
     * Assigned in initializeAppProvider before any repository field is filled. isInitCalled checks
     * it together with roktSdkConfig, and the private setter means only init can replace it.
     */
    lateinit var appComponent: ApplicationComponent
        private set
    /**
     * These fields are filled only by initialiseDependency, and reading any of them before init
     * throws UninitializedPropertyAccessException. That is why execute, purchaseFinalized and the
     * listener methods check isInitCalled or isSdkInitialised first.
     */
    internal lateinit var roktLayoutRepository: f_2
    internal lateinit var applicationStateRepository: ApplicationStateRepository
    internal lateinit var roktEventRepository: xp.c_2
    internal lateinit var initRequestHandler: InitRequestHandler
    internal lateinit var activityLifeCycleObserver: ActivityLifeCycleObserver
    internal lateinit var roktDiagnosticRepository: xp.b_2
    internal lateinit var timingsRepository: h_2
    internal lateinit var realTimeEventStore: com.raltetia.data.impl.repository.a_2
    /**
     * Both dispatchers have the same type and are told apart only by the "MAIN" and "IO"
     * qualifiers. mainDispatcher is the context given to the init and execute blocks.
     */
    internal lateinit var mainDispatcher: H_2
    internal lateinit var ioDispatcher: H_2
    internal lateinit var roktSdkConfig: i_2
    internal lateinit var deviceConfigurationProvider: DeviceConfigurationProvider
    internal lateinit var domainMapper: xp.a_2
    internal lateinit var roktCoroutineApplicationScope: L_2
    /**
     * Job of the latest init request. Its completion handler reports InitComplete, and execute
     * joins it while it is still active, so calls made during init wait instead of failing at
     * once.
     */
    private var initJob: z0_2? = null
    /**
     * Last id handed out by nextExecuteId. Updates are guarded by synchronized(this), so two ids
     * are never equal, even within one millisecond.
     */
    private var lastExecuteId = 0L

    /**
     * Defaults to Android. setFrameworkType must run before init for the framework string in the
     * init config to reflect it; the value is also passed to each widget that receives a view.
     */
    private var frameworkType: Rokt.SdkFrameworkType = Rokt.SdkFrameworkType.Android
    /**
     * Holds listeners registered before the SDK is initialised, keyed by timestamped view name.
     * This same map instance is given to ApplicationComponent, and the init completion handler and
     * execute's failure paths find listeners by substring of the key.
     */
    private val eventListeners: MutableMap<String, RoktEventListener> = mutableMapOf()
    /**
     * Every legacyExecute call appends here the callback it hands to RoktLegacy.execute.
     */
    internal val legacyCallbacks: MutableList<RoktLegacy.RoktLegacyCallback> = mutableListOf()

    /**
     * Points every lateinit field at the instance held by the new component, so after a repeated
     * init this class no longer refers to the previous repositories.
     */
    private fun initialiseDependency(applicationComponent: ApplicationComponent) {
        activityLifeCycleObserver = applicationComponent.get(ActivityLifeCycleObserver::class.java)
        roktLayoutRepository = applicationComponent.get(f_2::class.java)
        initRequestHandler = applicationComponent.get(InitRequestHandler::class.java)
        applicationStateRepository = applicationComponent.get(ApplicationStateRepository::class.java)
        roktEventRepository = applicationComponent.get(xp.c_2::class.java)
        roktDiagnosticRepository = applicationComponent.get(xp.b_2::class.java)
        timingsRepository = applicationComponent.get(h_2::class.java)
        realTimeEventStore = applicationComponent.get(com.raltetia.data.impl.repository.a_2::class.java)
        mainDispatcher = applicationComponent.get(H_2::class.java, "MAIN")
        ioDispatcher = applicationComponent.get(H_2::class.java, "IO")
        roktSdkConfig = applicationComponent.get(i_2::class.java)
        deviceConfigurationProvider = applicationComponent.get(DeviceConfigurationProvider::class.java)
        domainMapper = applicationComponent.get(xp.a_2::class.java)
        roktCoroutineApplicationScope = applicationComponent.get(L_2::class.java)
    }

    private fun initializeAppProvider(
        application: Application,
        appConfig: d_2,
        fontFilePathMap: Map<String, String>,
    ) {
        // The environment is turned into a base URL and header at this moment; changing the
        // environment afterwards does not reach this component.
        appComponent = ApplicationComponent(
            dependencyProvider = appProvider(application, fontFilePathMap, appConfig, getApiBaseUrl(), getTestEnvironmentHeader()),
            eventListeners = eventListeners,
        )
        // Must follow the assignment above, because activityLifeCycleObserver, used on the next
        // two lines, is a lateinit filled by this call.
        initialiseDependency(appComponent)
        activityLifeCycleObserver.stopObserving(application)
        activityLifeCycleObserver.startObserving(application)
    }

    /**
     * Application-based init: builds the component, starts the init request, and reports the
     * result through InitComplete events and the optional callback when the job ends. Unlike the
     * Activity overload it does not set a current activity, and execute stays on its failure path
     * until applicationStateRepository holds one.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        application: Application,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf(),
        callback: RoktInitCallback? = null,
        mParticleSdkVersion: String? = null,
        mParticleKitVersion: String? = null,
    ) {
        initializeAppProvider(
            application,
            d_2(
                application.packageName,
                appVersion,
                roktTagId,
                frameworkType.getFrameworkTypeString(),
                mParticleSdkVersion,
                mParticleKitVersion,
                RoktBuildConfig.versionRelease,
                RoktBuildConfig.deviceName,
            ),
            fontFilePathMap,
        )

        timingsRepository.b()

        // Kept in initJob so that later execute calls can join it and the completion handler below
        // can be attached.
        initJob = roktCoroutineApplicationScope.e(
            context = mainDispatcher,
        ) {
            // applicationInitCollector receives the tag, version and application, and collects the
            // flow returned by initRequestHandler.init.
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect(
                applicationInitCollector(
                    roktTagId,
                    appVersion,
                    application,
                ),
            )
        }

        // Runs on success, failure and cancellation alike. Success needs both a null cause and a
        // configuration state of INITIALZED; for example, a job that completes normally but never
        // sets that state still reports false.
        initJob?.invokeOnCompletion {
            timingsRepository.i()
            val isSuccessful = isSdkInitialised() && it == null
            // Listeners are matched by substring, so any key that contains DEFAULT_ROKT_INIT_EVENT
            // receives InitComplete, not only a key equal to it.
            eventListeners.filter { (key, _) ->
                key.contains("DEFAULT_ROKT_INIT_EVENT")
            }.values.forEach { eventListener ->
                eventListener.onEvent(InitComplete(isSuccessful))
            }
            callback?.onInitComplete(isSuccessful)
        }
    }

    /**
     * Activity-based init differs from the application overload in three ways. The two optional
     * version fields are sent as null, the flow is collected by initCollector, and the activity is
     * stored as the current activity at the end.
     */
    internal fun init(
        roktTagId: String,
        appVersion: String,
        activity: Activity,
        fontPostScriptNames: Set<String> = setOf(),
        fontFilePathMap: Map<String, String> = mapOf(),
        callback: RoktInitCallback? = null,
    ) {
        initializeAppProvider(
            activity.application,
            d_2(
                activity.application.packageName,
                appVersion,
                roktTagId,
                frameworkType.getFrameworkTypeString(),
                null,
                null,
                RoktBuildConfig.versionRelease,
                RoktBuildConfig.deviceName,
            ),
            fontFilePathMap,
        )

        timingsRepository.b()

        initJob = roktCoroutineApplicationScope.e(
            context = mainDispatcher,
        ) {
            initRequestHandler.init(fontPostScriptNames, fontFilePathMap).collect(
                initCollector(
                    roktTagId,
                    appVersion,
                    activity,
                ),
            )
        }

        // Same success rule and listener matching as the application overload.
        initJob?.invokeOnCompletion {
            timingsRepository.i()
            val isSuccessful = isSdkInitialised() && it == null
            eventListeners.filter { (key, _) ->
                key.contains("DEFAULT_ROKT_INIT_EVENT")
            }.values.forEach { eventListener ->
                eventListener.onEvent(InitComplete(isSuccessful))
            }
            callback?.onInitComplete(isSuccessful)
        }

        // Stored weakly so the repository does not keep the activity alive. execute needs this
        // reference to still be non-null before it loads a layout.
        applicationStateRepository.setCurrentActivity(WeakReference(activity))
    }

    /**
     * Starts a placement request. If init was never called, the callback receives INIT_FAILED and
     * matching listeners receive PlacementFailure at once. Otherwise a block on mainDispatcher can
     * first wait for a running init. It then either registers a state bag and loads the layout, or
     * reports INIT_FAILED with a NOT_INITIALIZED diagnostic.
     */
    internal fun execute(
        viewName: String,
        attributes: Map<String, String>?,
        callback: RoktCallback? = null,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        eventCallback: RoktEventCallback? = null,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        timeStampedViewName: String? = null,
        config: RoktConfig? = null,
    ) {
        // The state bag, the error handler and the failure paths use this weak reference.
        // layoutTransform and layoutCollector also receive the callback itself.
        val callbackWeakReference = callback?.let { WeakReference(it) }
        when (isInitCalled()) {
            true -> {
                timingsRepository.h()
                timingsRepository.e()
                roktCoroutineApplicationScope.e(context = mainDispatcher) {
                    // Waits only while init is still running and not yet initialised. If the init
                    // job has already ended without success, execute goes straight to the failure
                    // branch.
                    if (!isSdkInitialised() && initJob?.isActive == true) {
                        initJob?.join()
                    }

                    // Both the initialised state and a live current activity are required. A
                    // collected activity reference sends the request to the INIT_FAILED branch
                    // even when init succeeded.
                    if (isSdkInitialised() && applicationStateRepository.currentActivity.get() != null) {
                        // The wall-clock millisecond time, raised past the previous id when needed,
                        // is the key for this request's state bag. isExecuteSuccess and
                        // updateEventEndTimestamp look the bag up by this key.
                        val executeId = nextExecuteId()
                        applicationStateRepository.addExecuteStateBag(
                            executeId = executeId,
                            viewName = viewName,
                            attributes = attributes ?: mapOf(),
                            callbackWeakReference = callbackWeakReference,
                            placeholders = placeholders,
                            eventCallback = eventCallback,
                        )

                        // Without a config there is no theme, and getColorMode receives null. Any
                        // colour mode other than LIGHT or DARK maps to SYSTEM.
                        val theme = config?.let {
                            e_2(
                                when (it.colorMode) {
                                    RoktConfig.ColorMode.LIGHT -> vp.a_2.LIGHT
                                    RoktConfig.ColorMode.DARK -> vp.a_2.DARK
                                    else -> vp.a_2.SYSTEM
                                },
                                it.edgeToEdgeDisplay,
                            )
                        }

                        // Goes through toPartnerCacheConfig, so a configured duration of 0 or 7200
                        // seconds becomes 5400.
                        val cacheConfig = config?.cacheConfig?.toPartnerCacheConfig()
                        // roktLayoutRepository.d receives the view name, attributes, cache config
                        // and the colour mode resolved from the theme. layoutTransform receives
                        // this block's scope and the timestamped view name.
                        val experienceModelFlow = v_2(
                            roktLayoutRepository.d(
                                viewName,
                                attributes,
                                cacheConfig,
                                deviceConfigurationProvider.getColorMode(theme?.a),
                            ),
                            layoutTransform(
                                this,
                                viewName,
                                attributes,
                                callback,
                                timeStampedViewName,
                            ),
                        )

                        // layoutErrorHandler gets the weak callback and the view name.
                        // layoutCollector gets the executeId created above, which ties its results
                        // back to the state bag.
                        t_2(
                            layoutErrorHandler(
                                callbackWeakReference,
                                viewName,
                            ),
                            experienceModelFlow,
                        ).collect(
                            layoutCollector(
                                this,
                                executeId,
                                viewName,
                                attributes,
                                callbackWeakReference,
                                cacheConfig,
                                timeStampedViewName,
                                theme,
                                fontTypefaces,
                                placeholders,
                                callback,
                                eventCallback,
                            ),
                        )
                    } else {
                        timingsRepository.j()

                        e {
                            initFailureBlock()
                        }

                        callbackWeakReference?.get()?.onUnload(UnloadReasons.INIT_FAILED)

                        // Substring matching means a view name "Checkout" also reaches a listener
                        // keyed "CheckoutConfirm12345".
                        eventListeners.filter { (key, _) ->
                            key.contains(viewName)
                        }.values.forEach { eventListener ->
                            eventListener.onEvent(PlacementFailure())
                        }

                        // Only this branch, where init was called, logs a NOT_INITIALIZED
                        // diagnostic with a value taken from roktSdkConfig. The branch below
                        // cannot, because roktSdkConfig is not yet assigned there.
                        roktDiagnosticRepository.a(
                            rp.a_2.NOT_INITIALIZED,
                            roktSdkConfig.a.a(),
                            rp.c_2.INFO,
                        )
                    }
                }
            }

            // isInitCalled is false here, so no repository can be touched; only the callback and
            // the pre-init listener map are notified.
            false -> {
                callbackWeakReference?.get()?.onUnload(UnloadReasons.INIT_FAILED)

                eventListeners.filter { (key, _) ->
                    key.contains(viewName)
                }.values.forEach { eventListener ->
                    eventListener.onEvent(PlacementFailure())
                }
            }
        }
    }

    /**
     * Converts placeholders for the legacy path. Each widget still alive gets a view for the
     * current framework type and contributes its inner legacy widget, while collected references
     * are dropped. An empty result becomes null, as when the map is null or every reference was
     * cleared.
     */
    internal fun transformWidgets(placeholders: Map<String, WeakReference<Widget>>?): Map<String, WeakReference<WidgetLegacy>>? {
        val transformedWidgets = mutableMapOf<String, WeakReference<WidgetLegacy>>()
        placeholders?.forEach { (key, weakRef) ->
            val widget = weakRef.get()
            if (widget != null) {
                widget.addView(frameworkType)
                transformedWidgets[key] = WeakReference(widget.widget)
            }
        }
        return transformedWidgets.ifEmpty { null }
    }

    internal suspend fun legacyExecute2Step(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        roktEventCallback: RoktEventCallback?,
        experienceModel: np.a_2<up.b_2>,
    ) {
        s_2.h(
            mainDispatcher,
            legacyExecute2StepBlock(
                viewName,
                attributes,
                callback,
                placeholders,
                experienceModel,
                this,
                roktEventCallback,
            ),
        )
    }

    /**
     * Wraps the caller's callback in a LegacyCallbackAdapter, or uses a default that only forwards
     * events to listeners. It records the chosen callback in legacyCallbacks and then delegates to
     * RoktLegacy.execute.
     */
    internal fun legacyExecute(
        viewName: String,
        attributes: Map<String, String>,
        callback: RoktCallback?,
        placeholders: Map<String, WeakReference<WidgetLegacy>>?,
        experienceModel: np.a_2<up.b_2>,
    ) {
        val legacyCallback = when {
            callback != null -> {
                val newCallback = convertToLegacyCallback(callback, viewName)
                legacyCallbacks.add(newCallback)
                newCallback ?: getDefaultLegacyCallback(viewName).also {
                    legacyCallbacks.add(it)
                }
            }

            else -> getDefaultLegacyCallback(viewName).also {
                legacyCallbacks.add(it)
            }
        }

        RoktLegacy.execute(
            viewName,
            attributes,
            legacyCallback,
            placeholders,
            experienceModel,
        )
    }

    internal fun convertToLegacyCallback(
        callback: RoktCallback,
        viewName: String,
    ): RoktLegacy.RoktLegacyCallback = LegacyCallbackAdapter(callback, this, viewName)

    /**
     * Used when no RoktCallback is given. Load and unload are ignored, and every other callback is
     * rebroadcast as the matching RoktEvent to the listeners registered for viewName. The listener
     * list is fetched on each callback, so listeners added after execute still receive later
     * events.
     */
    private fun getDefaultLegacyCallback(viewName: String) = object : RoktLegacyCallback {
        override fun onLoad() {}

        override fun onUnload(reason: RoktLegacy.UnloadReasons) {}

        override fun onShouldShowLoadingIndicator() {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(ShowLoadingIndicator)
            }
        }

        override fun onShouldHideLoadingIndicator() {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(HideLoadingIndicator)
            }
        }

        override fun onPlacementReady(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PlacementReady(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onPlacementFailure(placementId: String?) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PlacementFailure(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onPlacementInteractive(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PlacementInteractive(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onPlacementCompleted(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PlacementCompleted(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onPlacementClosed(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PlacementClosed(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onFirstPositiveEngagement(
            placementId: String,
            roktEventHandler: RoktLegacyEventHandler,
        ) {
            // The legacy handler is wrapped by engagementHandler, and listeners receive it through
            // the FirstPositiveEngagement event.
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    FirstPositiveEngagement(
                        placementId = placementId,
                        legacyEventHandler = engagementHandler(roktEventHandler),
                    ),
                )
            }
        }

        override fun onPositiveEngagement(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    PositiveEngagement(
                        placementId = placementId,
                    ),
                )
            }
        }

        override fun onOfferEngagement(placementId: String) {
            applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
                listener.onEvent(
                    OfferEngagement(
                        placementId = placementId,
                    ),
                )
            }
        }
    }

    /**
     * null and TestDcui select "layouts"; Test, Stage, Prod, ProdDemo and Custom select
     * "placements".
     */
    private fun getTestEnvironmentHeader() =
        if (environment == null || environment in arrayOf(Environment.TestDcui)) {
            "layouts"
        } else {
            "placements"
        }

    /**
     * null falls back to the production URL, and Custom uses the URL carried by the environment
     * itself.
     */
    private fun getApiBaseUrl() = when (environment) {
        Environment.Test, Environment.TestDcui -> ""
        Environment.Prod, null -> PROD_BASE_URL
        Environment.Stage -> STAGING_BASE_URL
        Environment.ProdDemo -> DEMO_BASE_URL
        is Environment.Custom -> (environment as Environment.Custom).url
    }

    /**
     * The when is exhaustive, so adding a framework type will not compile until it is mapped here
     * and in setFrameworkType.
     */
    private fun Rokt.SdkFrameworkType.getFrameworkTypeString(): String =
        when (this) {
            Rokt.SdkFrameworkType.Android -> "android"
            Rokt.SdkFrameworkType.Cordova -> "cordova"
            Rokt.SdkFrameworkType.Flutter -> "flutter"
            Rokt.SdkFrameworkType.ReactNative -> "reactNative"
            Rokt.SdkFrameworkType.Maui -> "maui"
        }

    /**
     * Wraps eventsBlock, built with the given view name and global flag, through
     * kotlinx.coroutines.flow.i_2.d.
     */
    internal fun events(
        viewName: String = "",
        isGlobal: Boolean = false,
    ): g_2<RoktEvent> = kotlinx.coroutines.flow.i_2.d(eventsBlock(viewName, isGlobal))

    @JvmOverloads
    fun execute2Step(
        viewName: String,
        attributes: Map<String, String>? = null,
        callback: RoktCallback,
        placeholders: Map<String, WeakReference<Widget>>? = null,
        roktEventCallback: RoktEventCallback,
        fontTypefaces: Map<String, WeakReference<Typeface>>? = null,
        config: RoktConfig? = null,
    ) = execute(
        viewName = viewName,
        attributes = attributes,
        callback = callback,
        placeholders = placeholders,
        eventCallback = roktEventCallback,
        fontTypefaces = fontTypefaces,
        config = config,
    )

    /**
     * Does nothing, without error, when the SDK is not initialised or when M_2.e returns false for
     * the scope. Otherwise it passes the three values to roktEventRepository.d.
     */
    fun purchaseFinalized(
        placementId: String,
        catalogItemId: String,
        status: Boolean,
    ) {
        if (isSdkInitialised()) {
            roktCoroutineApplicationScope.takeIf {
                M_2.e(it)
            }?.e {
                roktEventRepository.d(
                    placementId,
                    catalogItemId,
                    status,
                )
            }
        }
    }

    /**
     * Before initialisation the listener goes into the local map, which the next init hands to
     * ApplicationComponent. After initialisation it goes to applicationStateRepository, and any
     * supplied lifecycle is stored under the same key in tempLifecycleMap.
     */
    internal fun registerRoktEventListener(
        roktEventListener: RoktEventListener,
        timeStampedViewName: String,
        lifecycle: Lifecycle? = null,
    ) {
        if (isSdkInitialised()) {
            applicationStateRepository.addEventListener(
                viewName = timeStampedViewName,
                eventListener = roktEventListener,
            )
            lifecycle?.let {
                applicationStateRepository.tempLifecycleMap[timeStampedViewName] = it
            }
        } else {
            eventListeners[timeStampedViewName] = roktEventListener
        }
    }

    /**
     * Removes from the repository only when initialised, but always clears the local map, so the
     * listener is dropped from whichever store holds it.
     */
    internal fun unregisterRoktEventListener(timeStampedViewName: String) {
        if (isSdkInitialised()) {
            applicationStateRepository.removeEventListeners(viewName = timeStampedViewName)
        }
        eventListeners.remove(timeStampedViewName)
    }

    /**
     * True only once init was called and the configuration state equals INITIALZED. It stays false
     * from the start of init until the init job sets that state.
     */
    internal fun isSdkInitialised() =
        isInitCalled() && roktSdkConfig.a == vp.c_2.INITIALZED

    /**
     * Both lateinit fields are set synchronously inside init, so this becomes true as soon as init
     * returns, before the init request finishes.
     */
    internal fun isInitCalled() = ::appComponent.isInitialized && ::roktSdkConfig.isInitialized

    /**
     * Example: if the last id was 1000 and the clock still reads 1000, the id becomes 1001. A
     * second call in the same millisecond gives 1002, and once the clock reaches 1005 the call
     * returns 1005.
     */
    private fun nextExecuteId(): String = synchronized(this) {
        lastExecuteId = maxOf(System.currentTimeMillis(), lastExecuteId + 1)
        lastExecuteId.toString()
    }

    /**
     * False when not initialised; otherwise true only if a state bag for this id still exists in
     * the repository.
     */
    internal fun isExecuteSuccess(executeId: String): Boolean {
        if (!isSdkInitialised()) return false
        return applicationStateRepository.getExecuteStateBag(executeId) != null
    }

    /**
     * Does nothing when no bag exists for the id. applicationStateRepository is read without a
     * check, so this must only be called after init.
     */
    internal fun updateEventEndTimestamp(executeId: String) {
        applicationStateRepository.getExecuteStateBag(executeId)?.setEventEndTimeStamp(
            System.currentTimeMillis(),
        )
    }

    /**
     * applicationStateRepository is read without a check, so init must already have been called.
     */
    internal fun close() {
        applicationStateRepository.closeOverlays()
    }

    /**
     * The legacy enum has no TestDcui, so TestDcui is sent as Test. Every other value maps one to
     * one, and Custom keeps its URL.
     */
    internal fun setEnvironment(environment: Environment) {
        this.environment = environment

        val legacyEnvironment = when (environment) {
            Environment.Test -> RoktLegacy.Environment.Test
            Environment.Stage -> RoktLegacy.Environment.Stage
            Environment.Prod -> RoktLegacy.Environment.Prod
            Environment.ProdDemo -> RoktLegacy.Environment.ProdDemo
            Environment.TestDcui -> RoktLegacy.Environment.Test
            is Environment.Custom -> RoktLegacy.Environment.Custom(environment.url)
        }

        RoktLegacy.setEnvironment(legacyEnvironment)
    }

    internal fun getEnvironment() = environment

    /**
     * Mirrors the chosen type into RoktLegacy through a one-to-one mapping.
     */
    fun setFrameworkType(frameworkType: Rokt.SdkFrameworkType) {
        this.frameworkType = frameworkType

        val sdkFramework = when (frameworkType) {
            Rokt.SdkFrameworkType.Android -> RoktLegacy.SdkFrameworkType.Android
            Rokt.SdkFrameworkType.Cordova -> RoktLegacy.SdkFrameworkType.Cordova
            Rokt.SdkFrameworkType.Flutter -> RoktLegacy.SdkFrameworkType.Flutter
            Rokt.SdkFrameworkType.ReactNative -> RoktLegacy.SdkFrameworkType.ReactNative
            Rokt.SdkFrameworkType.Maui -> RoktLegacy.SdkFrameworkType.Maui
        }

        RoktLegacy.setFrameworkType(sdkFramework)
    }

    // Failures while sending timings are ignored
    internal suspend fun sendTimings() {
        roktCoroutineApplicationScope.runCatching {
            timingsRepository.l()
        }
    }

    /**
     * A null response passes three nulls to timingsRepository.d.
     */
    internal fun captureEventTimeStamps(experienceModelResponse: B1_2?) {
        timingsRepository.c()
        timingsRepository.j()
        timingsRepository.d(
            experienceModelResponse?.a,
            experienceModelResponse?.c?.b,
            experienceModelResponse?.c?.a,
        )
    }

    /**
     * Places each plugin returned for a request. FullScreen and BottomSheet presets open
     * RoktModalActivity, a missing preset is a failure, and any other preset is embedded into the
     * placeholder named by the plugin. With a null or empty list it sends timings, unloads with
     * NO_WIDGET and reports PlacementFailure, then returns without calling roktLayoutRepository.f.
     */
    internal suspend fun executeUxHelper(
        partnerDataInfo: PartnerDataInfo,
        plugins: List<i1_2>?,
        sessionId: String,
        placeholders: Map<String, WeakReference<Widget>>?,
        partnerAppConfigMode: e_2?,
        callback: WeakReference<RoktCallback>? = null,
    ) {
        if (plugins.isNullOrEmpty()) {
            sendTimings()
            callback?.get()?.onUnload(UnloadReasons.NO_WIDGET)
            applicationStateRepository.getAllEventListener(viewName = partnerDataInfo.viewName)
                .forEach { eventListener ->
                    eventListener.onEvent(PlacementFailure())
                }
        }

        // Every plugin is processed; the layout is only finalised if at least one was shown
        var overlayAddedSuccessfully = false
        plugins?.forEach { placement ->
            val info = placement.a
            val loadInfo = info.c
            // A load-start signal is recorded for each plugin before its preset is checked,
            // including plugins that then fail.
            roktEventRepository.a(
                sp.c_2.SignalLoadStart,
                sessionId,
                loadInfo.a,
                loadInfo.b,
            )
            when (loadInfo.e) {
                O0_2.FullScreen,
                O0_2.BottomSheet,
                -> {
                    val activity = applicationStateRepository.currentActivity.get()
                    if (activity != null) {
                        // isFullScreen is true only for FullScreen, so BottomSheet opens the same
                        // activity with it false.
                        RoktModalActivity.startActivity(
                            activity = activity,
                            partnerDataInfo = partnerDataInfo.copy(isFullScreen = info.c.e == O0_2.FullScreen),
                            instanceGuid = info.a,
                        )
                        overlayAddedSuccessfully = true
                    } else {
                        handlePluginFailure(
                            callback = callback,
                            viewName = partnerDataInfo.viewName,
                            pluginId = info.a,
                            sessionId = sessionId,
                            callStack = "No current activity to display Overlay Activity",
                            unloadReasons = UnloadReasons.UNKNOWN,
                        )
                    }
                }

                null -> {
                    handlePluginFailure(
                        callback = callback,
                        viewName = partnerDataInfo.viewName,
                        pluginId = info.a,
                        sessionId = sessionId,
                        callStack = "No valid display preset",
                        unloadReasons = UnloadReasons.UNKNOWN,
                    )
                }

                else -> {
                    // The placeholder is looked up by the plugin's target name. A missing key and
                    // a collected widget both end in UNKNOWN_PLACEHOLDER.
                    val widget = placeholders?.get(info.d)?.get()
                    if (widget != null) {
                        widget.addViewV2(
                            viewName = partnerDataInfo.viewName,
                            executeId = partnerDataInfo.executeId,
                            instanceGuid = info.a,
                            placeholderName = info.d,
                            attributes = partnerDataInfo.attributes,
                            timeStampedViewName = partnerDataInfo.timeStampedViewName,
                            partnerConfigMode = partnerAppConfigMode,
                            partnerCacheConfig = partnerDataInfo.partnerCacheConfig,
                            frameworkType = frameworkType,
                        )
                        overlayAddedSuccessfully = true
                    } else {
                        handlePluginFailure(
                            callback = callback,
                            viewName = partnerDataInfo.viewName,
                            pluginId = info.a,
                            sessionId = sessionId,
                            callStack = "No matching embedded placeholder",
                            unloadReasons = UnloadReasons.UNKNOWN_PLACEHOLDER,
                        )
                    }
                }
            }
        }

        if (!overlayAddedSuccessfully) {
            return
        }

        roktLayoutRepository.f(
            partnerDataInfo.viewName,
            partnerDataInfo.attributes,
            partnerDataInfo.partnerCacheConfig,
        )
    }

    /**
     * Reports one plugin that could not be placed. It sends timings, unloads the callback with the
     * given reason, sends PlacementFailure carrying the plugin id to the view's listeners, and
     * logs an EXECUTE diagnostic with callStack and the session id.
     */
    private suspend fun handlePluginFailure(
        callback: WeakReference<RoktCallback>?,
        viewName: String,
        pluginId: String,
        sessionId: String,
        callStack: String,
        unloadReasons: UnloadReasons,
    ) {
        sendTimings()
        callback?.get()?.onUnload(unloadReasons)
        applicationStateRepository.getAllEventListener(viewName).forEach { listener ->
            listener.onEvent(PlacementFailure(pluginId))
        }
        roktDiagnosticRepository.a(
            rp.a_2.EXECUTE,
            callStack,
            sessionId = sessionId,
        )
    }

    /**
     * If roktLayoutRepository.c returns a value, its two parts go to roktEventRepository and
     * realTimeEventStore. The CACHE_HIT diagnostic is written either way, even when c returns
     * null.
     */
    internal suspend fun handleExperienceCache(
        viewName: String,
        attributes: Map<String, String>?,
        partnerCacheConfig: vp.f_2?,
    ) {
        roktLayoutRepository.c(viewName, attributes, partnerCacheConfig)?.let {
            roktEventRepository.b(it.a)
            realTimeEventStore.c(it.b)
        }

        // The cache config's own attribute map wins when it is non-empty; otherwise the request
        // attributes' keys are used. Without a cache config the value is null. For example, an
        // empty config map with attributes email and country logs [email, country].
        val attributeKeys = partnerCacheConfig?.let { cacheConfig ->
            (if (cacheConfig.b.isNotEmpty()) cacheConfig.b else attributes)?.keys
        }

        roktDiagnosticRepository.a(
            rp.a_2.CACHE_HIT,
            String.format("Cache hit for view - %s", viewName),
            rp.c_2.INFO,
            attributes = mapOf(
                Pair("cacheDuration", partnerCacheConfig?.a.toString()),
                Pair("cacheAttributeKeys", attributeKeys.toString()),
            ),
        )
    }

    companion object {
        private const val PROD_BASE_URL = "https://mobile-api.sdk-vendor.example"
        private const val STAGING_BASE_URL = "https://mobile-api.stage.sdk-vendor.example"
        private const val DEMO_BASE_URL = "https://mobile-api-demo.sdk-vendor.example"
    }
}

private const val DEFAULT_ROKT_INIT_EVENT = "DEFAULT_ROKT_INIT_EVENT"

private const val DEFAULT_VIEW_NAME = "DEFAULT_VIEW_NAME"

private const val API_BASE_URL_DEMO = "https://mobile-api-demo.raltetia.com"
private const val API_BASE_URL_STAGE = "https://mobile-api.stage.raltetia.com"
private const val API_BASE_URL_PROD = "https://mobile-api.raltetia.com"

// Durations outside 1..5400 seconds fall back to the 5400-second maximum.
internal fun CacheConfig.toPartnerCacheConfig() = vp.f_2(
    cacheDurationInSeconds
        .takeIf {
            // Example: 60 stays 60, while 0, negative values and 7200 all become 5400. A null
            // cacheAttributes becomes an empty map.
            it in 1..5400
        }
        ?: 5400L,
    cacheAttributes ?: mapOf()
)
