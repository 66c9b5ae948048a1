/*
 * Captures 36 values and replays them into AccountMenuKt.AccountMenu each time it is invoked with
 * a composer and an Integer. Compared with ExpandedContent, it also carries three more booleans
 * (f$5 to f$7) and a modifier (f$33), and it calls AccountMenu instead of AccountMenuContent.
 * Fields f$0 to f$34 are passed positionally, followed by the composer and two ints: one built
 * from the constant 1 and one from f$35. The class only holds and forwards values; all rendering
 * decisions belong to AccountMenu.
 */
package app.account;

import app.account.state.EmailVerificationWarningState;
import app.account.state.SubscriptionCardWithStatus;
import app.badge.BadgeState;
import app.ui2.ContactDetailsState;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FullScreenContent implements Function2 {
  /**
   * f$0 through f$34 reach AccountMenu in declaration order, so position alone ties each field to
   * a parameter. Any insertion or reordering must be mirrored in the constructor and in invoke.
   */
  public final /* synthetic */ ContactDetailsState f$0;
  public final /* synthetic */ boolean f$1;
  public final /* synthetic */ int f$2;
  public final /* synthetic */ boolean f$3;
  public final /* synthetic */ BadgeState f$4;
  public final /* synthetic */ boolean f$5;
  public final /* synthetic */ boolean f$6;
  public final /* synthetic */ boolean f$7;
  public final /* synthetic */ SubscriptionCardWithStatus f$8;
  public final /* synthetic */ EmailVerificationWarningState f$9;
  public final /* synthetic */ String f$10;
  public final /* synthetic */ Function0 f$11;
  public final /* synthetic */ Function0 f$12;
  public final /* synthetic */ Function0 f$13;
  public final /* synthetic */ Function0 f$14;
  public final /* synthetic */ Function0 f$15;
  public final /* synthetic */ Function0 f$16;
  public final /* synthetic */ Function0 f$17;
  public final /* synthetic */ Function0 f$18;
  public final /* synthetic */ Function0 f$19;
  public final /* synthetic */ Function0 f$20;
  public final /* synthetic */ Function0 f$21;
  public final /* synthetic */ Function0 f$22;
  public final /* synthetic */ Function0 f$23;
  public final /* synthetic */ Function1 f$24;
  public final /* synthetic */ Function1 f$25;
  public final /* synthetic */ Function0 f$26;
  public final /* synthetic */ Function0 f$27;
  public final /* synthetic */ Function0 f$28;
  public final /* synthetic */ Function0 f$29;
  public final /* synthetic */ Function1 f$30;
  public final /* synthetic */ Function0 f$31;
  public final /* synthetic */ String f$32;
  /**
   * The only modifier held here; it is AccountMenu's 34th argument.
   */
  public final /* synthetic */ v0.l_2 f$33;
  public final /* synthetic */ boolean f$34;
  /**
   * The only stored flag; it reaches AccountMenu as the last argument.
   */
  public final /* synthetic */ int f$35;

  /**
   * Parameters up to z6 map in order onto f$0 to f$34 (for example function018 becomes f$31 and
   * modifier becomes f$33), and i3 becomes f$35.
   */
  public /* synthetic */ FullScreenContent(ContactDetailsState contactDetailsState, boolean z, int i, boolean z2, BadgeState badgeState, boolean z3, boolean z4, boolean z5, SubscriptionCardWithStatus subscriptionCardWithStatus, EmailVerificationWarningState emailVerificationWarningState, String str, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, Function1 function1, Function1 function12, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function1 function13, Function0 function018, String str2, v0.l_2 modifier, boolean z6, int i2, int i3) {
    this.f$0 = contactDetailsState;
    this.f$1 = z;
    this.f$2 = i;
    this.f$3 = z2;
    this.f$4 = badgeState;
    this.f$5 = z3;
    this.f$6 = z4;
    this.f$7 = z5;
    this.f$8 = subscriptionCardWithStatus;
    this.f$9 = emailVerificationWarningState;
    this.f$10 = str;
    this.f$11 = function0;
    this.f$12 = function02;
    this.f$13 = function03;
    this.f$14 = function04;
    this.f$15 = function05;
    this.f$16 = function06;
    this.f$17 = function07;
    this.f$18 = function08;
    this.f$19 = function09;
    this.f$20 = function010;
    this.f$21 = function011;
    this.f$22 = function012;
    this.f$23 = function013;
    this.f$24 = function1;
    this.f$25 = function12;
    this.f$26 = function014;
    this.f$27 = function015;
    this.f$28 = function016;
    this.f$29 = function017;
    this.f$30 = function13;
    this.f$31 = function018;
    this.f$32 = str2;
    this.f$33 = modifier;
    this.f$34 = z6;
    this.f$35 = i3;
  }

  /**
   * The second argument must be a non-null Integer, or the cast throws; its value is never read.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    // Taken from the constant 1 on every call, so it does not depend on any captured value.
    int changed = l1_2.a(1);
    // f$35 goes through l1_2.a with no bit forced, so 6 stays 6, unlike ExpandedContent, which ORs
    // its first flag with 1.
    int changed1 = l1_2.a(this.f$35);
    AccountMenuKt.AccountMenu(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, this.f$32, this.f$33, this.f$34, composer, changed, changed1);
    return Unit.INSTANCE;
  }
}
