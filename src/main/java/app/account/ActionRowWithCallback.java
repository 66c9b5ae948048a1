/*
 * Binds an AccountViewModel, a modifier and a one-argument handler at construction, then hands all
 * three with the composer to ScreenContentKt.ScreenContent on every invoke. The second invoke
 * argument must be a non-null Integer, but its value is not read.
 */
package app.account;

import account.ui.AccountViewModel;

import h0.l1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// ActionRowWithCallback - renders ScreenContent with the captured view model and action handler
public final class ActionRowWithCallback implements Function2 {

  public final AccountViewModel viewModel;
  public final v0.l_2 modifier;
  /**
   * Passed to ScreenContent as its third argument; this class never calls it itself.
   */
  public final Function1 actionHandler;

  public ActionRowWithCallback(AccountViewModel viewModel, v0.l_2 modifier,
                               Function1 actionHandler, int modifierFlags) {
    this.viewModel = viewModel;
    this.modifier = modifier;
    this.actionHandler = actionHandler;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    h0.q_2 composer = (h0.q_2) obj;
    ((Integer) obj2).getClass();

    // Built from the constant 1 on every call, so this flag does not depend on any captured value.
    int changed = l1_2.a(1);

    ScreenContentKt.ScreenContent(
        this.viewModel,
        this.modifier,
        this.actionHandler,
        composer,
        changed);

    return Unit.INSTANCE;
  }
}
