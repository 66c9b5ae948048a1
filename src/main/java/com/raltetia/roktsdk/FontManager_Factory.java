/*
 * Builds FontManager instances from eight dependencies: a coroutine dispatcher, preference and
 * asset helpers, a time source, SDK config, font storage, a font family store and a diagnostics
 * repository. The constructor and create only store the eight a_2 sources. Each get call reads all
 * of them and passes the values to newInstance, which callers that already hold every dependency
 * can also use directly. InitRequestHandler_Factory takes a FontManager as one of its inputs.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import as.a_2;

import config.SdkConfig;

import font.FontFamilyStore;

import util.AssetUtil;
import util.PreferenceUtil;
import util.TimeProvider;

import repository.DiagnosticRepository;
import repository.FontRepository;

import kotlinx.coroutines.CoroutineDispatcher;

public final class FontManager_Factory implements b_2<FontManager> {
  private final a_2<CoroutineDispatcher> ioDispatcherProvider;

  private final a_2<PreferenceUtil> preferenceUtilProvider;

  private final a_2<AssetUtil> assetUtilProvider;

  /**
   * Unlike the other fields, this one has no Provider suffix, so its name matches the TimeProvider
   * type rather than the field pattern; it still holds an a_2 source, not a TimeProvider.
   */
  private final a_2<TimeProvider> timeProvider;

  private final a_2<SdkConfig> roktSdkConfigProvider;

  private final a_2<FontRepository> fontRepositoryProvider;

  private final a_2<FontFamilyStore> fontFamilyStoreProvider;

  private final a_2<DiagnosticRepository> diagnosticRepositoryProvider;

  /**
   * Every parameter has a distinct type, so passing them in the wrong order is a compile error
   * rather than a silent swap. Keep the order the same as in create and newInstance.
   */
  public FontManager_Factory(a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<PreferenceUtil> preferenceUtilProvider, a_2<AssetUtil> assetUtilProvider,
      a_2<TimeProvider> timeProvider, a_2<SdkConfig> roktSdkConfigProvider,
      a_2<FontRepository> fontRepositoryProvider, a_2<FontFamilyStore> fontFamilyStoreProvider,
      a_2<DiagnosticRepository> diagnosticRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.preferenceUtilProvider = preferenceUtilProvider;
    this.assetUtilProvider = assetUtilProvider;
    this.timeProvider = timeProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
    this.fontRepositoryProvider = fontRepositoryProvider;
    this.fontFamilyStoreProvider = fontFamilyStoreProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
  }

  @Override
  public FontManager get() {
    // All eight get() calls run in argument order on every invocation, so this factory never
    // reuses a FontManager.
    return newInstance(ioDispatcherProvider.get(), preferenceUtilProvider.get(), assetUtilProvider.get(), timeProvider.get(), roktSdkConfigProvider.get(), fontRepositoryProvider.get(), fontFamilyStoreProvider.get(), diagnosticRepositoryProvider.get());
  }

  public static FontManager_Factory create(a_2<CoroutineDispatcher> ioDispatcherProvider,
      a_2<PreferenceUtil> preferenceUtilProvider, a_2<AssetUtil> assetUtilProvider,
      a_2<TimeProvider> timeProvider, a_2<SdkConfig> roktSdkConfigProvider,
      a_2<FontRepository> fontRepositoryProvider, a_2<FontFamilyStore> fontFamilyStoreProvider,
      a_2<DiagnosticRepository> diagnosticRepositoryProvider) {
    return new FontManager_Factory(ioDispatcherProvider, preferenceUtilProvider, assetUtilProvider, timeProvider, roktSdkConfigProvider, fontRepositoryProvider, fontFamilyStoreProvider, diagnosticRepositoryProvider);
  }

  public static FontManager newInstance(CoroutineDispatcher ioDispatcher,
      PreferenceUtil preferenceUtil, AssetUtil assetUtil, TimeProvider timeProvider,
      SdkConfig roktSdkConfig, FontRepository fontRepository, FontFamilyStore fontFamilyStore,
      DiagnosticRepository diagnosticRepository) {
    return new FontManager(ioDispatcher, preferenceUtil, assetUtil, timeProvider, roktSdkConfig, fontRepository, fontFamilyStore, diagnosticRepository);
  }
}
