/*
 * Defers one of five actions on a single stored argument, and each branch casts it to its own
 * type. Kinds 0 to 3 are explicit, and any other value treats the argument as a String for
 * BrazeNotificationUtils.s.
 */
package app.deferred;

import com.braze.Braze;
import com.braze.push.BrazeNotificationUtils;
import com.melvotec.consumer.feature.favorites.FavoritesAction;
import com.melvotec.consumer.feature.favorites.FavoritesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import textfield.SliderState;

public final class FavoritesThunk implements Function0 {
   public final int kind;
   public final Object argument;

   public FavoritesThunk(Object argument, int kind) {
      this.kind = kind;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return bo.app.e5_2.a((bo.app.m8_2) this.argument);
         case 1:
            ((FavoritesFragment) this.argument).getViewModel().onAction(FavoritesAction.Triggered.INSTANCE);
            return Unit.INSTANCE;
         case 2:
            {
               SliderState state = (SliderState) this.argument;
               // True only when the first value is strictly below the second; equal values such as
               // 5 and 5 give false.
               return state.first.get() < state.second.get();
            }
         case 3:
            return Braze.z1((Class) this.argument);
         default:
            return BrazeNotificationUtils.s((String) this.argument);
      }
   }
}
