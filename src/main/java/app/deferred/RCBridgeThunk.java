/*
 * Defers a call to r_2.c and returns its result when invoked.
 */
package app.deferred;

import app.core.r_2;

import kotlin.jvm.functions.Function0;

public final class RCBridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return r_2.c();
   }
}
