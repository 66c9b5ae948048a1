/*
 * Provides the stored color through the local content color provider. Inside that scope it runs an
 * IconBody built from the color, alpha and content. The body is wrapped in a composable lambda
 * created with a fixed key, and the group is skipped when the composer declines to run it.
 */
package app.compose.material;

import composable.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.Provider;
import runtime.ProviderRegistry;

public final class IconLambda implements Function2 {
    public final long color;
    public final Float alpha;
    public final Function2 content;

    public IconLambda(final long color, final Float alpha, final Function2 content) {
        this.color = color;
        this.alpha = alpha;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            final Provider provider = NavbarEvent.localContentColor;
            final long color = this.color;
            // alpha is a boxed Float and may be null; it is handed to IconBody as it is.
            ProviderRegistry.provide(LocalProviders.provides(color, provider), ComposableLambdas.create(-1624601445, composer, new IconBody(color, this.alpha, this.content)), composer, 56);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
