/*
 * Renders AccountSettingsScreenKt.DeleteAccountSection from a captured callback and modifier each
 * time it is invoked with a composer and an Integer. The Integer is cast but its value is not
 * read.
 */
package app.account;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowContent implements Function2 {
  public final /* synthetic */ Function0 f$0;
  public final /* synthetic */ v0.l_2 f$1;
  public final /* synthetic */ int f$2;

  public /* synthetic */ ActionRowContent(int i, Function0 function0, v0.l_2 modifier) {
    this.f$0 = function0;
    this.f$1 = modifier;
    this.f$2 = i;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    // The stored int has its lowest bit forced on before l1_2.a, so 4 becomes 5 and 5 stays 5.
    AccountSettingsScreenKt.DeleteAccountSection(l1_2.a(this.f$2 | 1), composer, this.f$0, this.f$1);
    return Unit.INSTANCE;
  }
}
