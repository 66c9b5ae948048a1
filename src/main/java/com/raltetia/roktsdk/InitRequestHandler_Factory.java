/*
 * Builds InitRequestHandler instances from an InitRepository, a DiagnosticRepository, a
 * FontManager and an SdkConfig. The four a_2 sources are stored at construction and read only
 * inside get, which hands their values to newInstance. FontManager_Factory in this package
 * produces the FontManager type required here.
 */
package com.raltetia.roktsdk;

import Kq.b_2;

import as.a_2;

import config.SdkConfig;

import repository.DiagnosticRepository;
import repository.InitRepository;

public final class InitRequestHandler_Factory implements b_2<InitRequestHandler> {
  private final a_2<InitRepository> roktInitRepositoryProvider;

  private final a_2<DiagnosticRepository> diagnosticRepositoryProvider;

  private final a_2<FontManager> fontManagerProvider;

  private final a_2<SdkConfig> roktSdkConfigProvider;

  /**
   * All four parameters have different types, so a wrong order fails to compile. get, create and
   * newInstance follow the same order as the fields.
   */
  public InitRequestHandler_Factory(a_2<InitRepository> roktInitRepositoryProvider,
      a_2<DiagnosticRepository> diagnosticRepositoryProvider,
      a_2<FontManager> fontManagerProvider, a_2<SdkConfig> roktSdkConfigProvider) {
    this.roktInitRepositoryProvider = roktInitRepositoryProvider;
    this.diagnosticRepositoryProvider = diagnosticRepositoryProvider;
    this.fontManagerProvider = fontManagerProvider;
    this.roktSdkConfigProvider = roktSdkConfigProvider;
  }

  @Override
  public InitRequestHandler get() {
    // A new handler is built on each call, and the four sources are read left to right.
    return newInstance(roktInitRepositoryProvider.get(), diagnosticRepositoryProvider.get(), fontManagerProvider.get(), roktSdkConfigProvider.get());
  }

  public static InitRequestHandler_Factory create(
      a_2<InitRepository> roktInitRepositoryProvider,
      a_2<DiagnosticRepository> diagnosticRepositoryProvider,
      a_2<FontManager> fontManagerProvider, a_2<SdkConfig> roktSdkConfigProvider) {
    return new InitRequestHandler_Factory(roktInitRepositoryProvider, diagnosticRepositoryProvider, fontManagerProvider, roktSdkConfigProvider);
  }

  public static InitRequestHandler newInstance(InitRepository roktInitRepository,
      DiagnosticRepository diagnosticRepository, FontManager fontManager,
      SdkConfig roktSdkConfig) {
    return new InitRequestHandler(roktInitRepository, diagnosticRepository, fontManager, roktSdkConfig);
  }
}
