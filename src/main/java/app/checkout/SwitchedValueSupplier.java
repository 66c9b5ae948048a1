/*
 * With kind 0, posts HowItWorksClicked.INSTANCE to a ReferralViewModel and returns Unit; otherwise
 * reads the value of a D0_2, cast to z_2, and returns it.
 */
package app.checkout;

import app.feature.referfriend.ReferralViewModel;

import D.d_2;

import h0.D0_2;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import T0.z_2;

public final class SwitchedValueSupplier implements Function0 {
   public final Object target;
   // Selects which of the merged lambda bodies runs
   public final int kind;

   public SwitchedValueSupplier(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((ReferralViewModel)this.target).onEvent(HowItWorksClicked.INSTANCE);
         return Unit.INSTANCE;
      default:
         z_2 value = (z_2)((D0_2)this.target).getValue();
         // A null value never reaches the caller: d_2.d is called with a message and, if that
         // returns, KotlinNothingValueException is thrown.
         if (value == null) {
            d_2.d("Required value was null.");
            throw new KotlinNothingValueException();
         } else {
            return value;
         }
      }
   }
}
