/*
 * Captures ten values and, when invoked with a composer and an Integer, renders
 * AccountSettingsScreenKt.AccountSection with the first nine in field order, then the composer,
 * then a flag derived from the tenth.
 */
package app.account;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LargeParamsContent implements Function2 {
  public final /* synthetic */ int f$0;
  public final /* synthetic */ boolean f$1;
  public final /* synthetic */ Function0 f$2;
  public final /* synthetic */ Function0 f$3;
  public final /* synthetic */ Function0 f$4;
  public final /* synthetic */ Function0 f$5;
  public final /* synthetic */ v0.l_2 f$6;
  public final /* synthetic */ String f$7;
  public final /* synthetic */ boolean f$8;
  public final /* synthetic */ int f$9;

  /**
   * Parameters map to fields in order, so i becomes f$0 and i2 becomes f$9. Swapping two Function0
   * arguments at a call site swaps which callback AccountSection receives in those slots.
   */
  public /* synthetic */ LargeParamsContent(int i, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, v0.l_2 modifier, String str, boolean z2, int i2) {
    this.f$0 = i;
    this.f$1 = z;
    this.f$2 = function0;
    this.f$3 = function02;
    this.f$4 = function03;
    this.f$5 = function04;
    this.f$6 = modifier;
    this.f$7 = str;
    this.f$8 = z2;
    this.f$9 = i2;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    // The stored int has its lowest bit forced on before l1_2.a, so 0 becomes 1 and 2 becomes 3.
    int changed = l1_2.a(this.f$9 | 1);
    AccountSettingsScreenKt.AccountSection(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, composer, changed);
    return Unit.INSTANCE;
  }
}
