/*
 * Renders AccountSettingsScreenKt.Divider with the modifier captured at construction. It passes
 * the composer and l1_2.a(1) on every call, and the Integer argument is cast but not read.
 */
package app.account;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContent implements Function2 {
  public final /* synthetic */ v0.l_2 f$0;

  public /* synthetic */ ModifierContent(v0.l_2 modifier, int i) {
    this.f$0 = modifier;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    AccountSettingsScreenKt.Divider(this.f$0, composer, l1_2.a(1));
    return Unit.INSTANCE;
  }
}
