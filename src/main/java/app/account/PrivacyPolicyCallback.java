/*
 * A no-argument callback bound to one AccountViewModel fixed at construction; each invoke posts
 * the OnPrivacyPolicyClicked singleton to its onEvent and returns Unit.
 */
package app.account;

import account.ui.AccountViewModel;
import account.ui.OnPrivacyPolicyClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Sends the privacy policy click to the view model
public final class PrivacyPolicyCallback implements Function0 {

  public final AccountViewModel viewModel;

  public PrivacyPolicyCallback(AccountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke() {
    this.viewModel.onEvent(OnPrivacyPolicyClicked.INSTANCE);
    return Unit.INSTANCE;
  }
}
