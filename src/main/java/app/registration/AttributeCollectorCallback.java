/*
 * A Function0 that picks its action by kind. Kind 0 passes AddressSync.INSTANCE to the stored
 * Function1, kind 1 passes CheckoutEvent.EditAddressDetailsClicked.INSTANCE, and both return Unit.
 * Any other kind returns the result of TextAttributeCollectorKt.k on the stored AttributeData.
 */
package app.registration;

import app.checkout.delivery.CheckoutEvent;

import io.intercom.android.sdk.m5.conversation.states.AttributeData;
import io.intercom.android.sdk.views.compose.TextAttributeCollectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AttributeCollectorCallback implements Function0 {
    /**
     * Must be a Function1 for kinds 0 and 1 and an AttributeData otherwise; the constructor does
     * not check this, so a wrong type fails later in invoke.
     */
    public final Object argument;
    public final int kind;

    public AttributeCollectorCallback(Object obj, int i) {
        this.kind = i;
        this.argument = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Function1) this.argument).invoke(AddressSync.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((Function1) this.argument).invoke(CheckoutEvent.EditAddressDetailsClicked.INSTANCE);
                return Unit.INSTANCE;
            // Every kind except 0 and 1, including negatives, reaches this branch.
            default:
                return TextAttributeCollectorKt.k((AttributeData) this.argument);
        }
    }
}
