/*
 * A no-argument function that returns the shared IoScheduler instance on every call.
 */
package ui;

import coroutines.DispatcherHolder;

import kotlin.jvm.functions.Function0;

import scheduling.IoScheduler;
import scheduling.SchedulerDispatcher;

public final class AddressSelectionAction implements Function0 {
  @Override
  public Object invoke() {
    SchedulerDispatcher defaultDispatcher = DispatcherHolder.defaultScheduler;
    return IoScheduler.INSTANCE;
  }
}
