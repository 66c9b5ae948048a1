/*
 * Defers a call to bo.app.m1_2.b and returns its result when invoked.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class M1BridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return bo.app.m1_2.b();
   }
}
