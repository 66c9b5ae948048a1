/*
 * A no-argument callback bound to one AccountViewModel fixed at construction; each invoke posts
 * the OnCustomerServiceClicked singleton to its onEvent and returns Unit.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnCustomerServiceClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Handles Customer Service click
public final class CustomerServiceCallback implements Function0 {

  public final AccountViewModel viewModel;

  public CustomerServiceCallback(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.onEvent(OnCustomerServiceClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
