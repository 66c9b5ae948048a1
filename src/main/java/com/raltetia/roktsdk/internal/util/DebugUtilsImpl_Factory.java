/*
 * Supplies DebugUtilsImpl objects, which need no dependencies. Every get() goes through
 * newInstance and so builds a new DebugUtilsImpl, while create() always returns the one factory
 * kept in the nested holder.
 */
package com.raltetia.roktsdk.internal.util;

import inject.Factory;

public final class DebugUtilsImpl_Factory implements Factory<DebugUtilsImpl> {
  @Override
  public DebugUtilsImpl get() {
    return newInstance();
  }

  public static DebugUtilsImpl_Factory create() {
    return InstanceHolder.instance();
  }

  public static DebugUtilsImpl newInstance() {
    return new DebugUtilsImpl();
  }

  // Holds the single shared factory instance.
  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, which is the first create() call.
     */
    private static final DebugUtilsImpl_Factory INSTANCE = new DebugUtilsImpl_Factory();

    private InstanceHolder() {}

    public static DebugUtilsImpl_Factory instance() {
      return INSTANCE;
    }
  }
}
