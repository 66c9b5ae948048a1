/*
 * Bound at construction to one AccountViewModel; every invoke posts the OnImprintItemClicked
 * singleton to its onEvent and returns Unit, with no arguments or other state.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnImprintItemClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the imprint click to the view model
public final class ImprintCallback implements Function0 {

  public final AccountViewModel viewModel;

  public ImprintCallback(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.onEvent(OnImprintItemClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
