/*
 * Defers one of three calls on a single stored argument: a String to bo.app.l3_2.m for kind 0, a
 * String to BrazeUser.U for kind 1, and otherwise the current value of a LazyListHolder's
 * delegate.
 */
package app.deferred;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import lazylist.LazyListHolder;

public final class L3StringThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public L3StringThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.l3_2.m((String) this.argument);
         case 1:
            return BrazeUser.U((String) this.argument);
         default:
            return ((LazyListHolder) this.argument).delegate.get();
      }
   }
}
