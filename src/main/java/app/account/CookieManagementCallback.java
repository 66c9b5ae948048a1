/*
 * A no-argument callback bound to one AccountViewModel fixed at construction; each invoke posts
 * the OnCookieManagementClicked singleton to that view model's onEvent and returns Unit.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnCookieManagementClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the cookie management click to the view model
public final class CookieManagementCallback implements Function0 {

  public final AccountViewModel viewModel;

  public CookieManagementCallback(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.onEvent(OnCookieManagementClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
