/*
 * A Compose callback that, on each invoke, draws the stored limited-quantity card through
 * SubstituteLimitedQuantityItem with the stored modifier and the composer it is passed.
 */
package app.cart.prompts;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.melvotec.consumer.feature.substitutes.ui.SubstituteCard.LimitedQuantity;

public final class SubstituteScreenLambda implements Function2 {
   public final LimitedQuantity item;
   public final v0.l_2 modifier;
   public final int changed;

   public SubstituteScreenLambda(LimitedQuantity item, v0.l_2 modifier, int changed) {
      this.item = item;
      this.modifier = modifier;
      this.changed = changed;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // The stored changed value, not invoke's second argument, is sent with its low bit set, so 6
      // becomes 7 and 5 stays 5. l1_2.a then wraps the result.
      SubstitutesKtKt.SubstituteLimitedQuantityItem(this.item, this.modifier, composer, l1_2.a(this.changed | 1));
      return Unit.INSTANCE;
   }
}
