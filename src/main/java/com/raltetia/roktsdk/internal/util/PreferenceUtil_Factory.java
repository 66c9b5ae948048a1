/*
 * Builds PreferenceUtil objects from a Context held as a Provider. get() reads the Context again
 * on each call and hands it to newInstance, which calls the constructor. create() only wraps the
 * public constructor.
 */
package com.raltetia.roktsdk.internal.util;

import android.content.Context;

import as.Provider;

import inject.Factory;

public final class PreferenceUtil_Factory implements Factory<PreferenceUtil> {
  private final Provider<Context> contextProvider;

  public PreferenceUtil_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceUtil get() {
    return newInstance(contextProvider.get());
  }

  public static PreferenceUtil_Factory create(Provider<Context> contextProvider) {
    return new PreferenceUtil_Factory(contextProvider);
  }

  public static PreferenceUtil newInstance(Context context) {
    return new PreferenceUtil(context);
  }
}
