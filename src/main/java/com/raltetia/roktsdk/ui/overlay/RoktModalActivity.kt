/*
 * Hosts a full-screen or translucent Rokt layout in its own activity, started through the
 * companion's startActivity with a PartnerDataInfo and a plugin id in the intent extras. onCreate
 * reads those extras back and closes at once unless the execute id they carry is still reported as
 * successful. Otherwise it builds a component scoped to the plugin id and gets a RoktViewModel
 * from it. It sends the initial load event, turns the view model's effects into link opening or
 * closing, and renders the current view state with callbacks that feed user actions back to the
 * view model as events.
 */
package com.raltetia.roktsdk.ui.overlay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.t_2
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.raltetia.core.composablescoped.c_2
import com.raltetia.core.ui.b_2
import com.raltetia.roktsdk.PartnerDataInfo
import com.raltetia.roktsdk.R_2
import com.raltetia.roktsdk.Rokt
import com.raltetia.roktsdk.RoktSdkContract.Effect.CloseLayout
import com.raltetia.roktsdk.RoktSdkContract.Effect.OpenUrlExternal
import com.raltetia.roktsdk.RoktSdkContract.Effect.OpenUrlInternal
import com.raltetia.roktsdk.RoktSdkContract.Event.PlatformEventSelected
import com.raltetia.roktsdk.RoktSdkContract.Event.UxEventSelected
import com.raltetia.roktsdk.RoktSdkContract.Event.ViewStateChanged
import com.raltetia.roktsdk.RoktSdkContract.Event.XmlInitialLoad
import com.raltetia.roktsdk.RoktSdkContract.SdkViewState
import com.raltetia.roktsdk.RoktViewModel
import com.raltetia.roktsdk.transformColorMode
import com.raltetia.roktsdk.di.RoktSdkComponent
import com.raltetia.roktux.H_2
import com.raltetia.roktux.J_2
import com.raltetia.roktux.p_2
import op.d_2
import qp.get

internal class RoktModalActivity : ComponentActivity() {

    /**
     * Runs the normal finish first and then overrides the closing transition, where 0 means the
     * incoming activity gets no enter animation; every close path in this class, including
     * CloseLayout, goes through here.
     */
    @SuppressLint("PrivateResource")
    override fun finish() {
        super.finish()
        @Suppress("DEPRECATION")
        overridePendingTransition(0, 2130771969)
    }

    /**
     * On any path where the partner data is missing or the execute is no longer successful, the
     * activity finishes without ever setting content.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        val partnerDataInfo =
            if (extras != null) {
                // From API 33 the typed lookup goes through a_2.a; older releases use the
                // deprecated untyped getParcelable with the same PARTNER_ID key.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    a_2.a(extras)
                } else {
                    @Suppress("DEPRECATION")
                    extras.getParcelable<PartnerDataInfo>(PARTNER_ID)
                }
            } else {
                null
            }
        val pluginId = intent.getStringExtra(PLUGIN_ID) ?: ""
        // Checked before any theme or content work, so a stale or failed execute never shows a
        // layout.
        if (partnerDataInfo != null &&
            Rokt.roktImplementation.isExecuteSuccess(partnerDataInfo.executeId)
        ) {
            partnerDataInfo.partnerAppConfigMode?.let {
                // Runs only when a config mode is present and its b flag is true; the same flag
                // later sets inheritFontFamily.
                if (it.b) {
                    t_2.b(this)
                }
            }

            // setTheme is applied here, before setContent, so the translucent theme is in place
            // when the content view is created.
            if (partnerDataInfo.isOverlay) {
                setTheme(R_2.style.RoktTheme_AppCompat_Translucent)
            }

            setContent {
                val sdkComponent =
                    Rokt.roktImplementation.appComponent
                // Keyed on pluginId so the scoped component is built once and reused across
                // recompositions instead of being rebuilt every frame.
                val scopedComponent = remember(pluginId) {
                    RoktSdkComponent(
                        parentComponent = sdkComponent,
                        pluginId = pluginId,
                        partnerDataInfo = partnerDataInfo,
                    )
                }
                c_2.a(scopedId = pluginId) {
                    // The factory is only used if the ViewModelStoreOwner holds no RoktViewModel
                    // yet; after a configuration change the existing instance, with its state, is
                    // returned.
                    val factory = scopedComponent.get<RoktViewModel.RoktViewModelFactory>()
                    val roktViewModel: RoktViewModel = viewModel(factory = factory)
                    // Content is only shown while a ViewModelStoreOwner is available
                    if (LocalViewModelStoreOwner.current != null) {
                        // Obtained during composition so it can be called later from inside the
                        // effect collector.
                        val customTabLauncher = op.b_2.a()
                        // Keyed on Unit, so it fires once per composition; a recreated activity
                        // builds a new composition and sends XmlInitialLoad again to the retained
                        // view model.
                        LaunchedEffect(Unit) {
                            roktViewModel.setEvent(XmlInitialLoad)
                        }
                        val context = LocalContext.current
                        // Collects for as long as this composition is active; each effect is
                        // handled in emission order on the composition's coroutine.
                        LaunchedEffect(roktViewModel.effect) {
                            roktViewModel.effect.collect { effect ->
                                when (effect) {
                                    is OpenUrlExternal -> {
                                        // Success and failure are reported through callbacks; a
                                        // failure is passed to openLink.f together with
                                        // openLink.b.
                                        wp.b_2.b(
                                            context = context,
                                            url = effect.openLink.a,
                                            onSuccess = { onExternalLinkOpened(effect = effect) },
                                            onFailure = { error ->
                                                effect.openLink.f(
                                                    effect.openLink.b,
                                                    error,
                                                )
                                            },
                                        )
                                    }

                                    is OpenUrlInternal -> {
                                        // Prevents a crash when no web browser is available on the device
                                        try {
                                            // Any failure, whether reported by the launcher
                                            // callback or thrown as ActivityNotFoundException,
                                            // reaches the same openLink.f(openLink.b, error) call.
                                            customTabLauncher.a(
                                                d_2(
                                                    url = effect.openLink.a,
                                                    onSuccess = { onInternalLinkOpened(effect = effect) },
                                                    onFailure = { error ->
                                                        effect.openLink.f(
                                                            effect.openLink.b,
                                                            error,
                                                        )
                                                    },
                                                ),
                                            )
                                        } catch (e: ActivityNotFoundException) {
                                            effect.openLink.f(
                                                effect.openLink.b,
                                                e,
                                            )
                                        }
                                    }

                                    is CloseLayout -> {
                                        finish()
                                    }
                                }
                            }
                        }
                        // Recomposes whenever the view model publishes a new view state.
                        val viewStates by roktViewModel.viewState.collectAsState()
                        // Computed once per composition from the current context and reused on
                        // every recomposition.
                        val t1Config =
                            remember {
                                Rokt.roktImplementation.appComponent.get<mp.b_2>()
                                    .b(context)
                            }
                        // Only the b_2.d_2 state draws anything; every other state composes
                        // nothing, so the screen stays empty until that state arrives.
                        when (val viewState = viewStates) {
                            is b_2.d_2 -> {
                                // The payload is cast directly, so the view model must put an
                                // SdkViewState in this state.
                                val sdkViewStates = viewState.a as SdkViewState
                                val experienceResponse = sdkViewStates.experienceResponse
                                val resources = Sp.c_2()
                                // The layout's view state changes, UX events and platform events
                                // are all forwarded to the view model as events, and
                                // isOverlayActivity is fixed to true for this host. With no config
                                // mode, inheritFontFamily falls back to true.
                                p_2.a(
                                    experienceResponse = experienceResponse,
                                    signal = "",
                                    onLoad = null,
                                    config =
                                        H_2(
                                            t1Config = t1Config,
                                            resources = resources,
                                            colorMode = partnerDataInfo.partnerAppConfigMode?.a.transformColorMode(),
                                            inheritFontFamily = partnerDataInfo.partnerAppConfigMode?.b ?: true,
                                            viewState =
                                                J_2(
                                                    viewState = sdkViewStates.viewState,
                                                    onViewStateChanged = {
                                                        roktViewModel.setEvent(
                                                            ViewStateChanged(it),
                                                        )
                                                    },
                                                ),
                                            isOverlayActivity = true,
                                        ),
                                    appVariantId = 0,
                                    onUxEvent = {
                                        roktViewModel.setEvent(UxEventSelected(layoutOption = it))
                                    },
                                    onPlatformEvent = {
                                        roktViewModel.setEvent(PlatformEventSelected(layoutOption = it.b))
                                    },
                                )
                            }

                            else -> {}
                        }
                    }
                }
            }
        } else {
            // Reached when the extras are missing, PartnerDataInfo is absent, or isExecuteSuccess
            // returns false for its executeId.
            finish()
        }
    }

    /**
     * These keys are shared by startActivity, which writes the extras, and onCreate, which reads
     * them, so both sides must use the same names.
     */
    companion object {
        private const val PARTNER_ID = "PARTNER_ID"
        private const val PLUGIN_ID = "PLUGIN_ID"

        /**
         * Builds an explicit intent for this activity from the caller's activity, so the caller's
         * task and window host the modal.
         */
        fun startActivity(
            activity: Activity,
            partnerDataInfo: PartnerDataInfo,
            pluginId: String,
        ) {
            val intent =
                Intent(activity, RoktModalActivity::class.java)
                    .putExtra(PARTNER_ID, partnerDataInfo)
                    .putExtra(PLUGIN_ID, pluginId)
            activity.startActivity(intent)
        }
    }
}
