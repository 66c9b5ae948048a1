/*
 * Renders a button tagged "requestInvoice" whose click sends an invoice request for the stored id
 * through onRequest. The click uses an OnInvoiceRequestAction that is cached in the composer.
 */
package app.fee;

import layout.PaddingKt;

import ui.button.ButtonKt;
import ui.button.ButtonState;

import app.compose.foundation.TestTagModifier;

import runtime.UiComposer;

import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class RequestInvoiceButton implements Function2 {
    public final String invoiceId;
    public final Function1 onRequest;

    public RequestInvoiceButton(String str, Function1 function1) {
        this.onRequest = function1;
        this.invoiceId = str;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Modifier2 testTag = TestTagModifier.testTag(Modifier2.ModifierCompanion.empty, "requestInvoice");
            // Padding is applied on top of the test-tagged modifier, so the tag and the padding
            // share one modifier chain.
            Modifier2 j = PaddingKt.padding(testTag, 0.0f, 0.0f, 0.0f, 16, 7);
            ButtonState c = ButtonState.ButtonStateFactory.create(StringResources.getString(composer, 2131953271), null, false, 6);
            // Both onRequest and invoiceId are checked with |, so a new id alone is enough to
            // rebuild the action, and the button never keeps an action holding an earlier id.
            boolean M = composer.changed(this.onRequest) | composer.changed(this.invoiceId);
            Object o = composer.rememberedValue();
            if (M || o == UiComposer.Defaults.empty) {
                o = new OnInvoiceRequestAction(this.invoiceId, this.onRequest);
                composer.updateRememberedValue(o);
            }
            ButtonKt.Button(c, j, (Function0) o, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
