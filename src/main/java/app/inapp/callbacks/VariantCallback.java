/*
 * Kind picks one of two uses of the payload. Kind 0 treats the payload as a String and passes it
 * to InAppMessageBaseView.Companion's a. Any other kind passes the payload, as a public-key
 * credential controller, to a static controller method and returns that method's result.
 */
package app.inapp.callbacks;

import androidx.credentials.playservices.controllers.identityauth.createpublickeycredential.CredentialProviderCreatePublicKeyCredentialController;

import com.braze.ui.inappmessage.views.InAppMessageBaseView;

import kotlin.jvm.functions.Function0;

public final class VariantCallback implements Function0 {
    public final int kind;
    /**
     * Its runtime type must match kind, since each branch casts it without checking.
     */
    public final Object payload;

    public VariantCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 0:
                return ((InAppMessageBaseView.Companion) null).a((String) target);
            default:
                return CredentialProviderCreatePublicKeyCredentialController.$r8$lambda$GvK00uElfYLpBvi_bqSrzcaE3Io((CredentialProviderCreatePublicKeyCredentialController) target);
        }
    }
}
