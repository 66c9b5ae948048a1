/*
 * Kind 0 defers vb_2.b on a stored String; any other kind sets a stored MutableState to true at
 * invoke time and returns Unit.
 */
package app.deferred;

import app.state.MutableState;

import app.core.vb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VbStringThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public VbStringThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return vb_2.b((String) this.argument);
         default:
            ((MutableState) this.argument).setValue(Boolean.TRUE);
            return Unit.INSTANCE;
      }
   }
}
