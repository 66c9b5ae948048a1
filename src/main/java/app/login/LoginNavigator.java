/*
 * Injector cast from the generated component; LoginInjectionListener calls injectActivity.
 */
package app.login;

import com.melvotec.consumer.feature.login.presentation.LoginActivity;

public interface LoginNavigator {
    void injectActivity(LoginActivity loginActivity);
}
