/*
 * Defers one of two calls on two captured objects, chosen by id. Id 0 returns nf_2.a of a String
 * and a Map. Any other id passes a CredentialProviderGetSignInIntentController and a
 * GetCredentialUnknownException to that class's static lambda method and returns its result. Both
 * objects must have the types their id expects, or a cast throws ClassCastException.
 */
package app.deferred;

import androidx.credentials.exceptions.GetCredentialUnknownException;
import androidx.credentials.playservices.controllers.identityauth.getsigninintent.CredentialProviderGetSignInIntentController;

import app.core.nf_2;

import java.util.Map;

import kotlin.jvm.functions.Function0;

public final class MapCredentialSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ MapCredentialSupplier(int i, Object obj, Object obj2) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                return nf_2.a((String) this.f$0, (Map) this.f$1);
            default:
                return CredentialProviderGetSignInIntentController.$r8$lambda$_5_l1Ep_bOqnbMrFOX5fEkkTmLA((CredentialProviderGetSignInIntentController) this.f$0, (GetCredentialUnknownException) this.f$1);
        }
    }
}
