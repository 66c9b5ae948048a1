/*
 * Shows a Rokt placement as a modal bottom sheet in its own activity. The companion packs the
 * partner data, plugin id and execute id into the launch intent, and onCreate reads them back. If
 * the execute is unknown or the partner data is missing, onCreate closes at once. Otherwise it
 * builds a Dagger component and view model, provides composition locals, turns view-model effects
 * into URL launches or a close, and renders ScreenContent once the state is Success. ScreenContent
 * owns the sheet state, and closing works by hiding the sheet: the Hidden state then sends
 * Dismissed and finishes the activity.
 */
package com.raltetia.roktsdk.ui.bottomsheet

import Q0.A_2
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.annotation.VisibleForTesting
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract.Effect
import com.raltetia.roktsdk.RoktSdkContract.SdkViewState
import com.raltetia.roktsdk.di.DaggerRoktSdkComponent
import com.raltetia.roktsdk.di.LocalSdkProvider
import com.raltetia.roktsdk.di.application.LocalAppProvider
import com.raltetia.roktsdk.ui.DistributionComponent
import com.raltetia.roktsdk.ui.RoktViewModel
import com.raltetia.roktsdk.ui.rememberRoktSdkState
import contract.UiState
import contract.ViewModelEvent
import helpers.CustomTabInput
import helpers.calculateBreakpoint
import helpers.calculateWindowSize
import helpers.rememberCustomTabLauncher
import helpers.resolveDarkMode
import image.LocalImageLoader
import injection.LocalFontFamilyStore
import injection.LocalPluginAppProvider
import injection.LocalPluginId
import injection.ProvideViewModelFactory
import injection.daggerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import sheet.BottomSheetComponent
import ui.LocalUiAppProvider
import uimodel.BottomSheetUiModel
import uimodel.ViewableConfig
import utilities.FontFamilyStoreImpl
import utilities.UrlUtils

@Suppress("DEPRECATION")
internal class BottomSheetActivity : ComponentActivity() {

    companion object {
        /**
         * Log tag used when ScreenContent reports sheet states other than Hidden.
         */
        const val TAG = "BottomSheetActivity"

        /**
         * The extra keys written here must match the ones onCreate reads. PartnerDataInfo travels
         * as a Parcelable.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
            executeId: String
        ) {
            val intent = Intent(activity, BottomSheetActivity::class.java)
                .putExtra("PARTNER_ID", partnerDataInfo)
                .putExtra("PLUGIN_ID", pluginId)
                .putExtra("EXECUTE_ID", executeId)
            activity.startActivity(intent)
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @VisibleForTesting
    suspend fun handleBottomSheetAtHiddenState(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState,
        onEventSent: (ViewModelEvent) -> Unit
    ) {
        when (isSheetOpened.value) {
            false -> { initializeModalLayout(isSheetOpened, modalBottomSheetState) }
            true -> { onEventSent(ViewModelEvent.Dismissed); this.finish() }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    private suspend fun initializeModalLayout(
        isSheetOpened: MutableState<Boolean>,
        modalBottomSheetState: ModalBottomSheetState
    ) {
        // The flag is set before the suspending show, so the next Hidden state counts as a
        // dismissal rather than another first show.
        isSheetOpened.value = true
        modalBottomSheetState.show()
    }

    @OptIn(ExperimentalMaterialApi::class)
    private fun onFinish(
        coroutineScope: CoroutineScope,
        modalBottomSheetState: ModalBottomSheetState,
        withResults: Boolean = false,
        result: Intent? = null
    ) {
        coroutineScope.launch {
            if (withResults) {
                setResult(Activity.RESULT_OK)
            }
            result?.let {
                setIntent(it)
            }
            modalBottomSheetState.hide()
        }
    }

    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    @VisibleForTesting
    fun BottomSheetPlacement(
        uiModel: BottomSheetUiModel,
        componentState: ViewableConfig,
        navController: NavHostController,
        modifier: Modifier = Modifier,
        onEventSent: (ViewModelEvent) -> Unit
    ) {
        // Window size and breakpoint are measured from the activity behind the current context.
        // The breakpoint comes from the placement's configured breakpoint values.
        val state = rememberRoktSdkState(
            calculateWindowSize(UrlUtils.findActivity(LocalContext.current)),
            calculateBreakpoint(
                UrlUtils.findActivity(LocalContext.current),
                componentState.breakpoints.values.toList(),
            ),
            navController = navController,
        )

        // Keyed on Unit, so Opened is sent once when the placement enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            onEventSent(ViewModelEvent.Opened)
        }

        // isInteracted becomes true on the first pointer event and isInteractive on the first
        // layout. Neither is ever reset.
        var isInteracted = remember { mutableStateOf(false) }
        var isInteractive = remember { mutableStateOf(false) }

        // A back press inside the sheet content only reports Dismissed. It does not close anything
        // itself.
        BackHandler(true) {
            onEventSent(ViewModelEvent.Dismissed)
        }

        // update interactive event
        val animatedModifier = modifier
            .pointerInteropFilter {
                // Returning false leaves the touch unconsumed, so the sheet's own content still
                // receives it.
                isInteracted.value = true
                false
            }
            .onGloballyPositioned {
                // The guard writes the state only once, instead of on every layout pass.
                if (!isInteractive.value) {
                    isInteractive.value = true
                }
            }

        BottomSheetComponent(
            uiModel,
            state.windowSize,
            state.breakpoint,
            componentState,
            onEventSent,
            { currentComponent, sizeModifier ->
                DistributionComponent(
                    currentComponent,
                    state.windowSize,
                    state.breakpoint,
                    state,
                    componentState,
                    onEventSent,
                    sizeModifier,
                )
            },
            animatedModifier,
        )

        // The effect enters composition on the pass after the flag turns true. Because the flag
        // never resets, SheetInteractive is sent once per composition of this placement. The same
        // holds for SheetInteracted below.
        if (isInteractive.value) {
            LaunchedEffect(Unit) {
                onEventSent(ViewModelEvent.SheetInteractive)
            }
        }

        if (isInteracted.value) {
            LaunchedEffect(Unit) {
                onEventSent(ViewModelEvent.SheetInteracted)
            }
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    internal fun ScreenContent(
        viewState: SdkViewState,
        viewModel: RoktViewModel,
        navController: NavHostController,
    ) {
        // The model is remembered by hash code, so a new model with an equal hash reuses the
        // earlier instance. A model that is not a BottomSheetUiModel renders nothing.
        val memoizedUiModel = remember(viewState.uiModel.hashCode()) { viewState.uiModel } as? BottomSheetUiModel
        if (viewState.uiModel is BottomSheetUiModel && memoizedUiModel != null) {
            val allowBackdropToClose = (viewState.uiModel as BottomSheetUiModel).allowBackdropToClose
            val coroutineScope = rememberCoroutineScope()
            // The sheet starts Expanded, and skipHalfExpanded limits it to Expanded and Hidden.
            // confirmStateChange answers every proposed change with allowBackdropToClose, so when
            // that is false, proposed state changes are refused.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                confirmStateChange = {
                    allowBackdropToClose
                },
                skipHalfExpanded = true,
            )
            // The flag starts true because the sheet starts Expanded, so the first Hidden state is
            // a close, not a first show.
            val isSheetOpened = remember { mutableStateOf(true) }
            ModalBottomSheetLayout(
                sheetContent = {
                    val heightModifier = Modifier.animateContentSize()
                    BottomSheetPlacement(
                        uiModel = memoizedUiModel,
                        componentState = viewState.componentState,
                        modifier = heightModifier,
                        navController = navController,
                        onEventSent = {
                            viewModel.setEvent(it)
                        },
                    )
                    Spacer(modifier = Modifier.fillMaxSize())
                },
                modifier = Modifier
                    .semantics {
                        A_2.a(this, false)
                    },
                sheetState = modalBottomSheetState,
                sheetBackgroundColor = Color.Transparent,
                scrimColor = (viewState.uiModel as BottomSheetUiModel).backgroundColor,
                content = {}
            )
            // A back press hides the sheet without a result. The finish then follows from the
            // Hidden-state effect below.
            BackHandler {
                onFinish(coroutineScope, modalBottomSheetState)
            }
            // Keyed on currentValue, so this reruns each time the sheet settles in a new state.
            // Only Hidden triggers handling.
            LaunchedEffect(modalBottomSheetState.currentValue) {
                if (modalBottomSheetState.currentValue == ModalBottomSheetValue.Hidden) {
                    handleBottomSheetAtHiddenState(isSheetOpened, modalBottomSheetState) {
                        viewModel.setEvent(it)
                    }
                } else {
                    Log.i(TAG, "Bottom sheet ${modalBottomSheetState.currentValue} state")
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Receive a parcelized value here
        val partnerDataInfo: PartnerDataInfo? =
            intent.extras?.let {
                // API 33 and later use the typed getParcelable. Older versions use the deprecated
                // untyped call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("PARTNER_ID", PartnerDataInfo::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable("PARTNER_ID")
                }
            }
        // A missing plugin id or execute id becomes an empty string rather than null.
        val pluginId = intent.getStringExtra("PLUGIN_ID") ?: ""
        val executeId = intent.getStringExtra("EXECUTE_ID").orEmpty()

        // Finishing and returning before setContent means no UI or Dagger component is built for a
        // failed execute or missing partner data.
        if (Rokt.getRoktImplementation().isExecuteSuccess(executeId).not() || partnerDataInfo == null) {
            // if execute was not successful or partnerDataInfo is null, no need to continue
            this.finish()
            return
        }

        setContent {
            val appProvider = Rokt.getRoktImplementation().getAppProvider()
            // Remembered so the component is built once per composition, not on each
            // recomposition. The temporary execute lifecycle is looked up by the timestamped view
            // name, or by an empty name when that is null.
            val component = remember {
                val timeStampedViewName = partnerDataInfo.timeStampedViewName
                DaggerRoktSdkComponent.factory().create(
                    appProvider,
                    partnerDataInfo,
                    pluginId,
                    executeId,
                    appProvider.applicationStateRepository.getTempExecuteLifecycle(timeStampedViewName.orEmpty()),
                )
            }
            // Makes the component's factory available to daggerViewModel below.
            ProvideViewModelFactory(component.viewModelFactory) {
                // Without a ViewModelStoreOwner no view model can be created, so nothing is
                // rendered.
                if (LocalViewModelStoreOwner.current != null) {
                    val model: RoktViewModel = daggerViewModel()
                    // Custom tab results and URL errors are passed back to the model as events.
                    val customTabLauncher = rememberCustomTabLauncher(
                        { model.setEvent(ViewModelEvent.CustomTabResult(it)) },
                        { urlError -> model.setEvent(urlError) },
                    )
                    val context = LocalContext.current
                    val isDarkModeEnabled = resolveDarkMode(partnerDataInfo.partnerAppConfigMode?.colorMode)

                    // Keyed on the resolved flag, so DarkModeChanged is sent at first composition
                    // and again whenever the value changes.
                    LaunchedEffect(isDarkModeEnabled) {
                        model.setEvent(ViewModelEvent.DarkModeChanged(isDarkModeEnabled))
                    }

                    // The same app provider is supplied under three locals, alongside the Dagger
                    // component, plugin id, font store and image loader that nested content reads.
                    CompositionLocalProvider(
                        LocalAppProvider provides Rokt.getRoktImplementation().getAppProvider(),
                        LocalUiAppProvider provides Rokt.getRoktImplementation().getAppProvider(),
                        LocalPluginAppProvider provides Rokt.getRoktImplementation().getAppProvider(),
                        LocalSdkProvider provides component,
                        LocalPluginId provides pluginId,
                        LocalFontFamilyStore provides (model.fontFamilyStore as FontFamilyStoreImpl),
                        LocalImageLoader provides Rokt.getRoktImplementation().imageLoader,
                    ) {
                        // collectAsStateWithLifecycle gathers view states only while the lifecycle
                        // is at least STARTED.
                        val viewState = model.viewState.collectAsStateWithLifecycle().value
                        val navController = rememberNavController()

                        // Effects are collected for as long as this effect stays in composition. A
                        // URL opened internally goes through the custom tab launcher. If no
                        // activity can handle it, the error is sent back as UrlError carrying the
                        // same moveToNextOffer.
                        LaunchedEffect(model.effect) {
                            model.effect.onEach { effect ->
                                when (effect) {
                                    is Effect.OpenUrlInternal ->
                                        try {
                                            customTabLauncher.launch(
                                                CustomTabInput(effect.url, effect.moveToNextOffer),
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                            model.setEvent(
                                                ViewModelEvent.UrlError(
                                                    throwable = e,
                                                    moveToNextOffer = effect.moveToNextOffer,
                                                ),
                                            )
                                        }

                                    is Effect.OpenUrlExternal ->
                                        run {
                                            // The success callback reports UrlOpened. The failure
                                            // callback forwards the error with this effect's
                                            // moveToNextOffer copied in.
                                            UrlUtils.openUrl(
                                                context,
                                                effect.url,
                                                {
                                                    model.setEvent(ViewModelEvent.UrlOpened(effect.moveToNextOffer))
                                                },
                                                {
                                                    model.setEvent(
                                                        it.copy(moveToNextOffer = effect.moveToNextOffer),
                                                    )
                                                },
                                            )
                                        }

                                    // ClosePlacement finishes the activity directly, without
                                    // animating the sheet away or sending Dismissed. Other effects
                                    // are ignored here.
                                    Effect.ClosePlacement -> this@BottomSheetActivity.finish()
                                    else -> { }
                                }
                            }.collect()
                        }
                        // Only Success renders content. Any other state leaves the screen empty.
                        when (viewState) {
                            is UiState.Success -> {
                                ScreenContent(viewState.value, model, navController)
                                // Loaded is sent once each time the Success branch enters
                                // composition. If the state leaves Success and returns, Loaded is
                                // sent again.
                                LaunchedEffect(Unit) {
                                    model.setEvent(ViewModelEvent.Loaded)
                                }
                            }
                            else -> { }
                        }
                    }
                }
            }
        }
    }
}
