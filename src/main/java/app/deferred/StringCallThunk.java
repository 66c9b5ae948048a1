/*
 * Defers one call on the stored String, using bo.app.l3_2.l for kind 0 and BrazeUser.d for any
 * other kind, and returns its result.
 */
package app.deferred;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

public final class StringCallThunk implements Function0 {
   public final int kind;
   public final String argument;

   public StringCallThunk(String argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.l3_2.l(this.argument);
         default:
            return BrazeUser.d(this.argument);
      }
   }
}
