/*
 * Defers one of three calls on a single stored argument, cast per branch: kind 0 treats it as a
 * JSONObject, kind 1 as an OnBackPressedDispatcher, and any other kind as a String.
 */
package app.deferred;

import androidx.activity.OnBackPressedDispatcher;

import com.braze.BrazeUser;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class BackPressedThunk implements Function0 {
   public final int kind;
   /**
    * Typed as Object, so a value of the wrong type for the kind fails with ClassCastException only
    * when invoke runs, not at construction.
    */
   public final Object argument;

   public BackPressedThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.l3_2.d((JSONObject) this.argument);
         case 1:
            {
               OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) this.argument;
               // Creates a new instance of the dispatcher's inner class a_2, bound to this
               // dispatcher.
               return dispatcher.new a_2();
            }
         default:
            return BrazeUser.a((String) this.argument);
      }
   }
}
