/*
 * Defers a call to ng_2.b and returns its result when invoked.
 */
package app.deferred;

import app.core.ng_2;

import kotlin.jvm.functions.Function0;

public final class NgBridgeThunk implements Function0 {
   @Override
   public final Object invoke() {
      return ng_2.b();
   }
}
