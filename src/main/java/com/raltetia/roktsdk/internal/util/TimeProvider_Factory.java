/*
 * Supplies TimeProvider objects, which need no dependencies. Every get() builds a new one through
 * newInstance, while create() always returns the same factory from the nested holder.
 */
package com.raltetia.roktsdk.internal.util;

import inject.Factory;

public final class TimeProvider_Factory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static TimeProvider_Factory create() {
    return InstanceHolder.instance();
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    /**
     * Created once, when a create() call first loads InstanceHolder.
     */
    private static final TimeProvider_Factory INSTANCE = new TimeProvider_Factory();

    private InstanceHolder() {}

    public static TimeProvider_Factory instance() {
      return INSTANCE;
    }
  }
}
