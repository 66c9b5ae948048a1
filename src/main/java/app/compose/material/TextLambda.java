/*
 * Shows a section built from stored values. It remembers a LabelProductInfoState from
 * IndexedItem.remember and an action wrapping the dismissible. It then passes both, with a title
 * content lambda, to SectionStateLambda.show. The group is skipped when the composer declines to
 * run it.
 */
package app.compose.material;

import app.lambdas2.MultiAction;

import composable.ComposableLambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;

public final class TextLambda implements Function2 {
    public final long color;
    public final Dismissible dismissible;
    public final String title;

    public TextLambda(final long color, final Dismissible dismissible, final String title) {
        this.color = color;
        this.dismissible = dismissible;
        this.title = title;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        final Composer composer = (Composer) o;
        if (composer.shouldExecute(((Number) o2).intValue() & 0x1, (((Number) o2).intValue() & 0x3) != 0x2)) {
            final LabelProductInfoState remember = IndexedItem.remember(this.color, composer, 5);
            final Dismissible dismissible = this.dismissible;
            final boolean changed = composer.changedInstance(dismissible);
            Object rememberedValue = composer.rememberedValue();
            // The MultiAction is rebuilt only when the dismissible instance changed or nothing is
            // remembered yet. While the dismissible stays the same, show receives the same action
            // object on every call.
            if (changed || rememberedValue == Composer.ComposerCompanion.empty) {
                rememberedValue = new MultiAction(dismissible, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered value is cast to Function0, so MultiAction must implement it. The
            // title is captured in a new TitleContent each time this body runs.
            SectionStateLambda.show((Function0) rememberedValue, null, false, null, null, remember, null, ComposableLambdas.create(-929149933, composer, new TitleContent(this.title)), composer, 805306368, 382);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
