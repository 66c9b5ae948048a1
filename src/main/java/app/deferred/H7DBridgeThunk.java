/*
 * Argument-free dispatch by kind: h7_2.d for 0 and Braze.z0 for any other value, each result
 * returned from invoke unchanged.
 */
package app.deferred;

import app.core.h7_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class H7DBridgeThunk implements Function0 {
   public final int kind;

   public H7DBridgeThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return h7_2.d();
         default:
            return Braze.z0();
      }
   }
}
