/*
 * Kind picks one of two callbacks. Kind 0 sends ReportReasonCloseReport to an action handler and
 * returns Unit. Any other kind passes a public-key credential controller to a static controller
 * method and returns that method's result.
 */
package app.ui.compose2;

import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController;

import app.support.events.ReportReasonEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PublicKeyCallback implements Function0 {
    public final int kind;
    /**
     * Must be a Function1 for kind 0, or a CreatePublicKeyCredentialController for any other kind,
     * because each branch casts it unchecked.
     */
    public final Object payload;

    public PublicKeyCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 0:
                ((Function1) target).invoke(ReportReasonEvent.ReportReasonCloseReport.INSTANCE);
                return Unit.INSTANCE;
            default:
                return CreatePublicKeyCredentialController.$r8$lambda$a_6C8FvoS0_mJrJ_QxqiYGSfhnQ((CreatePublicKeyCredentialController) target);
        }
    }
}
