/*
 * Defers a call that takes the stored String: c8_2.f when kind is 0 and Braze.O for any other
 * kind, with the result returned unchanged from invoke.
 */
package app.deferred;

import app.core.c8_2;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class C8FormatThunk implements Function0 {
   public final int kind;
   public final String argument;

   public C8FormatThunk(String argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return c8_2.f(this.argument);
         default:
            return Braze.O(this.argument);
      }
   }
}
