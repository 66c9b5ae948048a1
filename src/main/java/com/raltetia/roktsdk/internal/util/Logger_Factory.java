/*
 * Builds Logger objects from a Boolean held as a Provider. get() reads the flag on every call and
 * passes it to newInstance, which calls the Logger constructor.
 */
package com.raltetia.roktsdk.internal.util;

import as.Provider;

import inject.Factory;

public final class Logger_Factory implements Factory<Logger> {
  private final Provider<Boolean> debugBuildProvider;

  public Logger_Factory(Provider<Boolean> debugBuildProvider) {
    this.debugBuildProvider = debugBuildProvider;
  }

  @Override
  public Logger get() {
    // Unboxing to boolean here throws NullPointerException if the provider returns null.
    return newInstance(debugBuildProvider.get());
  }

  public static Logger_Factory create(Provider<Boolean> debugBuildProvider) {
    return new Logger_Factory(debugBuildProvider);
  }

  public static Logger newInstance(boolean debugBuild) {
    return new Logger(debugBuild);
  }
}
