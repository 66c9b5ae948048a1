/*
 * With kind 0, forwards WarmCardClicked.INSTANCE to a ReferralViewModel and returns Unit; with any
 * other kind, reads element 0 of an ArrayList as a KType and returns the result of its a().
 */
package app.checkout;

import app.feature.referfriend.ReferralViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

public final class SwitchedCallback implements Function0 {
   // Selects which of the merged lambda bodies runs
   public final int kind;
   public final Object target;

   public SwitchedCallback(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.kind) {
      case 0:
         ((ReferralViewModel)this.target).onEvent(WarmCardClicked.INSTANCE);
         return Unit.INSTANCE;
      default:
         // An empty list makes get(0) throw IndexOutOfBoundsException.
         return ((KType)((ArrayList)this.target).get(0)).a();
      }
   }
}
