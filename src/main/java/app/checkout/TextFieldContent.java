/*
 * Bundles six handlers, a Destination and an l_2 value so they can be passed on as one
 * two-argument function that draws VoucherContentKt.VoucherContent.
 */
package app.checkout;

import app.feature.referfriend.Destination;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import v0.l_2;

public final class TextFieldContent implements Function2 {
   public final Function0<Unit> OnQuantityIncreaseClicked;
   public final Function1 OnQuantityDecreaseClicked;
   public final Function0<Unit> OnToggleOrderHistoryClicked;
   public final Function0<Unit> OnBackClicked;
   public final Function0<Unit> OnPageShown;
   public final Function0<Unit> OnCloseClicked;
   public final Destination destination;
   public final l_2 modifier;

   /**
    * The fields are later passed to VoucherContent in this same order, so swapping two of the five
    * Function0<Unit> arguments still compiles but wires the wrong handler to the wrong action.
    */
   public TextFieldContent(Function0<Unit> onQuantityIncreaseClicked, Function1 onQuantityDecreaseClicked, Function0<Unit> onToggleOrderHistoryClicked, Function0<Unit> onBackClicked, Function0<Unit> onPageShown, Function0<Unit> onCloseClicked, Destination destination, l_2 modifier, int flags) {
      this.OnQuantityIncreaseClicked = onQuantityIncreaseClicked;
      this.OnQuantityDecreaseClicked = onQuantityDecreaseClicked;
      this.OnToggleOrderHistoryClicked = onToggleOrderHistoryClicked;
      this.OnBackClicked = onBackClicked;
      this.OnPageShown = onPageShown;
      this.OnCloseClicked = onCloseClicked;
      this.destination = destination;
      this.modifier = modifier;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // The q_2 first argument follows the eight stored values, and l1_2.a always receives the
      // constant 1.
      VoucherContentKt.VoucherContent(this.OnQuantityIncreaseClicked, this.OnQuantityDecreaseClicked, this.OnToggleOrderHistoryClicked, this.OnBackClicked, this.OnPageShown, this.OnCloseClicked, this.destination, this.modifier, composer, l1_2.a(1));
      return Unit.INSTANCE;
   }
}
