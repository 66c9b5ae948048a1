/*
 * Holds a flags value, a click handler and an l_2 value, and on invoke renders
 * InviteFriendsScreenKt.InviteFriendsButtonRow with them plus the q_2 passed as the first
 * argument.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ClickableContent implements Function2 {
   public final l_2 $state;
   public final Function0<Unit> $onClick;
   public final int $flags;

   public ClickableContent(int flags, Function0<Unit> onClick, l_2 state) {
      this.$state = state;
      this.$onClick = onClick;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // Bit 0 is always set before l1_2.a, so flags 0 becomes 1 and flags 6 becomes 7.
      InviteFriendsScreenKt.InviteFriendsButtonRow(l1_2.a(this.$flags | 1), composer, this.$onClick, this.$state);
      return Unit.INSTANCE;
   }
}
