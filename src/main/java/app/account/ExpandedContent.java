/*
 * Captures 37 values at construction and replays them into AccountMenuKt.AccountMenuContent each
 * time it is invoked with a composer and an Integer. The first 33 fields are content: contact
 * details, badge, subscription and email-warning state, two strings, five booleans, one int, 18
 * Function0 and 3 Function1 callbacks. The last four ints are converted through l1_2.a and
 * appended after the composer. Nothing is computed here beyond setting one bit, so the menu's
 * behaviour lives entirely in AccountMenuContent.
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

public final class ExpandedContent implements Function2 {
  /**
   * f$0 through f$32 go to AccountMenuContent in declaration order, so position alone ties each
   * field to a parameter. Adding or reordering a field needs the same change in the constructor
   * and in invoke, or callbacks land in the wrong slot.
   */
  public final /* synthetic */ ContactDetailsState f$0;
  public final /* synthetic */ boolean f$1;
  public final /* synthetic */ int f$2;
  public final /* synthetic */ boolean f$3;
  public final /* synthetic */ BadgeState f$4;
  public final /* synthetic */ SubscriptionCardWithStatus f$5;
  public final /* synthetic */ EmailVerificationWarningState f$6;
  public final /* synthetic */ String f$7;
  public final /* synthetic */ Function0 f$8;
  public final /* synthetic */ Function0 f$9;
  public final /* synthetic */ Function0 f$10;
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
  public final /* synthetic */ boolean f$21;
  public final /* synthetic */ boolean f$22;
  public final /* synthetic */ Function1 f$23;
  public final /* synthetic */ Function1 f$24;
  public final /* synthetic */ Function0 f$25;
  public final /* synthetic */ Function0 f$26;
  public final /* synthetic */ Function0 f$27;
  public final /* synthetic */ Function0 f$28;
  public final /* synthetic */ Function1 f$29;
  public final /* synthetic */ Function0 f$30;
  public final /* synthetic */ String f$31;
  public final /* synthetic */ boolean f$32;
  /**
   * f$33 through f$36 are not content; each becomes a trailing int argument after the composer.
   */
  public final /* synthetic */ int f$33;
  public final /* synthetic */ int f$34;
  public final /* synthetic */ int f$35;
  public final /* synthetic */ int f$36;

  /**
   * The n-th parameter becomes f$n: for example function0 becomes f$8, function018 becomes f$30,
   * str2 becomes f$31 and i5 becomes f$36.
   */
  public /* synthetic */ ExpandedContent(ContactDetailsState contactDetailsState, boolean z, int i, boolean z2, BadgeState badgeState, SubscriptionCardWithStatus subscriptionCardWithStatus, EmailVerificationWarningState emailVerificationWarningState, String str, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function0 function09, Function0 function010, Function0 function011, Function0 function012, Function0 function013, boolean z3, boolean z4, Function1 function1, Function1 function12, Function0 function014, Function0 function015, Function0 function016, Function0 function017, Function1 function13, Function0 function018, String str2, boolean z5, int i2, int i3, int i4, int i5) {
    this.f$0 = contactDetailsState;
    this.f$1 = z;
    this.f$2 = i;
    this.f$3 = z2;
    this.f$4 = badgeState;
    this.f$5 = subscriptionCardWithStatus;
    this.f$6 = emailVerificationWarningState;
    this.f$7 = str;
    this.f$8 = function0;
    this.f$9 = function02;
    this.f$10 = function03;
    this.f$11 = function04;
    this.f$12 = function05;
    this.f$13 = function06;
    this.f$14 = function07;
    this.f$15 = function08;
    this.f$16 = function09;
    this.f$17 = function010;
    this.f$18 = function011;
    this.f$19 = function012;
    this.f$20 = function013;
    this.f$21 = z3;
    this.f$22 = z4;
    this.f$23 = function1;
    this.f$24 = function12;
    this.f$25 = function014;
    this.f$26 = function015;
    this.f$27 = function016;
    this.f$28 = function017;
    this.f$29 = function13;
    this.f$30 = function018;
    this.f$31 = str2;
    this.f$32 = z5;
    this.f$33 = i2;
    this.f$34 = i3;
    this.f$35 = i4;
    this.f$36 = i5;
  }

  /**
   * The first argument must be the composer. The second must be a non-null Integer: null throws
   * NullPointerException and any other type throws ClassCastException, though its value is never
   * read.
   */
  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer)obj2).getClass();
    // Only f$33 has its lowest bit forced on before l1_2.a, so 6 becomes 7 and 7 stays 7; f$34 to
    // f$36 go through l1_2.a unchanged.
    AccountMenuKt.AccountMenuContent(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, this.f$17, this.f$18, this.f$19, this.f$20, this.f$21, this.f$22, this.f$23, this.f$24, this.f$25, this.f$26, this.f$27, this.f$28, this.f$29, this.f$30, this.f$31, this.f$32, composer, l1_2.a(this.f$33 | 1), l1_2.a(this.f$34), l1_2.a(this.f$35), l1_2.a(this.f$36));
    return Unit.INSTANCE;
  }
}
