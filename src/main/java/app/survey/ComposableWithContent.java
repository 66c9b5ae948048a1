/*
 * A composable wrapper that draws SurveyFooter.BackAndSkipButtons from a label, two click
 * callbacks, a modifier and an enabled flag captured at construction. Each call forwards the
 * current Composer, while the incoming flag word is replaced by l1_2.a(1).
 */
package app.survey;

import h0.Composer;
import h0.l1_2;

import v0.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableWithContent implements Function2 {
    public final boolean enabled;
    public final String label;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Modifier content;

    public ComposableWithContent(int i, String str, Function0 function0, Function0 function02, Modifier modifier, boolean z) {
        this.enabled = z;
        this.label = str;
        this.onClick = function0;
        this.onLongClick = function02;
        this.content = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        String str = label;
        Function0 function0 = onClick;
        Function0 function02 = onLongClick;
        // The field named content holds a Modifier, not a composable. It is passed as the modifier
        // argument.
        Modifier modifier = content;
        boolean z = enabled;
        // The argument order differs from the constructor's. The l1_2.a(1) value and the composer
        // come first, then label, the two callbacks and the modifier, and enabled comes last.
        SurveyFooter.BackAndSkipButtons(l1_2.a(1), composer, str, function0, function02, modifier, z);
        return Unit.INSTANCE;
    }
}
