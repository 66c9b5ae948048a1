/*
 * Stores a title, subtitle, description, action handler, l_2 value and flags, and on invoke draws
 * VoucherScreenKt.ClickableTermsText with them and the q_2 passed first.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TitledContent implements Function2 {
   public final String $title;
   public final l_2 $state;
   public final String $subtitle;
   public final String $description;
   public final Function0<Unit> $onAction;
   public final int $flags;

   /**
    * The three String parameters share one type, so swapping them at a call site still compiles
    * and shows the texts in the wrong places.
    */
   public TitledContent(int flags, String title, String subtitle, String description, Function0<Unit> onAction, l_2 state) {
      this.$title = title;
      this.$state = state;
      this.$subtitle = subtitle;
      this.$description = description;
      this.$onAction = onAction;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // flags | 1 goes first, so 8 becomes 9, followed by composer, the three strings in stored
      // order, the handler and state.
      VoucherScreenKt.ClickableTermsText(l1_2.a(this.$flags | 1), composer, this.$title, this.$subtitle, this.$description, this.$onAction, this.$state);
      return Unit.INSTANCE;
   }
}
