/*
 * Defers one of two calls by id. Id 0 returns nf_2.c of a captured String. Any other id passes the
 * captured CredentialProviderGetSignInIntentController to that class's static lambda method and
 * returns the result. The captured object must match its id's type, or the cast throws.
 */
package app.deferred;

import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import app.core.nf_2;

import kotlin.jvm.functions.Function0;

public final class CredentialSignInSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ CredentialSignInSupplier(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return nf_2.c((String) this.f$0);
            default:
                return CredentialProviderGetSignInIntentController.$r8$lambda$0CceaXcXO808hVbG1PFwXNfQChw((CredentialProviderGetSignInIntentController) this.f$0);
        }
    }
}
