/*
 * Wraps an l_2 value as a two-argument function that draws SettingsItemKt.HeaderText with it and
 * the q_2 passed first.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class StateContent implements Function2 {
   public final l_2 $state;

   public StateContent(l_2 state, int flags) {
      this.$state = state;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // The constant 7 is passed through l1_2.a on every call, independent of any stored value.
      SettingsItemKt.HeaderText(this.$state, composer, l1_2.a(7));
      return Unit.INSTANCE;
   }
}
