/*
 * One Function0 class serves three callbacks, selected by kind. Kind 0 sends
 * ProductReviewCloseProduct to an action handler. Kind 1 passes a password-credential controller
 * to a static controller method. Any other kind copies a SessionTimer's holder value into its
 * elapsed field.
 */
package app.ui.compose2;

import androidx.credentials.playservices.controllers.identitycredentials.createpasswordcredential.CreatePasswordCredentialController;

import app.state.SessionTimer;
import app.state.StateHolder;
import app.support.events.ProductReviewEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CredentialCallback implements Function0 {
    public final int kind;
    /**
     * Must be the type that its kind casts to: a Function1, a CreatePasswordCredentialController,
     * or a SessionTimer for every other kind.
     */
    public final Object payload;

    public CredentialCallback(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        Object target = this.payload;
        switch (currentKind) {
            case 0:
                ((Function1) target).invoke(ProductReviewEvent.ProductReviewCloseProduct.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                return CreatePasswordCredentialController.$r8$lambda$RYYU7unT04J82y_G6JL9ut_wHGE((CreatePasswordCredentialController) target);
            default:
                SessionTimer sessionTimer = (SessionTimer) target;
                StateHolder stateHolder = sessionTimer.holder;
                // A null holder resets elapsed to 0. Otherwise the holder's current value is taken
                // as a long, so a stored 1500 gives elapsed 1500.
                sessionTimer.elapsed = stateHolder != null ? ((Number) stateHolder.valueState.getValue()).longValue() : 0L;
                return Unit.INSTANCE;
        }
    }
}
