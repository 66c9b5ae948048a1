/*
 * Uses the compositionType stored at construction to choose what invoke renders. With 0, target is
 * treated as a modifier and AccountScreensKt.FooterText is called with l1_2.a(7). With any other
 * value, target is treated as a SubscriptionPlansDialog and its Content is called with l1_2.a(1).
 * The Integer argument is cast in both branches but never read.
 */
package app.account;

import com.melvotec.consumer.feature.subscriptionplans.SubscriptionPlansDialog;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// SwitchableContent - content for footer text or subscription dialog
public final class SwitchableContent implements Function2 {

  public final int compositionType;
  public final Object target;

  /**
   * Only compositionType, the second argument, decides the branch, and target must have the type
   * that branch casts to or invoke throws ClassCastException.
   */
  public SwitchableContent(int i, int compositionType, Object target) {
    this.compositionType = compositionType;
    this.target = target;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    switch (this.compositionType) {
      case 0: {
        v0.l_2 modifier = (v0.l_2) this.target;
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).getClass();

        AccountScreensKt.FooterText(modifier, composer, l1_2.a(7));
        return Unit.INSTANCE;
      }

      default: {
        SubscriptionPlansDialog subscriptionPlansDialogVar = (SubscriptionPlansDialog) this.target;
        h0.q_2 composer = (h0.q_2) obj;
        ((Integer) obj2).getClass();

        subscriptionPlansDialogVar.Content(
            composer,
            l1_2.a(1));
        return Unit.INSTANCE;
      }
    }
  }
}
