/*
 * Builds the SDK's app-wide dependency graph. The init block registers providers for configuration
 * values, a logger, an HTTP client and the request handlers, and each provider builds its object
 * from the get() calls inside its lambda. provideNetworkClient assembles the HTTP client and
 * installs the interceptor from getRequestHeaderInterceptor, so requests sent through it carry
 * SDK, device, app and locale values from appConfig. It then appends any extra interceptors that
 * DebugUtils exposes. Plain values such as the base URL, the request timeout and the debug flag
 * are registered under a type plus a name, so lookups can tell same-typed values apart.
 */
package com.raltetia.roktsdk.internal.di.singleton

import android.content.Context
import android.os.Build
import com.raltetia.roktsdk.internal.requestutils.CloseRequestHandler
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler
import com.raltetia.roktsdk.internal.requestutils.EventRequestHandler
import com.raltetia.roktsdk.internal.requestutils.ExecuteRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitRequestHandler
import com.raltetia.roktsdk.internal.requestutils.InitStatus
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider
import com.raltetia.roktsdk.internal.requestutils.SessionHandler
import com.raltetia.roktsdk.internal.util.AssetUtil
import com.raltetia.roktsdk.internal.util.DebugUtils
import com.raltetia.roktsdk.internal.util.DebugUtilsImpl
import com.raltetia.roktsdk.internal.util.FontManager
import com.raltetia.roktsdk.internal.util.Logger
import com.raltetia.roktsdk.internal.util.PreferenceUtil
import com.raltetia.roktsdk.internal.util.TimeProvider
import com.raltetia.roktsdk.internal.util.Utils
import com.raltetia.roktsdk.internal.widget.ActivityObserver
import com.raltetia.roktsdk.internal.widget.ApplicationStateRepository
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import qp.Module
import qp.c_2
import qp.e_2
import vn.j_2

/**
 * baseUrl and appConfig are captured at construction and served unchanged by the providers and by
 * the header interceptor.
 */
internal class AppModule(private val baseUrl: String, private val appConfig: RoktAppConfig) : Module() {

    /**
     * Returns a new interceptor on each call; appConfig is read inside intercept, so the header
     * values are taken when each request runs rather than when the client is built.
     */
    private fun getRequestHeaderInterceptor(logger: Logger): Interceptor {
        return object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                // Logs under the NETWORK tag once per intercepted request, before any header pairs
                // are set.
                logger.log("NETWORK", "LAUNCHING REQUEST")
                val request =
                    chain.request().b().apply {
                        a(
                            "Accept",
                            "application/json",
                        )
                        a(
                            "Content-Type",
                            "application/json",
                        )
                        a(
                            "rokt-sdk-version",
                            "4.10.0",
                        )
                        a("rokt-os-type", "Android")
                        a("rokt-os-version", Build.VERSION.RELEASE)
                        // Falls back to N/A when Utils.deviceName is null, so this pair is never
                        // given a null value.
                        a(
                            "rokt-device-model",
                            Utils.deviceName?.let { Utils.stripNonAscii(it) } ?: "N/A",
                        )
                        a(
                            "rokt-package-name",
                            appConfig.clientPackageName,
                        )
                        // Only appVersion and the device name go through Utils.stripNonAscii;
                        // clientPackageName and roktTagId are passed as they are.
                        a(
                            "rokt-package-version",
                            Utils.stripNonAscii(appConfig.appVersion),
                        )
                        a("rokt-tag-id", appConfig.roktTagId)
                        a(
                            "rokt-sdk-framework-type",
                            getFrameworkType(frameworkType = appConfig.frameworkType),
                        )
                        // Uses the first entry of the configuration's locale list; Locale.toString
                        // gives a form such as en_US.
                        a(
                            "rokt-ui-locale",
                            appConfig.application.resources.configuration.locales[0].toString(),
                        )
                    }
                return chain.a(request.b())
            }
        }
    }

    companion object {
        /**
         * Created once with the companion, so every AppModule instance shares this one object.
         */
        val gson = j_2()
    }

    /**
     * The three duration calls each use 30 seconds, and the header interceptor is added before the
     * loop below, so it comes ahead of the debug interceptors in the builder's order.
     */
    private fun provideNetworkClient(debugUtils: DebugUtils, logger: Logger): OkHttpClient {
        val builder = OkHttpClient.Builder().apply {
            b(
                30L,
                TimeUnit.SECONDS,
            )
            d(
                30L,
                TimeUnit.SECONDS,
            )
            f(
                30L,
                TimeUnit.SECONDS,
            )
            k = null
            a(getRequestHeaderInterceptor(logger))
        }

        // When networkInterceptors is empty, the client carries only the header interceptor.
        debugUtils.networkInterceptors.forEach { builder.a(it) }

        return OkHttpClient(builder)
    }

    init {
        // DebugUtils resolves to the module's DebugUtilsImpl instance
        provide(DebugUtils::class.java, object : e_2 {
            override fun get(component: c_2): Any = component.get(DebugUtilsImpl::class.java)
        })
        // The DebugUtils entry above looks this type up only when its get runs, so this
        // registration can follow it.
        provideModuleScoped(DebugUtilsImpl::class.java, { DebugUtilsImpl() })
        provideModuleScoped(Context::class.java, { appConfig.application })
        provideModuleScoped(String::class.java, "BaseUrl", { baseUrl })
        provideModuleScoped(RoktAppConfig::class.java, { appConfig })
        // Per its name, 9000L is milliseconds, i.e. 9 seconds. javaObjectType gives the boxed
        // java.lang.Long class, and every lookup below must use that same class and name to match.
        provideModuleScoped(Long::class.javaObjectType, "RequestTimeoutMillis", { 9000L })
        // With this fixed at false, the Logger below is always built with debugBuild = false.
        provideModuleScoped(Boolean::class.javaObjectType, "DebugBuild", { false })

        provideModuleScoped(Logger::class.java, {
            Logger(
                debugBuild = get(Boolean::class.javaObjectType, "DebugBuild"),
            )
        },)

        // Resolved as DebugUtils rather than DebugUtilsImpl, so it reaches the impl through the
        // binding at the top of this block.
        provideModuleScoped(OkHttpClient::class.java, {
            provideNetworkClient(
                debugUtils = get(DebugUtils::class.java),
                logger = get(),
            )
        })

        provideModuleScoped(ApplicationStateRepository::class.java, { ApplicationStateRepository() })

        // ActivityObserver, ExecuteRequestHandler and CloseRequestHandler all request
        // ApplicationStateRepository, so all three depend on this registration.
        provideModuleScoped(ActivityObserver::class.java, {
            ActivityObserver(applicationStateRepository = get())
        })

        provideModuleScoped(SchedulerProvider::class.java, { SchedulerProvider() })

        provideModuleScoped(InitStatus::class.java, { InitStatus() })

        provideModuleScoped(PreferenceUtil::class.java, { PreferenceUtil(context = get()) })

        provideModuleScoped(TimeProvider::class.java, { TimeProvider() })

        // SessionHandler is built from PreferenceUtil and TimeProvider and is in turn required by
        // the diagnostics, event and execute handlers.
        provideModuleScoped(
            model = SessionHandler::class.java,
            provider = {
                SessionHandler(
                    preferenceUtil = get(),
                    timeProvider = get(),
                )
            },
        )

        // EventRequestHandler, ExecuteRequestHandler, FontManager and InitRequestHandler all
        // request this handler, so a change to its constructor affects each of those providers.
        provideModuleScoped(model = DiagnosticsRequestHandler::class.java, provider = {
            DiagnosticsRequestHandler(
                roktAPI = get(),
                schedulerProvider = get(),
                requestTimeoutMillis = get(Long::class.javaObjectType, "RequestTimeoutMillis"),
                logger = get(),
                sessionHandler = get(),
            )
        })

        // The event and diagnostics handlers both receive the 9000 ms timeout by the same name;
        // ExecuteRequestHandler is given no timeout here.
        provideModuleScoped(model = EventRequestHandler::class.java, provider = {
            EventRequestHandler(
                roktAPI = get(),
                schedulerProvider = get(),
                requestTimeoutMillis = get(Long::class.javaObjectType, "RequestTimeoutMillis"),
                logger = get(),
                diagnosticsRequestHandler = get(),
                sessionHandler = get(),
            )
        })
        provideModuleScoped(model = ExecuteRequestHandler::class.java, provider = {
            ExecuteRequestHandler(
                roktAPI = get(),
                schedulerProvider = get(),
                initStatus = get(),
                applicationStateRepository = get(),
                logger = get(),
                context = get(),
                preferenceUtil = get(),
                diagnosticsRequestHandler = get(),
                eventRequestHandler = get(),
                sessionHandler = get(),
            )
        })

        // Unlike the other request handlers, CloseRequestHandler takes no roktAPI, only init
        // status, app state, logger and context.
        provideModuleScoped(model = CloseRequestHandler::class.java, provider = {
            CloseRequestHandler(
                initStatus = get(),
                applicationStateRepository = get(),
                logger = get(),
                context = get(),
            )
        })

        provideModuleScoped(model = AssetUtil::class.java, provider = {
            AssetUtil(context = get(),)
        })

        provideModuleScoped(model = FontManager::class.java, provider = {
            FontManager(
                roktAPI = get(),
                diagnosticsRequestHandler = get(),
                schedulerProvider = get(),
                context = get(),
                assetUtil = get(),
                preferenceUtil = get(),
                timeProvider = get(),
                logger = get(),
                initStatus = get(),
            )
        })

        // InitRequestHandler sits at the top of the graph: it needs FontManager, which itself
        // needs AssetUtil and DiagnosticsRequestHandler, so resolving it pulls in most of the
        // entries above.
        provideModuleScoped(model = InitRequestHandler::class.java, provider = {
            InitRequestHandler(
                roktAPI = get(),
                schedulerProvider = get(),
                preferenceUtil = get(),
                logger = get(),
                context = get(),
                diagnosticsRequestHandler = get(),
                fontManager = get(),
                initStatus = get(),
            )
        })
    }
}
