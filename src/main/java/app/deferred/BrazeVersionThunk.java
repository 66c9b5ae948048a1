/*
 * Takes no argument; the kind code picks the static call made on invoke, h7_2.a for 0 and Braze.b
 * for any other value.
 */
package app.deferred;

import app.core.h7_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeVersionThunk implements Function0 {
   public final int kind;

   public BrazeVersionThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return h7_2.a();
         default:
            return Braze.b();
      }
   }
}
