/*
 * Builds LinkViewModel objects from a NavigationManager, a DiagnosticsRequestHandler and a session
 * id String, each held as a Provider. No provider is touched before get() runs. get() resolves all
 * three and passes them to newInstance, which forwards them unchanged to the LinkViewModel
 * constructor.
 */
package com.raltetia.roktsdk.internal.viewmodel;

import inject.Factory;

import as.Provider;

import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;
import com.raltetia.roktsdk.internal.util.NavigationManager;

public final class LinkViewModel_Factory implements Factory<LinkViewModel> {
  private final Provider<NavigationManager> navigationManagerProvider;

  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  /**
   * A plain Provider<String>, so any string provider type-checks here. LinkViewModel receives as
   * its session id whatever this provider returns when get() runs.
   */
  private final Provider<String> sessionIdProvider;

  public LinkViewModel_Factory(Provider<NavigationManager> navigationManagerProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    this.navigationManagerProvider = navigationManagerProvider;
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public LinkViewModel get() {
    return newInstance(navigationManagerProvider.get(), diagnosticsRequestHandlerProvider.get(), sessionIdProvider.get());
  }

  public static LinkViewModel_Factory create(
      Provider<NavigationManager> navigationManagerProvider,
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    return new LinkViewModel_Factory(navigationManagerProvider, diagnosticsRequestHandlerProvider, sessionIdProvider);
  }

  /**
   * Direct construction path without providers, for callers that already hold the three values.
   */
  public static LinkViewModel newInstance(NavigationManager navigationManager,
      DiagnosticsRequestHandler diagnosticsRequestHandler, String sessionId) {
    return new LinkViewModel(navigationManager, diagnosticsRequestHandler, sessionId);
  }
}
