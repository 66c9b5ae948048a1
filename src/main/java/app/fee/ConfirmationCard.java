/*
 * Renders a full-width text button whose label comes from a string resource and whose click runs
 * an ActionThunk built around onClick. The thunk is kept in the composer's remembered slot between
 * runs.
 */
package app.fee;

import layout.PaddingKt;

import app.deferred.ActionThunk;

import ui.button.ButtonKt;
import ui.button.ButtonState;
import ui.button.ButtonStyle2;
import ui.button.TextSize;

import runtime.UiComposer;

import resources.StringResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui2.Modifier2;

public final class ConfirmationCard implements Function2 {
    public final Function1 onClick;

    public ConfirmationCard(Function1 function1) {
        this.onClick = function1;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            // Of the four float padding values, only the fourth, 16, is non-zero.
            Modifier2 j = PaddingKt.padding(Modifier2.ModifierCompanion.empty, 0.0f, 0.0f, 0.0f, 16, 7);
            ButtonState buttonState = new ButtonState(StringResources.getString(composer, 2131952392), ButtonStyle2.Text.Default, TextSize.FULL_WIDTH, true, null, 16);
            boolean M = composer.changed(this.onClick);
            Object o = composer.rememberedValue();
            // A fresh ActionThunk is made on the first run, when the slot holds the empty marker,
            // or when onClick differs from the last run; otherwise the cached one is reused.
            if (M || o == UiComposer.Defaults.empty) {
                o = new ActionThunk(this.onClick, 2);
                composer.updateRememberedValue(o);
            }
            ButtonKt.Button(buttonState, j, (Function0) o, composer, 48, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
