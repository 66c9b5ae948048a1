/*
 * Behaves the same as ImprintCallback: each invoke posts OnImprintItemClicked to the
 * AccountViewModel fixed at construction and returns Unit.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnImprintItemClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the imprint click to the view model
public final class ImprintCallbackAlt implements Function0 {

  public final AccountViewModel viewModel;

  public ImprintCallbackAlt(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.onEvent(OnImprintItemClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
