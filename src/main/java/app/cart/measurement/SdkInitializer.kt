/*
 * Sets up the Datadog SDK when invoked. It builds a core configuration and credentials, then
 * registers a default SDK core under "_dd.sdk_core.default" unless one already exists. After that
 * it registers features on the core returned by Tb.a_2.a(null) and, if the guards pass, a RUM
 * feature with its DatadogRumMonitor. It ends by passing a logged-in user's id to that core.
 */
package app.cart.measurement

import Qd.s_2
import Qd.x_2
import Zd.w_2
import android.app.ActivityManager
import android.app.ApplicationExitInfo
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.auth.session.SessionState
import auth.SessionChecker
import com.datadog.android.rum.DdRumContentProvider
import com.datadog.android.rum.internal.domain.scope.RumRawEvent
import com.datadog.android.rum.internal.domain.scope.v_2
import com.datadog.android.rum.internal.monitor.DatadogRumMonitor
import fc.F_2
import fc.T_2
import kotlin.collections.ArraysKt
import kotlin.text.StringsKt
import md.o_2
import md.p_2
import md.r_2
import md.t_2

class SdkInitializer(
    private val appContext: Context,
    private val sdkCore: SessionChecker,
) : Action2 {
    override fun invoke() {
        // Copies the default config's b to e, g and h fields, passing false first and Tb.d_2.EU1
        // in the sixth position.
        val defaultCoreConfig = cc.e_2.i
        // Default core settings, sent to the EU1 site
        val datadogConfig = cc.e_2.c_2(
            false,
            defaultCoreConfig.b,
            defaultCoreConfig.c,
            defaultCoreConfig.d,
            defaultCoreConfig.e,
            Tb.d_2.EU1,
            defaultCoreConfig.g,
            defaultCoreConfig.h,
        )
        // Wraps datadogConfig with the token string, "prod", "consumer-android" and other fixed
        // arguments; the result is applied to the new default core.
        val credentials = cc.e_2(
            datadogConfig,
            "<DATADOG_CLIENT_TOKEN>",
            "prod",
            "",
            "consumer-android",
            true,
            emptyMap(),
            null
        )

        // Registers the default SDK core instance
        val trackingConsent = id.a_2.GRANTED
        val registry = Tb.a_2.a
        // Holding the registry lock makes the lookup, creation and insertion run as one step for
        // any other code locking the same object.
        synchronized(registry) {
            // If a core is already registered under this name, only a warning is logged and the
            // existing core is kept.
            if (registry.b["_dd.sdk_core.default"] != null) {
                Ub.a_2.b_2.a(Ac.j_2.a, Ub.a_2.c_2.WARN, Ub.a_2.d_2.USER, Tb.b_2.a, null, 56)
            } else {
                val instanceId = Tb.a_2.b.a("null/" + datadogConfig.f.d())
                // When no instance id can be derived from "null/" plus datadogConfig.f.d(), an
                // error is logged and no core is created.
                if (instanceId == null) {
                    Ub.a_2.b_2.a(Ac.j_2.a, Ub.a_2.c_2.ERROR, Ub.a_2.d_2.USER, Tb.c_2.a, null, 56)
                } else {
                    // Credentials and GRANTED consent are applied before the core is placed in the
                    // registry.
                    val defaultCore = F_2(appContext, instanceId, "_dd.sdk_core.default")
                    defaultCore.B(credentials)
                    defaultCore.z().m.c(trackingConsent)
                    val instances = registry.b
                    // A second check inside the same lock; if the key is present, a warning is
                    // logged and defaultCore is not stored.
                    if (instances.containsKey("_dd.sdk_core.default")) {
                        Ub.a_2.b_2.a(
                            registry.a,
                            Ub.a_2.c_2.WARN,
                            Ub.a_2.d_2.USER,
                            T_2("_dd.sdk_core.default"),
                            null,
                            56
                        )
                    } else {
                        instances["_dd.sdk_core.default"] = defaultCore
                    }
                }
            }
        }

        val featureHandler = Hc.c_2()
        // Throws ClassCastException if the returned object is not a Wb.e_2.
        val sdkFeatureCore = Tb.a_2.a(null) as Wb.e_2
        sdkFeatureCore.i(Vc.a_2(sdkFeatureCore, featureHandler))

        val trackedConfig = t_2.a_2.a(
            t_2.a_2.a(t_2.K, 0.0f, null, null, s_2(), -129),
            0.0f, null, null, null, -513
        )
        val attributeProviders = arrayOf<x_2>()
        var rumConfig = t_2.a_2.a(
            t_2.a_2.a(trackedConfig, 0.0f, ArraysKt.e0(attributeProviders), Hd.g_2(), null, -97),
            0.0f, null, null, null, -3
        )
        // Only a Number under this key changes the config; for example, 20 becomes 20.0f via
        // another copy. A missing or non-Number value leaves rumConfig as it is.
        val configurationSampleRate = rumConfig.u["_dd.telemetry.configuration_sample_rate"] as? Number
        if (configurationSampleRate != null) {
            rumConfig = t_2.a_2.a(rumConfig, configurationSampleRate.toFloat(), null, null, null, -9)
        }

        // Enables RUM on the default core and registers its monitor
        val core = Tb.a_2.a(null)
        // Each of the three guard branches logs and skips RUM setup: the core is not a bc.a_2,
        // StringsKt.K returns true for the application id string, or a "rum" feature already
        // exists.
        if (core !is bc.a_2) {
            // Falls back to Ub.a_2.a_3.b when the core is not a Wb.e_2.
            val logger = (core as? Wb.e_2)?.l() ?: Ub.a_2.a_3.b
            Ub.a_2.b_2.a(logger, Ub.a_2.c_2.ERROR, Ub.a_2.d_2.USER, jd.f_2.a, null, 56)
        } else if (StringsKt.K("<DATADOG_APPLICATION_ID>")) {
            Ub.a_2.b_2.a(core.l(), Ub.a_2.c_2.ERROR, Ub.a_2.d_2.USER, jd.g_2.a, null, 56)
        } else if (core.getFeature("rum") != null) {
            Ub.a_2.b_2.a(core.l(), Ub.a_2.c_2.WARN, Ub.a_2.d_2.USER, jd.h_2.a, null, 56)
        } else {
            val featureCore = core as Wb.e_2
            val rumFeature = t_2(featureCore, rumConfig)
            core.i(rumFeature)
            // Storage wiring happens only if the feature is found under rumFeature.G and it has
            // storage.
            val registeredFeature = core.getFeature(rumFeature.G)
            if (registeredFeature != null) {
                val storage = registeredFeature.e()
                if (storage != null) {
                    val dataReader = p_2(storage, featureCore)
                    val dataHandler = o_2(dataReader, storage, featureCore)
                    storage.a(md.b_2(dataHandler), md.a_2())
                }
            }

            // These parts are passed to the DatadogRumMonitor constructor by position, so their
            // order must match its parameters.
            val telemetry = yd.f_2(core.l(), rumFeature.c.a)
            val scopeHandler = v_2(rumFeature.A, rumFeature.B, rumFeature.h, core.l())
            val processInfo = Fd.g_2(core.l(), core.e(), DdRumContentProvider.b, DdRumContentProvider.a)
            val sampler = Ec.b_2(Ec.a_2(rumFeature.h), Ed.a_2::provideId)
            val eventHandler = Handler(Looper.getMainLooper())
            val telemetryHandler = Rd.e_2(core, Ec.c_2(rumFeature.i), Ec.c_2(rumFeature.j), telemetry)
            val hostDetector = core.n()
            // This same executor also receives the ANR report task.
            val executor = core.v("rum-pipeline")
            val sessionListener = jd.d_2(scopeHandler, core, processInfo)
            val monitor = DatadogRumMonitor(
                rumFeature.b_4,
                core,
                sampler,
                rumFeature.k,
                rumFeature.f,
                eventHandler,
                telemetryHandler,
                telemetry,
                hostDetector,
                rumFeature.o,
                rumFeature.p,
                rumFeature.q,
                rumFeature.r,
                executor,
                rumFeature.w,
                rumFeature.x,
                rumFeature.y,
                rumFeature.z,
                rumFeature.A,
                rumFeature.B,
                sessionListener,
                rumFeature.D
            )

            // Reports the latest ANR exit reason of the previous process
            if (Build.VERSION.SDK_INT >= 30) {
                val anrCore = rumFeature.a
                // Requires API 30. A null package, pid 0 and maxNum 0 ask for this app's exit
                // records with no pid filter and no count limit.
                val activityManager = rumFeature.v_3.getSystemService("activity") as ActivityManager
                val anrExitInfo = try {
                    activityManager.getHistoricalProcessExitReasons(null, 0, 0)
                        .firstOrNull { it.reason == ApplicationExitInfo.REASON_ANR }
                } catch (e: RuntimeException) {
                    Ub.a_2.b_2.a(anrCore.l(), Ub.a_2.c_2.ERROR, Ub.a_2.d_2.MAINTAINER, md.x_2.a, e, 48)
                    null
                }
                if (anrExitInfo != null) {
                    // The r_2 task is handed to Ac.d_2.a with the rum-pipeline executor under the
                    // label "Send fatal ANR".
                    Ac.d_2.a(executor, "Send fatal ANR", anrCore.l(), r_2(rumFeature, anrExitInfo))
                }
            }

            val monitors = jd.a_2.a
            // Keyed by core, so only the first monitor registered for a core is kept, and a
            // duplicate logs a warning.
            synchronized(monitors) {
                if (monitors.containsKey(core)) {
                    Ub.a_2.b_2.a(featureCore.l(), Ub.a_2.c_2.WARN, Ub.a_2.d_2.USER, jd.b_2.a, null, 56)
                } else {
                    monitors[core] = monitor
                }
            }
            // The SdkInit flag is true only when DdRumContentProvider.a equals 100.
            monitor.E(RumRawEvent.SdkInit(DdRumContentProvider.a == 100))
        }

        // Runs whichever RUM branch was taken above.
        jd.a_2.b().v(appContext.packageName)
        val networkSettledResourceIdentifier = Yd.a_2()
        val tracingCore = Tb.a_2.a(null) as Wb.e_2
        tracingCore.i(
            w_2(
                tracingCore,
                networkSettledResourceIdentifier
            )
        )
        (sdkCore.getSessionState() as? SessionState.LoggedIn)?.let {
            val featureOpt = Tb.a_2.a(null)
            featureOpt.a(
                it.user.id,
                emptyMap()
            )
        }
    }
}
