/*
 * Declares a single method that takes an AccountDetailsActivity to inject its members.
 */
package app.accountdetails;

import com.melvotec.consumer.feature.accountdetails.AccountDetailsActivity;

public interface AccountDetailsActivityInjector {
    void injectAccountDetailsActivity(AccountDetailsActivity accountDetailsActivity);
}
