/*
 * Defers a call to bo.app.c7_2.d0 and returns its result when invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class C7BridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return bo.app.c7_2.d0();
   }
}
