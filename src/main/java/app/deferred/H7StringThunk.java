/*
 * Picks one of three argument-free results by kind: h7_2.b for 0, a StateCollector built from an
 * empty string for 1, and Braze.T0 otherwise.
 */
package app.deferred;

import app.state.StateCollector;

import app.core.h7_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class H7StringThunk implements Function0 {
   public final int kind;

   public H7StringThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return h7_2.b();
         case 1:
            return StateCollector.of("");
         default:
            return Braze.T0();
      }
   }
}
