/*
 * Defers a call to bo.app.e5_2.b and returns its result on invoke.
 */
package app.deferred;

import kotlin.jvm.functions.Function0;

public final class E5BridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return bo.app.e5_2.b();
   }
}
