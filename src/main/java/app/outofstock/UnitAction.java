/*
 * Function0 that does nothing and returns Unit.INSTANCE.
 */
package app.outofstock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** No-op action. */
public final class UnitAction implements Function0<Unit> {
  @Override public final Unit invoke() {
    return Unit.INSTANCE;
  }
}
