/*
 * Keeps two arguments and a selector fixed at construction, and on invoke passes both arguments to
 * one of two static calls.
 */
package app.deferred;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import app.core.nf_2;

import kotlin.jvm.functions.Function0;

public final class SignInIntentThunk implements Function0 {
    public final Object argument;
    /**
     * Selector 0 reads this as a String. Any other selector reads it as a j2.T_2 and the first
     * argument as the sign-in controller.
     */
    public final Object secondArgument;
    public final int selector;

    /**
     * The selector is the first parameter here, unlike the one-argument thunks in this package.
     */
    public SignInIntentThunk(int i, Object obj, Object obj2) {
        this.selector = i;
        this.argument = obj;
        this.secondArgument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // This is the two-String d on nf_2, distinct from the one-String d that
                // WebMessageThunk calls.
                return nf_2.d((String) this.argument, (String) this.secondArgument);
            default:
                return CredentialProviderGetSignInIntentController.$r8$lambda$aHrcgRlEsXrMYr_nCfjpRjwptf4((CredentialProviderGetSignInIntentController) this.argument, (j2.T_2) this.secondArgument);
        }
    }
}
