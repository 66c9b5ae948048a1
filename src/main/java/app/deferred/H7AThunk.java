/*
 * Defers either h7_2.a on a stored String for kind 0 or, for any other kind, runs the stored
 * no-argument function and returns Unit instead of its result.
 */
package app.deferred;

import app.core.h7_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class H7AThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public H7AThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return h7_2.a((String) this.argument);
         default:
            ((Function0) this.argument).invoke();
            return Unit.INSTANCE;
      }
   }
}
