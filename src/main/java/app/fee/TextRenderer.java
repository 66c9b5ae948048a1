/*
 * Re-invokes FeeScreens.ColorIcon with the stored text and a fixed ChangedFlags.update(1) flag.
 * The incoming flag is only cast to Integer and null-checked.
 */
package app.fee;

import runtime.ChangedFlags;
import runtime.UiComposer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextRenderer implements Function2 {
    public final String text;

    public TextRenderer(String str, int i) {
        this.text = str;
    }

    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        ((Integer) obj2).getClass();
        int flags = ChangedFlags.update(1);
        FeeScreens.ColorIcon(this.text, composer, flags);
        return Unit.INSTANCE;
    }
}
