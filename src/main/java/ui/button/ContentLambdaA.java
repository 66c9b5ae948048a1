/*
 * Composable content that runs only when the composer decides it should. It then places a Surface
 * sized 32, using the surface color from AppColors, with a nested ContentLambdaC as its content.
 * The captured colors, index, label and seed are handed to that nested lambda unchanged.
 */
package ui.button;

import app.agecheck.AppColors;
import material.SurfaceKt;

import layout.ListStateHolder;
import layout.SizeModifiers;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import shape.ColorProvider;

import composable.ComposableLambda2;

import ui2.Modifier;

// Draws a 32-size surface holding the icon content.
public final class ContentLambdaA implements Function2 {
    public final ListStateHolder colors;
    public final int index;
    public final String label;
    /**
     * Passed to ContentLambdaC as its color.
     */
    public final long seed;

    public ContentLambdaA(ListStateHolder colors, int index, String label, long seed) {
        this.colors = colors;
        this.index = index;
        this.label = label;
        this.seed = seed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changedBits = (Integer) changedArg;
        // The first argument is bit 0 alone, and the second is false only when the low two bits
        // equal 2; for example, 6 & 3 = 2 makes it false, while 7 & 3 = 3 makes it true.
        if (composer.shouldExecute(1 & changedBits, (changedBits & 3) != 2)) {
            Modifier modifier = SizeModifiers.size(Modifier.Companion.INSTANCE, 32);
            long surface = AppColors.surface;
            SurfaceKt.Surface(
                    modifier,
                    ColorProvider.Default,
                    surface,
                    0L,
                    null,
                    2,
                    ComposableLambda2.composableLambda(
                            -155275751,
                            composer,
                            new ContentLambdaC(colors, index, label, seed)),
                    composer,
                    1769478,
                    24);
        } else {
            // When shouldExecute returns false, skipToGroupEnd is called and no Surface is built.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
