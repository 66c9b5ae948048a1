/*
 * Composable callback that calls CheckoutCta again with the substitute error, click callback,
 * modifier and dismiss callback it captured. The only thing it needs from its caller is the
 * composer, so the call can be replayed later.
 */
package app.cart.prompts;

import feature.substitutes.jobs.SubstituteError;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.RecomposeScopeImplKt;

import ui2.Modifier;

public final class ContentLambda implements Function2 {
    public final SubstituteError viewModel;
    public final Function0 onClick;
    public final Modifier modifier;
    public final Function0 onDismiss;

    public ContentLambda(SubstituteError substituteViewModel, Function0 function0, Modifier modifier, Function0 function02, int i) {
        this.viewModel = substituteViewModel;
        this.onClick = function0;
        this.modifier = modifier;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // updateChangedFlags receives 1, so the low flag bit is set on every replay whatever the
        // caller passed.
        CheckoutCtaKt.CheckoutCta(this.viewModel, this.onClick, this.modifier, this.onDismiss, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
