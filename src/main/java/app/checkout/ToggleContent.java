/*
 * Captures a checked flag, a toggle handler, an l_2 value and flags, and on invoke draws
 * SettingsItemKt.ActionIcon with them and the q_2 given as the first argument.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class ToggleContent implements Function2 {
   public final boolean $checked;
   public final l_2 $state;
   public final Function0<Unit> $onToggle;
   public final int $flags;

   public ToggleContent(int flags, Function0<Unit> onToggle, l_2 state, boolean checked) {
      this.$checked = checked;
      this.$state = state;
      this.$onToggle = onToggle;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // checked is passed last although the constructor takes it last and assigns it first; flags
      // gets bit 0 set, so 10 becomes 11.
      SettingsItemKt.ActionIcon(l1_2.a(this.$flags | 1), composer, this.$onToggle, this.$state, this.$checked);
      return Unit.INSTANCE;
   }
}
