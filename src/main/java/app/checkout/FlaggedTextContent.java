/*
 * Keeps a title, click handler, l_2 value, chevron flag and flags value, and on invoke draws
 * SettingsItemKt.ClickableRow from them with the q_2 received as the first argument.
 */
package app.checkout;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class FlaggedTextContent implements Function2 {
   public final boolean $showChevron;
   public final String $title;
   public final l_2 $state;
   public final Function0<Unit> $onClick;
   public final int $flags;

   public FlaggedTextContent(int flags, String title, Function0<Unit> onClick, l_2 state, boolean showChevron) {
      this.$showChevron = showChevron;
      this.$title = title;
      this.$state = state;
      this.$onClick = onClick;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // The arguments go out in a different order than the constructor takes them: l1_2.a of flags
      // with bit 0 set, then composer, title, handler and state, with showChevron last.
      SettingsItemKt.ClickableRow(l1_2.a(this.$flags | 1), composer, this.$title, this.$onClick, this.$state, this.$showChevron);
      return Unit.INSTANCE;
   }
}
