/*
 * Wraps one of two composable bodies in a single Function2, and the $id field picks the body when
 * invoke runs. The three-argument constructor sets id 0 and stores an OrderItemsCardState and a
 * Modifier2; invoke hands these to OrderItemsComponents.expandIcon. The two-argument constructor
 * sets id 1 and stores a label Function2 and a ComposableLambda; invoke composes these under a
 * content color whose alpha depends on the theme. Both fields are typed Object, so each branch
 * casts them back to what its constructor stored.
 */
package app.orderui;

import app.compose.material.ColorLocalKeys;
import app.compose.material.SuspendController;
import app.compose.material.ThemeColors;
import app.compose.material.ThemeColorsLocal;
import app.compose.material.ThemeDefaults;

import graphics.Color2;
import graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.ComposableLambda;
import lambdas.ComposableLambda2;

import modifier.Modifier2;

import runtime.ChangedFlags;
import runtime.Composer;
import runtime.ContentColorHolder;
import runtime.ProviderRegistry;

public final class ButtonBarComposable implements Function2 {
    /**
     * Selects the invoke branch: the card-state constructor sets 0 and the label constructor sets
     * 1, which falls to the default branch.
     */
    public final int $id;
    public final Object $label;
    public final Object $modifier;

    /**
     * The int argument is not kept, so id is 0 whatever value is passed.
     */
    public ButtonBarComposable(OrderItemsCardState $title, Modifier2 $modifier, int packedLong) {
        this.$id = 0;
        this.$label = $title;
        this.$modifier = $modifier;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.$id) {
            case 0:
                OrderItemsCardState title = (OrderItemsCardState) this.$label;
                Modifier2 modifier = (Modifier2) this.$modifier;
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                // The changed flags come from the constant 1, not from p2. The only use of p2 is
                // the cast on the previous line.
                int $changed = ChangedFlags.update(1);
                OrderItemsComponents.expandIcon(title, modifier, composer, $changed);
                return Unit.INSTANCE;
            default:
                Function2 label = (Function2) this.$label;
                ComposableLambda enabled = (ComposableLambda) this.$modifier;
                Composer composer2 = (Composer) p1;
                int $changed2 = (Integer) p2;
                // Bit 0 of $changed is the first argument, and the second is whether the low two
                // bits differ from 2. For example, $changed 2 gives (0, false) and 3 gives (1,
                // true). The composer decides from these whether to run the body.
                if (composer2.shouldExecute($changed2 & 1, ($changed2 & 3) != 2)) {
                    ContentColorHolder contentColorHolder = ThemeDefaults.contentColor;
                    // The current content color is read as a packed long from the contentColor
                    // composition local, then tested for luminance below.
                    long contentColor = ((Color2) composer2.consume(ColorLocalKeys.contentColor)).value;
                    // The theme colors are read only to ask isLight, which picks the direction of
                    // the luminance test.
                    ThemeColors colors = (ThemeColors) composer2.consume(ThemeColorsLocal.local);
                    // Full alpha when the content color's luminance suits the theme, else 0.87.
                    float alpha = (colors.isLight() ? ColorKt.luminance(contentColor) > 0.5 : ColorKt.luminance(contentColor) < 0.5) ? 1.0F : 0.87F;
                    // Provides the content color holder with the computed alpha to a nested lambda
                    // under the fixed key 1236486620. SuspendController composes the stored label
                    // and enabled content inside it, so they see that alpha.
                    ProviderRegistry.provide(contentColorHolder.withAlpha(alpha),
                            ComposableLambda2.composableLambda(1236486620, composer2, new SuspendController(label, enabled)), composer2, 56);
                } else {
                    // When the body is skipped, the composer jumps to the end of this group and
                    // keeps what it composed earlier.
                    composer2.skipToGroupEnd();
                }

                return Unit.INSTANCE;
        }
    }

    /**
     * Sets id 1, so invoke takes the theme-aware content color branch.
     */
    public ButtonBarComposable(Function2 $label, ComposableLambda $modifier) {
        this.$id = 1;
        this.$label = $label;
        this.$modifier = $modifier;
    }
}
