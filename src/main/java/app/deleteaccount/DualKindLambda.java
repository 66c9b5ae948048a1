/*
 * A two-argument composable callback whose kind selects the body. Kind 0 renders
 * DeleteAccountButtons from two captured callbacks. Any other kind passes two captured strings and
 * the composer to s1.a_2.c. Both paths take the composer and changed flags from the arguments, and
 * call composer.F() instead of rendering when composer.q returns false.
 */
package app.deleteaccount;

import androidx.compose.ui.tooling.PreviewActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h0.q_2;

public final class DualKindLambda implements Function2 {
    public final int kind;

    public final Object first;

    public final Object second;

    public DualKindLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        q_2 composer;
        switch(kind) {
            case 0: {
                composer = (q_2)composerArg;
                int changed = (Integer)changedArg;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // For kind 0, first and second must both be Function0 values.
                    DeleteAccountComposablesKt.DeleteAccountButtons((Function0)this.first, (Function0)this.second, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                // For other kinds, first and second must be Strings, or these casts throw
                // ClassCastException.
                String firstText = (String)this.first;
                String secondText = (String)this.second;
                composer = (q_2)composerArg;
                int changed = (Integer)changedArg;
                int previewField = PreviewActivity.b;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    s1.a_2.c(firstText, secondText, composer);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
