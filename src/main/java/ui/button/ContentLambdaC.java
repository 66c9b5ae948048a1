/*
 * Draws one icon from a painter resource, with padding taken from the captured holder and the
 * captured color, when the composer chooses to run the content.
 */
package ui.button;

import app.compose.material.Icon;

import resources.PainterResources;

import layout.ListStateHolder;
import layout.PaddingKt;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ui2.Modifier;

public final class ContentLambdaC implements Function2 {
    public final ListStateHolder colors;
    public final int index;
    public final String label;
    public final long color;

    public ContentLambdaC(ListStateHolder colors, int index, String label, long color) {
        this.colors = colors;
        this.index = index;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedBits = (Integer) changedArg;
        // The second argument depends on the low two bits of the incoming int, and a value of 2
        // there makes it false.
        if (composer.shouldExecute(1 & changedBits, (changedBits & 3) != 2)) {
            Modifier padding = PaddingKt.padding(Modifier.Companion.INSTANCE, colors);
            // index selects the painter resource, and label, padding and color follow in Icon's
            // argument order.
            Icon.Icon(PainterResources.painterResource(index, composer, 0), label, padding, color, composer, 8, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
