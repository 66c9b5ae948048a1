/*
 * A one-argument function that takes a property receiver, does nothing with it, and returns Unit.
 */
package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import semantics.PropertyReceiver;

public final class NoOpUnitFunction implements Function1 {

  @Override
  public Object invoke(Object p0) {
    PropertyReceiver receiver = (PropertyReceiver) p0;
    return Unit.INSTANCE;
  }
}
