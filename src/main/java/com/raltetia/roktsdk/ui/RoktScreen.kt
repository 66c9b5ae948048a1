/*
 * Shows a Rokt widget in Compose, and only when the SDK was already initialised at first
 * composition. When pluginId is null, the screen first registers its load callbacks, event
 * callback and event listener with the shared ApplicationStateRepository. It then builds a
 * RoktSdkComponent that provides the RoktViewModel factory. The view model's effects are collected
 * for as long as the screen is composed and turned into URL launches, modal activity starts or a
 * close flag. The view state decides whether WidgetCompose is drawn, and widget interactions go
 * back to the view model as events.
 */
package com.raltetia.roktsdk.ui

import android.content.ActivityNotFoundException

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

import com.raltetia.core.composablescoped.ScopedComposable
import com.raltetia.roktsdk.ApplicationStateRepository
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktEvent
import com.raltetia.roktsdk.RoktEventListener
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.RoktSdkContract.Event
import com.raltetia.roktsdk.RoktViewModel
import com.raltetia.roktsdk.di.RoktSdkComponent
import com.raltetia.roktsdk.transformColorMode
import com.raltetia.roktsdk.ui.overlay.RoktModalActivity
import com.raltetia.roktux.H_2
import com.raltetia.roktux.J_2
import com.raltetia.roktux.WidgetCompose

import java.lang.ref.WeakReference

import op.d_2
import op.rememberCustomTabsLauncher

import vp.e_2
import vp.f_2

import wp.openUrl
import wp.toRoktEventCallbackTag

/**
 * The callbacks are passed on through remembered objects, so there is no guarantee that a lambda
 * passed on a later recomposition replaces the one captured when the objects were first built.
 */
@Suppress("LambdaParameterInRestartableEffect")
@Composable
public fun RoktScreen(
    modifier: Modifier = Modifier,
    sdkTriggered: Boolean = true,
    viewName: String = "defaultView",
    executeId: String = "",
    pluginId: String? = null,
    attributes: Map<String, String>? = null,
    location: String? = null,
    is2Step: Boolean = false,
    fulfillmentAttributes: Map<String, String>? = null,
    timeStampedViewName: String? = null,
    partnerAppConfigMode: e_2? = null,
    partnerCacheConfig: f_2? = null,
    onLoad: () -> Unit = {},
    onShouldShowLoadingIndicator: () -> Unit = {},
    onShouldHideLoadingIndicator: () -> Unit = {},
    onUnload: (Rokt.UnloadReasons) -> Unit = {},
    onEventHandler: (Rokt.RoktEventType) -> Unit = {},
    onEvent: (RoktEvent) -> Unit = {},
) {

    // The check is remembered without a key, so it runs once per composition instance. If the SDK
    // was not initialised then, this instance stays empty even if the SDK is initialised later.
    if (!remember { Rokt.getRoktImplementation().isSdkInitialised() }) {
        return
    }

    // Created once and forwards to the onLoad, onUnload and loading-indicator lambdas captured at
    // first composition. It is handed to the repository only through a WeakReference, so this
    // remembered object is what keeps it reachable while the screen is composed.
    val callback = remember {
        object : Rokt.RoktCallback {
            override fun onLoad() = onLoad()

            override fun onUnload(reason: Rokt.UnloadReasons) = onUnload(reason)

            override fun onShouldShowLoadingIndicator() = onShouldShowLoadingIndicator()

            override fun onShouldHideLoadingIndicator() = onShouldHideLoadingIndicator()
        }
    }

    // Wraps onEvent so it can be registered under the tag derived from viewName.
    val onEventListener = remember {
        object : RoktEventListener {
            override fun onEvent(event: RoktEvent) = onEvent(event)
        }
    }

    // Forwards only the event type, and the RoktEventHandler argument is dropped.
    val roktEventCallback = remember {
        object : Rokt.RoktEventCallback {
            override fun onEvent(roktEventType: Rokt.RoktEventType, roktEventHandler: Rokt.RoktEventHandler) {
                onEventHandler(roktEventType)
            }
        }
    }

    // Once set to true, nothing here sets it back, so the widget stays hidden for the rest of this
    // composition.
    val shouldCloseLayout = remember { mutableStateOf(false) }

    // Keyed on the concatenation, where a null pluginId is rendered as "null". For example,
    // executeId "abc" with no plugin gives the key "abcnull". Changing either value rebuilds the
    // component and, on the no-plugin path, registers the callbacks again.
    val roktComponent = remember(key1 = executeId + pluginId) {
        if (pluginId == null) {
            Rokt.getRoktImplementation()
                .appComponent
                .get(ApplicationStateRepository::class.java)
                .addExecuteStateBag(
                    executeId = executeId,
                    viewName = viewName,
                    bagAttributes = attributes,
                    roktLoad = WeakReference(callback),
                    eventCallback = roktEventCallback
                )

            // Register the per-screen event listener
            Rokt.getRoktImplementation()
                .appComponent
                .get(ApplicationStateRepository::class.java)
                .addEventListener(viewName.toRoktEventCallbackTag(), onEventListener)
        }

        // A null pluginId becomes an empty string here. PartnerDataInfo carries the same
        // executeId, viewName and attributes used for registration.
        RoktSdkComponent(Rokt.getRoktImplementation().appComponent, pluginId.orEmpty(), PartnerDataInfo(executeId, viewName, attributes, partnerAppConfigMode = partnerAppConfigMode, partnerCacheConfig = partnerCacheConfig))
    }

    ScopedComposable(pluginId) {
        // Nothing is shown without a ViewModelStoreOwner
        if (LocalViewModelStoreOwner.current != null) {
            // The factory comes from the component remembered above, so the view model is created
            // with that component's dependencies.
            val viewModel = viewModel<RoktViewModel>(
                factory = roktComponent.get(RoktViewModel.RoktViewModelFactory::class.java),
            )

            val customTabLauncher = rememberCustomTabsLauncher()

            // Initial load
            if (sdkTriggered) {
                // Keyed on Unit, so it fires once each time this branch enters composition. The
                // plugin path sends XmlInitialLoad and the composable path sends
                // ComposableInitialLoad. With sdkTriggered false, no load is requested here.
                LaunchedEffect(key1 = Unit) {
                    viewModel.setEvent(
                        if (pluginId == null) {
                            Event.ComposableInitialLoad
                        } else {
                            Event.XmlInitialLoad
                        },
                    )
                }
            }

            // Handle Effects
            val context = LocalContext.current
            // The collection suspends for as long as the effect stays composed and handles effects
            // one at a time in the order they are emitted.
            LaunchedEffect(key1 = viewModel.effect) {
                viewModel.effect.collect { effect ->
                    when (effect) {
                        is Effect.OpenUrlExternal -> {
                            // Both callbacks report back with the link's own id, so the receiver
                            // can match the result to the request.
                            openUrl(
                                context = context,
                                url = effect.openLink.url,
                                successCallback = { effect.openLink.successCallback(effect.openLink.id) },
                                errorCallback = { error -> effect.openLink.errorCallback(effect.openLink.id, error) }
                            )
                        }

                        is Effect.OpenUrlInternal -> {
                            // launch can throw when no activity can handle the custom tab. The
                            // exception then goes to the same errorCallback with the link id
                            // instead of crashing the collector.
                            try {
                                customTabLauncher.launch(
                                    d_2(
                                        url = effect.openLink.url,
                                        successCallback = { effect.openLink.successCallback(effect.openLink.id) },
                                        errorCallback = { error -> effect.openLink.errorCallback(effect.openLink.id, error) }
                                    )
                                )
                            } catch (e: ActivityNotFoundException) {
                                // could not find Browser activity
                                effect.openLink.errorCallback(effect.openLink.id, e)
                            }
                        }

                        is Effect.StartModalActivity -> {
                            // The activity is held weakly. If it has been collected, no modal is
                            // started and no callback reports it.
                            val weakReferenceContext = effect.activity.get()
                            weakReferenceContext?.let { activityContext ->
                                RoktModalActivity.startActivity(
                                    activityContext,
                                    effect.partnerDataInfo,
                                    effect.pluginId,
                                )
                            }
                        }

                        is Effect.CloseLayout -> {
                            shouldCloseLayout.value = true
                        }
                    }
                }
            }

            // Views
            val viewState by viewModel.viewState.collectAsState()

            // Remembered without a key, so the attributes are read once with the context from
            // first composition.
            val attrs = remember {
                Rokt.getRoktImplementation()
                    .appComponent
                    .get(mp.b_2::class.java)
                    .getAttributes(context)
            }
            val currentViewState = viewState
            // The widget is drawn only when the state is of this type and no CloseLayout effect
            // has arrived. Every other state draws nothing.
            if (currentViewState is com.raltetia.core.ui.b_2.d_2 && !shouldCloseLayout.value) {
                WidgetCompose(
                    experienceModel = currentViewState.data.experienceResponse,
                    location = location.orEmpty(),
                    modifier = modifier,
                    dimensions = H_2(
                        sizeProvider = attrs,
                        fontDispatcher = Sp.c_2(),
                        brandTheme = transformColorMode(partnerAppConfigMode?.mode),
                        J_2(currentViewState.data.viewState) {
                            // Each value received here is sent back to the view model as
                            // ViewStateChanged, which keeps the stored view state in step with the
                            // widget.
                            viewModel.setEvent(Event.ViewStateChanged(it))
                        },
                        true,
                        allowModalToOpen = partnerAppConfigMode?.enableZeroDimensionSupport ?: true
                    ),
                    onCartItemInstantPurchase = {
                        viewModel.setEvent(Event.UxEventSelected(it))
                    },
                    onCartItemInstantPurchaseInitiated = {
                        viewModel.setEvent(Event.PlatformEventSelected(it.payload))
                    }
                )
            }
        }
    }
}
