/*
 * Kind 0 defers bo.app.b6_2.a on a stored String; any other kind sets a stored MutableState to
 * false at invoke time and returns Unit.
 */
package app.deferred;

import app.state.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public ResetFlagThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.b6_2.a((String) this.argument);
         default:
            ((MutableState) this.argument).setValue(Boolean.FALSE);
            return Unit.INSTANCE;
      }
   }
}
