/*
 * Builds FontManager objects from nine dependencies, each reached through its own Provider. The
 * constructor only stores the providers, so none is resolved until get() runs. get() pulls one
 * value from each provider and passes them in constructor order to newInstance, which forwards
 * them unchanged to the FontManager constructor. create() and the public constructor are two
 * equivalent ways to obtain the factory.
 */
package com.raltetia.roktsdk.internal.util;

import android.content.Context;

import as.Provider;

import inject.Factory;

import com.raltetia.roktsdk.internal.api.RoktAPI;
import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.requestutils.InitStatus;
import com.raltetia.roktsdk.internal.requestutils.SchedulerProvider;

public final class FontManager_Factory implements Factory<FontManager> {
  private final Provider<RoktAPI> apiProvider;

  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  private final Provider<SchedulerProvider> schedulersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AssetUtil> assetUtilProvider;

  private final Provider<PreferenceUtil> preferenceProvider;

  private final Provider<TimeProvider> timeProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<InitStatus> initStatusProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that fails does so later,
   * inside get().
   */
  public FontManager_Factory(
      Provider<RoktAPI> apiProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<SchedulerProvider> schedulersProvider,
      Provider<Context> contextProvider,
      Provider<AssetUtil> assetUtilProvider,
      Provider<PreferenceUtil> preferenceProvider,
      Provider<TimeProvider> timeProvider,
      Provider<Logger> loggerProvider,
      Provider<InitStatus> initStatusProvider) {
    this.apiProvider = apiProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.contextProvider = contextProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.preferenceProvider = preferenceProvider;
    this.timeProvider = timeProvider;
    this.loggerProvider = loggerProvider;
    this.initStatusProvider = initStatusProvider;
  }

  @Override
  public FontManager get() {
    // Java evaluates these arguments left to right, so the providers are queried in this order on
    // every call. Whether two FontManagers share a dependency depends only on what each provider
    // returns. The order must follow newInstance's parameter list.
    return newInstance(apiProvider.get(), diagnosticsRequestHandlerProvider.get(), schedulersProvider.get(), contextProvider.get(), assetUtilProvider.get(), preferenceProvider.get(), timeProvider.get(), loggerProvider.get(), initStatusProvider.get());
  }

  public static FontManager_Factory create(Provider<RoktAPI> apiProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<SchedulerProvider> schedulersProvider, Provider<Context> contextProvider,
      Provider<AssetUtil> assetUtilProvider, Provider<PreferenceUtil> preferenceProvider,
      Provider<TimeProvider> timeProvider, Provider<Logger> loggerProvider,
      Provider<InitStatus> initStatusProvider) {
    return new FontManager_Factory(apiProvider, diagnosticsRequestHandlerProvider, schedulersProvider, contextProvider, assetUtilProvider, preferenceProvider, timeProvider, loggerProvider, initStatusProvider);
  }

  /**
   * Lets a caller that already holds all nine objects build a FontManager without going through
   * any provider.
   */
  public static FontManager newInstance(RoktAPI api,
      DiagnosticsRequestHandler diagnosticsRequestHandler, SchedulerProvider schedulers,
      Context context, AssetUtil assetUtil, PreferenceUtil preferenceUtil, TimeProvider timeProvider,
      Logger logger, InitStatus initStatus) {
    return new FontManager(api, diagnosticsRequestHandler, schedulers, context, assetUtil, preferenceUtil, timeProvider, logger, initStatus);
  }
}
