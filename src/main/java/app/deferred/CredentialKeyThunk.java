/*
 * Keeps two arguments and a selector fixed at construction, and on invoke passes both arguments to
 * one of two static calls.
 */
package app.deferred;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import app.core.nf_2;

import kotlin.jvm.functions.Function0;

public final class CredentialKeyThunk implements Function0 {
    public final Object argument;
    /**
     * Selector 0 reads this as a String. Any other selector reads it as a j2.c_2 and the first
     * argument as the controller.
     */
    public final Object secondArgument;
    public final int selector;

    /**
     * The selector comes first here, unlike the one-argument thunks in this package, which take it
     * last.
     */
    public CredentialKeyThunk(int i, Object obj, Object obj2) {
        this.selector = i;
        this.argument = obj;
        this.secondArgument = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Both casts run only at invoke, so a wrong argument type fails then rather than
                // at construction.
                return nf_2.c((String) this.argument, (String) this.secondArgument);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$tMlp5CR9RweECHA2WWRJ6onKrVY((CredentialProviderCreatePublicKeyCredentialController) this.argument, (j2.c_2) this.secondArgument);
        }
    }
}
