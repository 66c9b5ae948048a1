/*
 * A Compose callback that, on each invoke, draws the page indicator from the modifier, row index
 * and column index captured at construction, using the composer it is passed.
 */
package app.cart.prompts;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubstituteBadgeLambda implements Function2 {
   public final int rowIndex;
   public final int columnIndex;
   public final v0.l_2 modifier;

   public SubstituteBadgeLambda(int rowIndex, int columnIndex, int index, v0.l_2 modifier) {
      this.rowIndex = rowIndex;
      this.columnIndex = columnIndex;
      this.modifier = modifier;
   }

   public final Object invoke(Object composerArg, Object changedArg) {
      q_2 composer = (q_2)composerArg;
      ((Number)changedArg).intValue();
      // The modifier is passed first, then the row and the column. The last argument is always the
      // constant 385 wrapped by l1_2.a, so this call never changes with invoke's second argument.
      PageIndicatorKt.drawPageIndicator(this.modifier, this.rowIndex, this.columnIndex, composer, l1_2.a(385));
      return Unit.INSTANCE;
   }
}
