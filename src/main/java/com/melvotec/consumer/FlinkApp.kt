/*
 * Application entry point that wires injected services together at process start. onCreate
 * installs the crash delegate, runs the injected start-up action, builds the shared image loader,
 * starts the chat SDK, forwards install attribution to the Braze user, starts feature flags and
 * finally registers the process-wide lifecycle observer. Every collaborator arrives as a lateinit
 * injected field, so each must be set before onCreate reads it.
 */
package com.melvotec.consumer

import analytics2.AttributionListener
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import app.analytics2.FlagProvider
import app.cart.measurement.Action2
import app.crash.CrashlyticsDelegate
import app.crash.CrashlyticsRegistrar
import app.di2.BaseApplication
import app.intercom.ChatSdk
import app.network2.NetworkConfig
import appstate.AppStateLifecycleObserver
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.braze.Braze
import com.braze.models.outgoing.AttributionData
import javax.inject.Inject

class FlinkApp : BaseApplication() {

    @Inject
    lateinit var initializeCoil: NetworkConfig

    @Inject
    lateinit var intercomWrapper: ChatSdk

    @Inject
    lateinit var appLifecycleObserver: AppStateLifecycleObserver

    @Inject
    lateinit var crashLoggerDelegate: CrashlyticsDelegate

    @Inject
    lateinit var initializeDatadog: Action2

    @Inject
    lateinit var featureFlagRepository: FlagProvider

    /**
     * Starts Braze (lifecycle callbacks, session updates, the image loader and the order
     * notification factory for push messages) and Adjust with its attribution listeners.
     */
    @Inject
    lateinit var adjustInitializer: AttributionListener

    override fun onCreate() {
        super.onCreate()

        val commonCrashlyticsDelegate = crashLoggerDelegate
        // The delegate is registered before any other start-up call, so every later step runs with
        // it already in place on CrashlyticsRegistrar.
        CrashlyticsRegistrar.delegate = commonCrashlyticsDelegate

        initializeDatadog.invoke()

        configureCoil()

        intercomWrapper.initialize(this)

        // The install's attribution goes to the Braze user.
        adjustInitializer.start { attribution ->
            Braze.getInstance(this).currentUser?.setAttributionData(
                AttributionData(attribution.network, attribution.campaign, attribution.adgroup, attribution.creative)
            )
        }

        // Init feature flags
        featureFlagRepository.start()

        // Observe ProcessLifecycle
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
    }

    private fun configureCoil() {
        // The config supplies both the context and the OkHttpClient, so image requests go through
        // that same client.
        val coilConfig = initializeCoil
        val imageLoader = ImageLoader.Builder(coilConfig.context)
            .okHttpClient(coilConfig.okHttpClient)
            .components {
                // Animated images are decoded by ImageDecoder from API 28 on
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }
            .build()
        // This replaces Coil's process-wide singleton loader, so any Coil load that uses the
        // default loader picks up these decoders.
        Coil.setImageLoader(imageLoader)
    }
}
