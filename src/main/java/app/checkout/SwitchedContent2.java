/*
 * Renders one of two screens, chosen by the constructor that built it: kind 0 draws
 * ConfirmationScreenKt.ContinueShoppingButton and kind 1 draws LoginScreenKt.LoginContent. The two
 * Object fields hold different types for each kind, and invoke casts them back, so kind and the
 * field contents must always be set together, as both constructors do.
 */
package app.checkout;

import com.melvotec.consumer.feature.login.presentation.LoginScreenKt;
import com.melvotec.consumer.feature.login.presentation.LoginUiState;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class SwitchedContent2 implements Function2 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   /**
    * Holds the click handler for kind 0 and the LoginUiState for kind 1.
    */
   public final Object primaryArg;
   /**
    * Holds the l_2 value for kind 0 and the result callback for kind 1.
    */
   public final Object secondaryArg;
   public final int $flags;

   public SwitchedContent2(int flags, Function0<Unit> onClick, l_2 modifier) {
      this.kind = 0;
      this.primaryArg = onClick;
      this.secondaryArg = modifier;
      this.$flags = flags;
   }

   public SwitchedContent2(LoginUiState state, Function1 onResult, int flags) {
      this.kind = 1;
      this.primaryArg = state;
      this.secondaryArg = onResult;
      this.$flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch(this.kind) {
      case 0:
         Function0 onClick = (Function0)this.primaryArg;
         l_2 modifier = (l_2)this.secondaryArg;
         q_2 composer = (q_2)composerArg;
         ((Number)changedArg).intValue();
         // The flags value goes first here but last for LoginContent; both branches set bit 0, so
         // 2 becomes 3.
         ConfirmationScreenKt.ContinueShoppingButton(l1_2.a(this.$flags | 1), composer, onClick, modifier);
         return Unit.INSTANCE;
      default:
         LoginUiState state = (LoginUiState)this.primaryArg;
         Function1 onResult = (Function1)this.secondaryArg;
         q_2 loginComposer = (q_2)composerArg;
         ((Number)changedArg).intValue();
         LoginScreenKt.LoginContent(state, onResult, loginComposer, l1_2.a(this.$flags | 1));
         return Unit.INSTANCE;
      }
   }
}
