/*
 * Holds a text, an l_2 value and flags, and on invoke draws VoucherScreenKt.VoucherCodeLabel with
 * them and the q_2 received as the first argument.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TextStateContent implements Function2 {
   public final String $text;
   public final l_2 $state;
   public final int $flags;

   public TextStateContent(String text, l_2 state, int flags) {
      this.$text = text;
      this.$state = state;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 of flags is set before l1_2.a, so 0 becomes 1.
      VoucherScreenKt.VoucherCodeLabel(this.$text, this.$state, composer, l1_2.a(this.$flags | 1));
      return Unit.INSTANCE;
   }
}
