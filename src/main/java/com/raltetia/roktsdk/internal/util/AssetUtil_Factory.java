/*
 * Builds AssetUtil objects from a Context held as a Provider. get() asks that provider for the
 * Context on every call and passes it to newInstance, which calls the AssetUtil constructor.
 */
package com.raltetia.roktsdk.internal.util;

import android.content.Context;

import as.Provider;

import inject.Factory;

public final class AssetUtil_Factory implements Factory<AssetUtil> {
  private final Provider<Context> contextProvider;

  public AssetUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AssetUtil get() {
    return newInstance(contextProvider.get());
  }

  public static AssetUtil_Factory create(Provider<Context> contextProvider) {
    return new AssetUtil_Factory(contextProvider);
  }

  public static AssetUtil newInstance(Context context) {
    return new AssetUtil(context);
  }
}
