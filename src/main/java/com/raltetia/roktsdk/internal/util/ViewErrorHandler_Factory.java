/*
 * Builds ViewErrorHandler objects from a DiagnosticsRequestHandler and a session id String, each
 * held as a Provider. get() resolves both when it is called, not at construction. It passes them
 * to newInstance, which forwards them to the ViewErrorHandler constructor.
 */
package com.raltetia.roktsdk.internal.util;

import as.Provider;

import inject.Factory;

import com.raltetia.roktsdk.internal.requestutils.DiagnosticsRequestHandler;

public final class ViewErrorHandler_Factory implements Factory<ViewErrorHandler> {
  private final Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider;

  /**
   * Typed only as Provider<String>, so the compiler cannot tell a session id provider from any
   * other string provider. The constructor's second argument must be the session one.
   */
  private final Provider<String> sessionIdProvider;

  public ViewErrorHandler_Factory(Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    this.diagnosticsRequestHandlerProvider = diagnosticsRequestHandlerProvider;
    this.sessionIdProvider = sessionIdProvider;
  }

  @Override
  public ViewErrorHandler get() {
    return newInstance(diagnosticsRequestHandlerProvider.get(), sessionIdProvider.get());
  }

  public static ViewErrorHandler_Factory create(
      Provider<DiagnosticsRequestHandler> diagnosticsRequestHandlerProvider,
      Provider<String> sessionIdProvider) {
    return new ViewErrorHandler_Factory(diagnosticsRequestHandlerProvider, sessionIdProvider);
  }

  public static ViewErrorHandler newInstance(DiagnosticsRequestHandler diagnosticsRequestHandler,
      String sessionId) {
    return new ViewErrorHandler(diagnosticsRequestHandler, sessionId);
  }
}
