/*
 * Defers a call to v3_2.a and returns its result when invoked.
 */
package app.deferred;

import app.core.v3_2;

import kotlin.jvm.functions.Function0;

public final class V3BridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return v3_2.a();
   }
}
