/*
 * Two unrelated two-argument functions share this class, and each constructor fixes which one
 * runs, so kind is only ever 0 or 1 and target always has the matching type.
 */
package app.checkout;

import android.graphics.RectF;

import g1.U0_2;

import h0.l1_2;
import h0.q_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import v0.l_2;

import C0.P0_2;

public final class SwitchedContent implements Function2 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   public final Object target;

   /**
    * Sets kind 1, so invoke treats its two arguments as RectF values.
    */
   public SwitchedContent(U0_2 transform) {
      this.kind = 1;
      this.target = transform;
   }

   /**
    * Sets kind 0, so invoke treats its arguments as a q_2 and a Number and draws
    * VoucherScreenKtKt.LoadingIndicator.
    */
   public SwitchedContent(l_2 modifier, int flags) {
      this.kind = 0;
      this.target = modifier;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      switch(this.kind) {
      case 0:
         l_2 modifier = (l_2)this.target;
         q_2 composer = (q_2)first;
         ((Number)second).intValue();
         VoucherScreenKtKt.LoadingIndicator(modifier, composer, l1_2.a(1));
         return Unit.INSTANCE;
      default:
         U0_2 transform = (U0_2)this.target;
         RectF from = (RectF)first;
         RectF to = (RectF)second;
         // Both rectangles pass through P0_2.d before transform.a receives them, and its result is
         // returned unchanged instead of Unit.
         return transform.a(P0_2.d(from), P0_2.d(to));
      }
   }
}
