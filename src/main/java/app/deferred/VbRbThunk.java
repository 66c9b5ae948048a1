/*
 * Defers one of three uses of the stored argument: vb_2.a on a bo.app.rb_2 for kind 0,
 * getMessageVersion.m on an Application for kind 1, and otherwise a run of the stored no-argument
 * function, returning Unit in place of its result.
 */
package app.deferred;

import android.app.Application;

import app.lambda.getMessageVersion;

import app.core.vb_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VbRbThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public VbRbThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return vb_2.a((bo.app.rb_2) this.argument);
         case 1:
            return getMessageVersion.m((Application) this.argument);
         default:
            ((Function0) this.argument).invoke();
            return Unit.INSTANCE;
      }
   }
}
