/*
 * Defers one of four uses of the stored argument: a JSONObject passed to bo.app.l3_2.e, a callback
 * run for its effect, a lazy-list holder's scroll offset read as an int, or for any other kind a
 * String passed to BrazeUser.w.
 */
package app.deferred;

import com.braze.BrazeUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lazylist.LazyListHolder;

import org.json.JSONObject;

public final class JsonCallbackThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public JsonCallbackThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.l3_2.e((JSONObject) this.argument);
         case 1:
            ((Function0) this.argument).invoke();
            return Unit.INSTANCE;
         case 2:
            return ((Number) ((LazyListHolder) this.argument).scrollOffset.getValue()).intValue();
         default:
            return BrazeUser.w((String) this.argument);
      }
   }
}
