/*
 * Turns a no-argument callback into a one-argument function. invoke unboxes the argument as a
 * Boolean and ignores its value, then runs the callback and returns Unit.
 */
package app.featureflags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter implements Function1 {
  public final Function0 callback;

  public BooleanCallbackAdapter(final Function0 callback) {
    this.callback = callback;
  }

  @Override
  public final Object invoke(final Object param) {
    ((Boolean) param).booleanValue();
    callback.invoke();
    return Unit.INSTANCE;
  }
}
