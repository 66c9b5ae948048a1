/*
 * Injects a LoginActivityBase once, on the first context-available callback. It marks the owner as
 * injected, then casts generatedComponent to LoginNavigator and calls injectActivity with the
 * owner cast to LoginActivity.
 */
package app.login;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

import com.melvotec.consumer.feature.login.presentation.LoginActivity;

public final class LoginInjectionListener implements OnContextAvailableListener {
    public final LoginActivityBase owner;

    public LoginInjectionListener(LoginActivityBase loginActivityBase) {
        this.owner = loginActivityBase;
    }

    @Override // androidx.activity.contextaware.OnContextAvailableListener
    public final void onContextAvailable(android.content.Context context) {
        LoginActivityBase loginActivityBase = this.owner;
        if (loginActivityBase.injected) {
            return;
        }
        // The flag is set before the cast and the call, so if either throws, the flag stays true
        // and later callbacks skip injection.
        loginActivityBase.injected = true;
        ((LoginNavigator) loginActivityBase.generatedComponent()).injectActivity((LoginActivity) loginActivityBase);
    }
}
