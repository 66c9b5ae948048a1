/*
 * Adapts two composable calls to the Function2 shape that is invoked with a Composer, and mode
 * picks what is drawn: the substitutes screen for the target view model or the button row for the
 * target lambda.
 */
package app.lambdas2;

import app.compose.material.ButtonRowHelper;

import com.melvotec.consumer.feature.substitutes.ui.SubstitutesViewModel;

import runtime.ChangedFlags;
import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import composable.ComposableLambda;

public final class ComposeActionFunction implements Function2 {
    public final int mode;
    public final Object target;

    public ComposeActionFunction(int i, int i1, Object obj) {
        this.mode = i1;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // The second invoke argument is not read, and each branch passes
                // ChangedFlags.update(1) as its change flags.
                SubstitutesScreenKt.SubstitutesScreen((SubstitutesViewModel) this.target, (Composer) obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
            default:
                ButtonRowHelper.render((ComposableLambda) this.target, (Composer) obj, ChangedFlags.update(1));
                return Unit.INSTANCE;
        }
    }
}
