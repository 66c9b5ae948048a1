/*
 * Defers one of three uses of the stored argument: a String to bo.app.x0_2.l for kind 0, an
 * Application to getMessageVersion.q0 for kind 1, and otherwise an OnFullScreenAdError event sent
 * to an order-event callback, returning Unit.
 */
package app.deferred;

import android.app.Application;

import app.orders.ui.OrderEvent;

import app.lambda.getMessageVersion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class X0LookupThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public X0LookupThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.x0_2.l((String) this.argument);
         case 1:
            return getMessageVersion.q0((Application) this.argument);
         default:
            ((Function1) this.argument).invoke(OrderEvent.OnFullScreenAdError.INSTANCE);
            return Unit.INSTANCE;
      }
   }
}
